/*
 * Lists the user's collection groups and lets them be chosen, added or deleted. onCreateDialog
 * finds its views directly, attaches the row touch listener, the edit toggle and the add-group
 * listener, then calls reload. reload and deleteCollect post to the server with this fragment as
 * tag, and their callbacks are given the fragment. Requests still running when the view is
 * destroyed are cancelled by tag.
 */
package com.tormenia.proxy.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.HeaderFactory;
import com.tormenia.proxy.R;
import com.tormenia.proxy.model.CollectEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Collection groups. mode "1": choose the group a line is collected into (a new group can be
 * added); mode "2": choose the group whose collection is listed. Edit mode shows a delete button on
 * every row.
 */
public class CollectDialogFragment extends DialogFragment {
    TextView mTvEdit;
    RelativeLayout mRlModelCollectAdd;
    /**
     * The adapter is built on this same list, so it must be changed in place for the rows to
     * follow.
     */
    List<CollectEntity> collects = new ArrayList<>();
    GroupAdapter adapter;
    String mode;
    /**
     * Starts false each time the fragment is created, because it is not kept in the arguments.
     */
    boolean editMode = false;

    /**
     * The value stored under "title" is read back in onCreateDialog as mode.
     */
    public static CollectDialogFragment newInstance(String title) {
        CollectDialogFragment fragment = new CollectDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mode = getArguments().getString("title");
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_collect, null);
        mTvEdit = view.findViewById(R.id.tv_collect_edit);
        mRlModelCollectAdd = view.findViewById(R.id.rl_model_collect_add);
        RecyclerView recyclerView = view.findViewById(R.id.rv_collect_list);
        adapter = new GroupAdapter(collects);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new CollectItemClickListener(this));
        mTvEdit.setOnClickListener(new CollectEditClickListener(this));
        mRlModelCollectAdd.setOnClickListener(new CollectAddClickListener(this));
        reload();
        return new AlertDialog.Builder(getActivity(), R.style.Dialog_Tips).setView(view).create();
    }

    /**
     * Empties the list before asking the server again, so a reload starts with no groups left from
     * the previous fetch.
     */
    final void reload() {
        collects.clear();
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(getActivity()));
        OkGo.<String>post(AppContext.getInstance().getServerUrl() + "pond/group_list").tag(this)
                .execute(new CollectListCallback(this));
    }

    /**
     * Sends only the group id, and the outcome goes to CollectEditCallback.
     */
    final void deleteCollect(String id) {
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(getActivity()));
        OkGo.<String>post(AppContext.getInstance().getServerUrl() + "pond/group_del").tag(this)
                .params("group_id", id)
                .execute(new CollectEditCallback(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any group-list or delete request still tagged with this fragment.
        OkGo.getInstance().cancelTag(this);
    }

    /** Group names; in edit mode (show flag) a row offers its delete button. */
    static class GroupAdapter extends BaseQuickAdapter<CollectEntity, BaseViewHolder> {
        GroupAdapter(List<CollectEntity> data) {
            super(R.layout.item_group, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CollectEntity item) {
            helper.setText(R.id.tv_group_name, item.getName());
            // The delete button stays hidden unless the group's show flag is set, and
            // addOnClickListener reports its taps as child clicks of the row.
            helper.setVisible(R.id.rl_group_delete, item.isShow());
            helper.addOnClickListener(R.id.rl_group_delete);
        }
    }
}
