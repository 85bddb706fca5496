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
 * One text field. title "1": name a new collection group (url unused); title "2": edit the note of
 * the collected line whose id is url.
 */
public class AddEtDialogFragment extends DialogFragment {
    TextView mTvAddTitle;
    EditText mEtAdd;
    TextView mTvAddSubmit;

    private String title;
    private String url;

    public static AddEtDialogFragment newInstance(String title, String url) {
        AddEtDialogFragment fragment = new AddEtDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        title = getArguments().getString("title");
        url = getArguments().getString("url");
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_add_et, null);
        ButterKnife.bind(this, view);
        mTvAddTitle.setText(title.equals("1") ? "新建分组" : "编辑备注");
        mEtAdd.setHint(title.equals("1") ? "请输入分组名称" : "请输入备注");
        return new AlertDialog.Builder(getActivity(), R.style.Dialog_Tips).setView(view).create();
    }

    public void onViewClicked() {
        String text = mEtAdd.getText().toString().trim();
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(getActivity()));
        if (title.equals("1")) {
            OkGo.<String>post(AppContext.getInstance().getServerUrl() + "pond/group_add").tag(this)
                    .params("group_name", text)
                    .execute(new GroupAddCallback(this));
        } else {
            OkGo.<String>post(AppContext.getInstance().getServerUrl() + "pond/line_note").tag(this)
                    .params("line_id", url)
                    .params("note", text)
                    .execute(new AddEtSaveCallback(this, url));
        }
    }
}
