/*
 * Shows the verification choice. When verification is required, it hides the close icon and makes
 * the dialog non-cancelable, so only a choice leaves it. onViewClicked receives the close,
 * personal and company views through the generated binding and ends every path with dismiss.
 */
package com.tormenia.proxy.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.tormenia.proxy.R;
import com.tormenia.proxy.ui.activity.VerifiedCompanyActivity;
import com.tormenia.proxy.ui.activity.VerifiedPersonalActivity;

/**
 * Real-name verification prompt shown by MainActivity. constraint "true" means verification is
 * required: the prompt cannot be closed, only followed to personal or company verification.
 */
public class AppVerifiedDialog extends DialogFragment {
    ImageView mIvVerifiedClose;

    public static AppVerifiedDialog newInstance(String constraint) {
        AppVerifiedDialog dialog = new AppVerifiedDialog();
        Bundle bundle = new Bundle();
        bundle.putString("constraint", constraint);
        dialog.setArguments(bundle);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only the exact string "true" forces verification; null or any other value leaves the
        // dialog closable.
        boolean forced = "true".equals(getArguments().getString("constraint"));
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_app_verified, null);
        ButterKnife.bind(this, view);
        mIvVerifiedClose.setVisibility(forced ? View.GONE : View.VISIBLE);
        // setCancelable(false) on a DialogFragment stops the back key and outside touches from
        // dismissing it.
        setCancelable(!forced);
        return new AlertDialog.Builder(getActivity(), R.style.Dialog_Tips).setView(view).create();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verified_personal:
                startActivity(new Intent(getActivity(), VerifiedPersonalActivity.class));
                break;
            case R.id.tv_verified_company:
                startActivity(new Intent(getActivity(), VerifiedCompanyActivity.class));
                break;
        }
        // Reached for all three views: the close icon matches no case and only dismisses, while a
        // verification choice starts its activity first.
        dismiss();
    }
}
