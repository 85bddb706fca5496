/*
 * Builds a one-field dialog whose title and hint follow mode, then on submit posts the trimmed
 * text to one of two server endpoints. newInstance stores the arguments, onCreateDialog reads them
 * back and binds the views through ButterKnife, and onViewClicked is reached from the generated
 * binding's click listener. The reply goes to GroupAddCallback or AddEtSaveCallback, each given
 * this fragment.
 */
package com.tormenia.proxy.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.HeaderFactory;
import com.tormenia.proxy.R;

/**
 * One text field. mode "1": name a new collection group (lineId unused); mode "2": edit the note of
 * the collected line whose id is lineId.
 */
public class AddEtDialogFragment extends DialogFragment {
    TextView mTvAddTitle;
    EditText mEtAdd;
    TextView mTvAddSubmit;

    private String mode;
    private String lineId;

    /**
     * mode goes under the "title" key and lineId under "url"; onCreateDialog reads the same keys,
     * so both places must change together.
     */
    public static AddEtDialogFragment newInstance(String mode, String lineId) {
        AddEtDialogFragment fragment = new AddEtDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", mode);
        bundle.putString("url", lineId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mode = getArguments().getString("title");
        lineId = getArguments().getString("url");
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_add_et, null);
        // Binding must come before the setText calls below, because it is what assigns mTvAddTitle
        // and mEtAdd.
        ButterKnife.bind(this, view);
        // Any mode other than "1" gets the note wording, and a null mode throws here.
        mTvAddTitle.setText(mode.equals("1") ? "新建分组" : "编辑备注");
        mEtAdd.setHint(mode.equals("1") ? "请输入分组名称" : "请输入备注");
        return new AlertDialog.Builder(getActivity(), R.style.Dialog_Tips).setView(view).create();
    }

    public void onViewClicked() {
        String text = mEtAdd.getText().toString().trim();
        // OkGo keeps common headers on its shared instance, so the session headers are refreshed
        // here and also apply to later requests.
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(getActivity()));
        if (mode.equals("1")) {
            OkGo.<String>post(AppContext.getInstance().getServerUrl() + "pond/group_add").tag(this)
                    .params("group_name", text)
                    .execute(new GroupAddCallback(this));
        } else {
            OkGo.<String>post(AppContext.getInstance().getServerUrl() + "pond/line_note").tag(this)
                    .params("line_id", lineId)
                    .params("note", text)
                    .execute(new AddEtSaveCallback(this, lineId));
        }
    }
}
