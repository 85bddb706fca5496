/*
 * Lists the packages that can be bought and opens the order screen for one of them. newInstance
 * stores a type in the arguments. Each onStart posts the session and that type to the package-list
 * endpoint and hands the reply to PayPackageCallback, built with this fragment. The rows shown
 * come from the packageList object passed to PackageAdapter in onCreateView, and row taps go to
 * PayPackageItemListener. startPay is the static entry that builds and starts the order-screen
 * intent.
 */
package com.tormenia.proxy.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.HeaderFactory;
import com.tormenia.proxy.R;
import com.tormenia.proxy.helper.UIHelper;
import com.tormenia.proxy.manager.LoginManager;
import com.tormenia.proxy.model.PackageEntity;
import com.tormenia.proxy.ui.activity.PackageTypeActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Buy tab: the packages on sale, loaded from the server on every start. A row (or its buy button)
 * opens the order page for that package.
 */
public class PayFragment extends Fragment {
    /**
     * Created along with the fragment and handed by reference to PackageAdapter, so changing this
     * list changes the data the adapter holds.
     */
    List<PackageEntity> packageList = new ArrayList<>();
    PackageAdapter packageAdapter;

    public static PayFragment newInstance(String type) {
        PayFragment fragment = new PayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs a live activity; the package id and the name are stored under UIHelper's PACKAGE_ID
     * and TYPE keys.
     */
    public static void startPay(Activity activity, String packageId, String name) {
        Intent intent = new Intent(activity, PackageTypeActivity.class);
        intent.putExtra(UIHelper.PACKAGE_ID, packageId);
        intent.putExtra(UIHelper.TYPE, name);
        activity.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_package_list);
        packageAdapter = new PackageAdapter(packageList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(packageAdapter);
        recyclerView.addOnItemTouchListener(new PayPackageItemListener(this));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        HashMap<String, String> params = new HashMap<>();
        params.put("session_id", LoginManager.getInstance().getSessionId());
        // With no arguments the type is sent as an empty string; newInstance sets the arguments.
        params.put("type", getArguments() == null ? "" : getArguments().getString("type"));
        // The session headers are added to the shared OkGo instance and stay in place for later
        // requests.
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(getActivity()));
        OkGo.<String>post(AppContext.getInstance().getServerUrl() + "account/get_package_list").tag(this)
                .upJson(new JSONObject(params).toString())
                .execute(new PayPackageCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this fragment, such as a package-list call that has not yet
        // returned.
        OkGo.getInstance().cancelTag(this);
    }

    /** Package name and its buy button (reported as a child click). */
    static class PackageAdapter extends BaseQuickAdapter<PackageEntity, BaseViewHolder> {
        PackageAdapter(List<PackageEntity> data) {
            super(R.layout.item_package, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PackageEntity item) {
            helper.setText(R.id.tv_package_name, item.getName());
            // Runs on every bind because convert is called again each time a row is reused for
            // another item.
            helper.addOnClickListener(R.id.tv_package_submit);
        }
    }
}
