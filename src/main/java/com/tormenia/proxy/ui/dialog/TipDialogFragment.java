/*
 * Shows a centred dialog from the dialog_tips layout with a close button and a submit button.
 * onCreateDialog inflates and binds the views, and onStart sizes the window. onClick is reached
 * through the listeners in TipDialogFragment_ViewBinding. It either dismisses, or first opens
 * UIHelper.bindPhonePage with the host activity and then dismisses.
 */
package com.tormenia.proxy.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormenia.proxy.R;
import com.tormenia.proxy.helper.UIHelper;

/**
 * 提示框
 */

public class TipDialogFragment extends DialogFragment {


    @BindView(R.id.iv_tips_bg)
    ImageView mIvTipsBg;
    @BindView(R.id.iv_tips_close)
    ImageView mIvTipsClose;
    @BindView(R.id.iv_tips_submit)
    ImageView mIvTipsSubmit;
    @BindView(R.id.tv_tips_bottom)
    TextView mTvTipsBottom;
    @BindView(R.id.tv_tips_top)
    TextView mTvTipsTop;


    /**
     * The framework recreates the fragment through this empty constructor; the fragment takes no
     * arguments.
     */
    public TipDialogFragment() {

    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog_Tips);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_tips, null);
        builder.setView(view);
        builder.setCancelable(true);

        // Binding must come after inflation, since the binder looks up every id in this view tree.
        ButterKnife.bind(this, view);

        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog has been created, which is why centring and
        // wrap-content width are applied here.
        final Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @OnClick({R.id.iv_tips_close, R.id.iv_tips_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tips_close:
                dismiss();
                break;
            case R.id.iv_tips_submit:
                // The host activity opens the page, and then this dialog closes.
                UIHelper.bindPhonePage(getActivity());
                dismiss();
                break;
            default:
                break;
        }
    }
}
