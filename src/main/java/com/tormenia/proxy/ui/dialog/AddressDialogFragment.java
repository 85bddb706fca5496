/*
 * Lets the user pick a province and then one of its cities, and posts the chosen city through the
 * event bus. onCreateDialog sets up a one-column province list and a three-column city grid,
 * attaches ProvinceClickListener and CityClickListener to them, and starts the province request.
 * loadCities clears the current pick before it fetches the cities of a region. The submit button
 * checks the pick against the list already stored. Every request is tagged with the fragment, so
 * onDestroyView can cancel any that are still running.
 */
package com.tormenia.proxy.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.utils.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.HeaderFactory;
import com.tormenia.proxy.R;
import com.tormenia.proxy.event.CityEvent;
import com.tormenia.proxy.manager.AppModel;
import com.tormenia.proxy.model.ModelCity;
import com.tormenia.proxy.model.ModelProvince;
import com.tormenia.proxy.ui.adapter.CityAdapter;
import com.tormenia.proxy.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a province, then one of its cities. model is the model label of the list that opened it,
 * cityType "1" adds a specified city (AppModel name), "2" a blocked one (AppModel address); each list
 * holds at most 3 cities. The choice goes back as a CityEvent.
 */
public class AddressDialogFragment extends DialogFragment {
    TextView mTvAddressTitle;
    RecyclerView mRvAddressProvince;
    RecyclerView mRvAddressCity;

    /**
     * Both adapters are built on these same list objects, so the lists must be changed in place,
     * not replaced, for the screen to follow.
     */
    List<ModelProvince> provinces = new ArrayList<>();
    List<ModelCity> cities = new ArrayList<>();
    ProvinceAdapter provinceAdapter;
    CityAdapter cityAdapter;
    /**
     * Stays null until a city is picked, and submit refuses to go on while it is null.
     */
    ModelCity selectedCity;
    private String model;
    private String cityType;

    /**
     * model goes under "title" and cityType under "url", the keys onCreateDialog reads back.
     */
    public static AddressDialogFragment newInstance(String model, String cityType) {
        AddressDialogFragment fragment = new AddressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", model);
        bundle.putString("url", cityType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        model = getArguments().getString("title");
        cityType = getArguments().getString("url");
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_address, null);
        ButterKnife.bind(this, view);
        // Any cityType other than "1" is shown as the blocked-city list.
        mTvAddressTitle.setText(cityType.equals("1") ? "指定城市" : "屏蔽城市");
        provinceAdapter = new ProvinceAdapter(provinces);
        mRvAddressProvince.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvAddressProvince.setAdapter(provinceAdapter);
        mRvAddressProvince.addOnItemTouchListener(new ProvinceClickListener(this));
        cityAdapter = new CityAdapter(cities);
        mRvAddressCity.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRvAddressCity.setAdapter(cityAdapter);
        mRvAddressCity.addOnItemTouchListener(new CityClickListener(this));
        loadProvinces();
        return new AlertDialog.Builder(getActivity(), R.style.Dialog_Tips).setView(view).create();
    }

    private void loadProvinces() {
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(getActivity()));
        OkGo.<String>post(AppContext.getInstance().getServerUrl() + "pond/province_list").tag(this)
                .execute(new ProvinceLoadCallback(this));
    }

    final void loadCities(String regionId) {
        // Clearing the pick first means a city chosen under another province cannot be submitted
        // while the new list loads.
        selectedCity = null;
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(getActivity()));
        OkGo.<String>post(AppContext.getInstance().getServerUrl() + "pond/city_list").tag(this)
                .params("region_id", regionId)
                .execute(new CityListCallback(this));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_address_close:
                dismiss();
                break;
            case R.id.tv_address_submit:
                if (selectedCity == null) {
                    ToastUtils.show("请选择城市");
                    return;
                }
                // Reads back the JSON already saved for this kind of list. An empty or null string
                // means no cities yet, so saved stays null and the limit check passes.
                String stored = cityType.equals("1") ? AppModel.getInstance().getName() : AppModel.getInstance().getAddress();
                List<ModelCity> saved = EmptyUtils.isNotEmpty(stored)
                        ? new Gson().<List<ModelCity>>fromJson(stored, new CityListTypeToken(this).getType()) : null;
                // Example: with three cities saved the size is 3, so the toast shows and the
                // dialog stays open; with two saved, the new pick is posted.
                if (saved != null && saved.size() >= 3) {
                    ToastUtils.show("最多只能添加3个城市");
                    return;
                }
                // Besides the city, the event carries model and cityType, the two values this
                // dialog was opened with.
                EventBus.getDefault().post(new CityEvent(model, cityType, selectedCity));
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any province or city request still tagged with this fragment once its views are
        // gone.
        OkGo.getInstance().cancelTag(this);
    }

    /** Province names; the chosen one is marked by its show flag. */
    static class ProvinceAdapter extends BaseQuickAdapter<ModelProvince, BaseViewHolder> {
        ProvinceAdapter(List<ModelProvince> data) {
            super(R.layout.item_province, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ModelProvince item) {
            helper.setText(R.id.tv_province_name, item.getName());
            // The selected state follows the show flag on each bind, so a recycled row does not
            // keep another province's mark.
            helper.getView(R.id.tv_province_name).setSelected(item.isShow());
        }
    }
}
