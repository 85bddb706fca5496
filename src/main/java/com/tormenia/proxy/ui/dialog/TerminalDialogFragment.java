/*
 * Shows a centred dialog with two actions. It is built from the arguments that newInstance sets: a
 * user list, a dialog type and a close type. The coil action hands these values to a new
 * ExceedUserDialog and dismisses; the renewal action only dismisses. onClick sets coilClicked
 * before dismiss, and onDestroyView reads it to decide whether the host gives way to
 * LoginActivity.
 */
package com.tormenia.proxy.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormenia.proxy.R;
import com.tormenia.proxy.model.ExceedUserEnetity;
import com.tormenia.proxy.ui.activity.LoginActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 代理超出终端提示框
 */

public class TerminalDialogFragment extends DialogFragment {


    @BindView(R.id.tv_terminal_coil)
    TextView mTvTerminalCoil;
    @BindView(R.id.tv_terminal_renewal)
    TextView mTvTerminalRenewal;

    private String closeType;
    /**
     * It travels through the bundle as Serializable, so the list passed to newInstance must be a
     * Serializable class such as ArrayList, or the cast there throws.
     */
    private List<ExceedUserEnetity> exceedUsers;
    /**
     * Read from the arguments and only passed on to ExceedUserDialog.
     */
    private String dialogType;
    private boolean coilClicked = false;//代理是否点过圈存


    /**
     * The framework recreates the fragment through this empty constructor, so all input comes from
     * the arguments.
     */
    public TerminalDialogFragment() {

    }

    public static TerminalDialogFragment newInstance(List<ExceedUserEnetity> exceedUsers, String dialogType, String closeType) {
        TerminalDialogFragment fragment = new TerminalDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("exceed_user", (Serializable) exceedUsers);
        bundle.putString("dialog_type", dialogType);
        bundle.putString("close_type", closeType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An unchecked cast back from the bundle; it returns whatever newInstance stored.
        exceedUsers = (List<ExceedUserEnetity>) getArguments().getSerializable("exceed_user");
        dialogType = getArguments().getString("dialog_type");
        closeType = getArguments().getString("close_type");

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog_Tips);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_terminal, null);
        builder.setView(view);
        builder.setCancelable(false);

        ButterKnife.bind(this, view);

        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only after the dialog has been created, so it is centred and sized to
        // wrap its content here.
        final Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any close without the coil button, including renewal, sends the user to LoginActivity
        // and finishes the host when closeType is "1"; the teardown of a configuration change
        // closes nothing. closeType must not be null here.
        if(!coilClicked && !getActivity().isChangingConfigurations()){
            if (closeType.equals("1")) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
            }
        }
    }


    @OnClick({R.id.tv_terminal_coil, R.id.tv_terminal_renewal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_terminal_coil:
                // It gets the same users, dialog type and close type this fragment received.
                new ExceedUserDialog(getActivity(), dialogType, exceedUsers, 0, closeType);
                // Set before dismiss so that the teardown in onDestroyView sees it and skips the
                // login redirect.
                coilClicked = true;
                dismiss();
                break;
            case R.id.tv_terminal_renewal:
                coilClicked = false;
                dismiss();
                break;
            default:
                break;
        }
    }
}
