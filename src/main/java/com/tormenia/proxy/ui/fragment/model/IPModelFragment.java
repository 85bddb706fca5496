/*
 * Shows a list of IP entries with three filter panels above it (use, time and address), in one of
 * three modes chosen by the "model" argument: "ip", "collection" or "record". The filter choices
 * are restored from the AppModel singleton and saved back to it. They are turned into form
 * parameters and posted with OkGo to one of two list endpoints, and the results go to callback
 * objects built with this fragment. EventBus events add cities, change groups, store lines or
 * force a reload. onCreate must read the argument before onCreateView runs initData, which builds
 * the filters first and only then starts the first load.
 */
package com.tormenia.proxy.ui.fragment.model;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.EmptyUtils;
import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.HeaderFactory;
import com.tormenia.proxy.R;
import com.tormenia.proxy.event.CityEvent;
import com.tormenia.proxy.event.CodeMessageEvent;
import com.tormenia.proxy.event.MessageEvent;
import com.tormenia.proxy.event.NamePairEvent;
import com.tormenia.proxy.helper.UIHelper;
import com.tormenia.proxy.manager.AppModel;
import com.tormenia.proxy.model.IpModelEntity;
import com.tormenia.proxy.model.IpUseEntity;
import com.tormenia.proxy.model.ModelCity;
import com.tormenia.proxy.model.TimeEntity;
import com.tormenia.proxy.ui.adapter.CityAdapter;
import com.tormenia.proxy.ui.adapter.IpListAdapter;
import com.tormenia.proxy.ui.adapter.IpUseAdapter;
import com.tormenia.proxy.ui.adapter.TimeAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The listener and callback objects created below all receive this fragment, which is why many
 * fields and methods are package-visible rather than private.
 */
public class IPModelFragment extends Fragment {
    @BindView(R.id.tv_model_use)
    TextView mTvModelUse;
    @BindView(R.id.rl_ip_use)
    RelativeLayout mRlIpUse;
    @BindView(R.id.tv_model_time)
    TextView mTvModelTime;
    @BindView(R.id.rl_ip_time)
    RelativeLayout mRlIpTime;
    @BindView(R.id.tv_model_address)
    TextView mTvModelAddress;
    @BindView(R.id.ll_ip_address)
    LinearLayout mLlIpAddress;
    @BindView(R.id.ll_ip_top)
    LinearLayout mLlIpTop;
    @BindView(R.id.rv_ip_list)
    RecyclerView mRvIpList;
    @BindView(R.id.sv_ip_list)
    SpringView mSvIpList;
    @BindView(R.id.iv_address_unspecified)
    ImageView mIvAddressUnspecified;
    @BindView(R.id.iv_address_specify)
    ImageView mIvAddressSpecify;
    @BindView(R.id.iv_address_screen)
    ImageView mIvAddressScreen;
    @BindView(R.id.iv_shield_add)
    ImageView mIvShieldAdd;
    @BindView(R.id.rv_shield_list)
    RecyclerView mRvShieldList;
    @BindView(R.id.rv_ipuse_list)
    RecyclerView mRvIpuseList;
    @BindView(R.id.rv_time_list)
    RecyclerView mRvTimeList;
    @BindView(R.id.iv_address_add)
    ImageView mIvAddressAdd;
    @BindView(R.id.rv_address_list)
    RecyclerView mRvAddressList;
    @BindView(R.id.ll_address_city)
    LinearLayout mLlAddressCity;
    @BindView(R.id.ll_shield_city)
    LinearLayout mLlShieldCity;
    @BindView(R.id.tv_address_unspecified)
    TextView mTvAddressUnspecified;
    @BindView(R.id.tv_address_specify)
    TextView mTvAddressSpecify;
    @BindView(R.id.tv_address_screen)
    TextView mTvAddressScreen;

    /**
     * Holds the mode string from the arguments; every loading path compares it with "ip",
     * "collection" or "record", so it must be set (via newInstance) before any view or event code
     * runs, and any other value makes loadIpList request nothing.
     */
    String model;
    /**
     * Cached so the layout is inflated and bound only once, even when the fragment's view is
     * recreated.
     */
    private View rootView;

    IpUseAdapter useAdapter;
    TimeAdapter timeAdapter;
    private CityAdapter cityAdapter;
    IpListAdapter ipAdapter;
    // One delete listener per city strip: the strips are rebuilt on every change.
    private final IpModelAddressDeleteListener addressDeleteListener = new IpModelAddressDeleteListener(this);
    private final IpModelShieldDeleteListener shieldDeleteListener = new IpModelShieldDeleteListener(this);
    /**
     * The flag is inverted in meaning: true means the panel is currently hidden, so the next
     * header click shows it; false means it is open.
     */
    private boolean useExpanded = true;
    private boolean timeExpanded = true;
    private boolean addressExpanded = true;
    List<IpUseEntity> useList = new ArrayList<>();
    List<TimeEntity> timeList = new ArrayList<>();
    /**
     * Shared by both city strips; the Gson reads replace the list object, so each strip gets a new
     * CityAdapter over the current list.
     */
    ArrayList<ModelCity> cities = new ArrayList<>();
    List<IpModelEntity> ipList = new ArrayList<>();

    /**
     * listType is "1", "2" or "3" depending on the mode; cityIds is either "0" (no city filter) or
     * a bracketed id list such as "[12, 34]"; groupId stays null until a collection group is
     * chosen.
     */
    String listType, cityIds, groupId;
    /**
     * page starts at 1, is reset on every filter or group change and advanced by appendIpList;
     * addressType is 0 (no city), 1 (specified cities) or 2 (shielded cities); useIndex and
     * timeIndex are positions in useList and timeList.
     */
    int page = 1, addressType, useIndex, timeIndex;
    /**
     * Read by the NamePairEvent and CodeMessageEvent handlers for its line id and mark, so it must
     * be non-null when an "ip" fragment receives those events.
     */
    IpModelEntity ipModel;

    /**
     * The mode is passed through the arguments Bundle under "model", the same key onCreate reads
     * back.
     */
    public static IPModelFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("model", type);
        IPModelFragment fragment = new IPModelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so events arrive for the fragment's whole
        // life, not only while its view is attached.
        EventBus.getDefault().register(this);
        if (EmptyUtils.isNotEmpty(getArguments())) {
            model = getArguments().getString("model");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //防止重复加载
        if (rootView == null) {
            // Inflation, view binding and initData run only on the first call, so the filters and
            // the first request are not repeated when the view is shown again.
            rootView = inflater.inflate(R.layout.fragment_model_two, container, false);
            ButterKnife.bind(this, rootView);
            initData();//初始化数据
        }
        // The cached view may still be attached to the container of an earlier call, and a View
        // can have only one parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * Restores the three saved selections, builds the filter lists, sets the header labels and
     * sends the first list request.
     */
    private void initData() {
        // The saved values are used as list indexes: useIndex must be 0 to 4 and timeIndex 0 to 6,
        // or the get calls below throw.
        useIndex = AppModel.getInstance().getType();
        timeIndex = AppModel.getInstance().getStatus();
        addressType = AppModel.getInstance().getPageIndex();

        initUseFilter(useIndex);
        mTvModelUse.setText(useList.get(useIndex).getName());

        initTimeFilter(timeIndex);
        mTvModelTime.setText(timeList.get(timeIndex).getName());

        // Passing "2" as the request flag stops switchAddressType from loading, so the single load
        // happens at the end, after initIpList has created ipAdapter.
        switchAddressType(addressType + "", "2");
        // A saved value outside 0 to 2 leaves the address header text unchanged.
        if (addressType == 0) {
            mTvModelAddress.setText("IP归属地");
        } else if (addressType == 1) {
            mTvModelAddress.setText("指定城市");
        } else if (addressType == 2) {
            mTvModelAddress.setText("屏蔽城市");
        }
        initIpList();
        loadIpList();
    }

    /**
     * Callers reset page themselves when needed; this method only empties the list and picks the
     * request. Worked mapping: "ip" gives listType "1" and the random endpoint, "collection" gives
     * listType "3" with action "2", and "record" gives listType "2" with action "1".
     */
    final void loadIpList() {
        ipList.clear();
        if (model.equals("ip")) {
            listType = "1";
            requestRandomIp(addressType, timeIndex, useIndex, cityIds);
        } else if (model.equals("collection")) {
            listType = "3";
            requestIpUseList("2", addressType, timeIndex, useIndex, cityIds, groupId);
        } else if (model.equals("record")) {
            listType = "2";
            requestIpUseList("1", addressType, timeIndex, useIndex, cityIds, groupId);
        }
    }

    /**
     * The three headers act as an accordion: opening one closes the other two, and clicking an
     * open header closes it. The bottom arrows only close their panel. The three address options
     * pass request "1", so the list reloads at once.
     */
    @OnClick({R.id.tv_model_use, R.id.tv_model_time, R.id.tv_model_address,
            R.id.rl_address_unspecified, R.id.rl_address_specify, R.id.rl_address_screen, R.id.rl_address_add,
            R.id.iv_use_bottom, R.id.iv_time_bottom, R.id.iv_address_bottom, R.id.rl_shield_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The dialog is given this fragment's model and "2"; the CityEvent handler accepts
            // only events whose label equals model and treats any value other than "1" as a
            // shielded city.
            case R.id.rl_shield_add:
                UIHelper.showAddressDialog(getActivity(), model, "2");
                break;
            case R.id.rl_address_add: //弹出地址选择弹窗
                UIHelper.showAddressDialog(getActivity(), model, "1");
                break;
            case R.id.rl_address_specify:
                switchAddressType("1", "1");
                mTvModelAddress.setText("指定城市");
                break;
            case R.id.rl_address_screen:
                switchAddressType("2", "1");
                mTvModelAddress.setText("屏蔽城市");
                break;
            case R.id.rl_address_unspecified:
                switchAddressType("0", "1");
                mTvModelAddress.setText("IP归属地");
                break;
            case R.id.iv_use_bottom: //收起使用情况
                // Setting the flag back to true keeps the next header click consistent with the
                // panel now being hidden.
                useExpanded = true;
                mTvModelUse.setTextColor(getActivity().getResources().getColor(R.color.color_444444));
                mRlIpUse.setVisibility(View.GONE);
                break;
            case R.id.iv_time_bottom: //收起过滤时长
                timeExpanded = true;
                mTvModelTime.setTextColor(getActivity().getResources().getColor(R.color.color_444444));
                mRlIpTime.setVisibility(View.GONE);
                break;
            case R.id.iv_address_bottom: //收起地址
                addressExpanded = true;
                mTvModelAddress.setTextColor(getActivity().getResources().getColor(R.color.color_444444));
                mLlIpAddress.setVisibility(View.GONE);
                break;
            case R.id.tv_model_use://点击使用情况
                // Opening this panel also sets the other two flags to true because their panels
                // are hidden here.
                if (useExpanded) {
                    useExpanded = false;
                    timeExpanded = true;
                    addressExpanded = true;
                    mTvModelUse.setTextColor(getActivity().getResources().getColor(R.color.main_text_check_color));
                    mRlIpUse.setVisibility(View.VISIBLE);

                    mTvModelTime.setTextColor(getActivity().getResources().getColor(R.color.color_444444));
                    mRlIpTime.setVisibility(View.GONE);
                    mTvModelAddress.setTextColor(getActivity().getResources().getColor(R.color.color_444444));
                    mLlIpAddress.setVisibility(View.GONE);
                } else {
                    useExpanded = true;
                    mTvModelUse.setTextColor(getActivity().getResources().getColor(R.color.color_444444));
                    mRlIpUse.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_model_time://点击过滤时长
                if (timeExpanded) {
                    timeExpanded = false;
                    useExpanded = true;
                    addressExpanded = true;
                    mTvModelUse.setTextColor(getActivity().getResources().getColor(R.color.color_444444));
                    mRlIpUse.setVisibility(View.GONE);

                    mTvModelTime.setTextColor(getActivity().getResources().getColor(R.color.main_text_check_color));
                    mRlIpTime.setVisibility(View.VISIBLE);
                    mTvModelAddress.setTextColor(getActivity().getResources().getColor(R.color.color_444444));
                    mLlIpAddress.setVisibility(View.GONE);
                } else {
                    timeExpanded = true;
                    mTvModelTime.setTextColor(getActivity().getResources().getColor(R.color.color_444444));
                    mRlIpTime.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_model_address://点击地址
                if (addressExpanded) {
                    addressExpanded = false;
                    useExpanded = true;
                    timeExpanded = true;
                    mTvModelUse.setTextColor(getActivity().getResources().getColor(R.color.color_444444));
                    mRlIpUse.setVisibility(View.GONE);
                    mTvModelTime.setTextColor(getActivity().getResources().getColor(R.color.color_444444));
                    mRlIpTime.setVisibility(View.GONE);
                    mTvModelAddress.setTextColor(getActivity().getResources().getColor(R.color.main_text_check_color));
                    mLlIpAddress.setVisibility(View.VISIBLE);
                } else {
                    addressExpanded = true;
                    mTvModelAddress.setTextColor(getActivity().getResources().getColor(R.color.color_444444));
                    mLlIpAddress.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * The IP list gets item and scroll listeners in every mode, but only the collection and record
     * modes get pull-to-refresh; the "ip" list has none.
     */
    private void initIpList() {
        ipAdapter = new IpListAdapter(ipList);
        mRvIpList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvIpList.setAdapter(ipAdapter);
        mRvIpList.addOnItemTouchListener(new IpModelItemListener(this));
        mRvIpList.addOnScrollListener(new IpModelScrollListener(this));
        if (!model.equals("ip")) {

            mSvIpList.setType(SpringView.Type.FOLLOW);
            mSvIpList.setListener(new IpModelRefreshListener(this));
            mSvIpList.setHeader(new com.liaoinstan.springview.container.DefaultHeader(getActivity()));
            mSvIpList.setFooter(new com.liaoinstan.springview.container.DefaultHeader(getActivity()));
        }
    }

    /**
     * Clears the show flag of each loaded item and then redraws the whole list.
     */
    final void clearIpSelection() {
        for (int i = 0; i < ipList.size(); i++) {
            ipList.get(i).setShow(false);
        }
        ipAdapter.notifyDataSetChanged();
    }

    /**
     * Builds five fixed entries and marks the one at index as shown; an index outside 0 to 4
     * leaves none marked. Being private, it is called only from initData, so the touch listener is
     * added once.
     */
    private void initUseFilter(int index) {
        useList.clear();
        for (int i = 0; i < 5; i++) {
            IpUseEntity useEntity = new IpUseEntity();
            if (i == 0) {
                useEntity.setName("不过滤");
            } else if (i == 1) {
                useEntity.setName("过滤近1天");
            } else if (i == 2) {
                useEntity.setName("过滤近3天");
            } else if (i == 3) {
                useEntity.setName("过滤近7天");
            } else if (i == 4) {
                useEntity.setName("过滤近1个月");
            }
            if (i == index) {
                useEntity.setShow(true);
            }
            useList.add(useEntity);
        }
        useAdapter = new IpUseAdapter(useList);
        mRvIpuseList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvIpuseList.setAdapter(useAdapter);
        mRvIpuseList.addOnItemTouchListener(new IpUseItemListener(this));
    }

    /**
     * Builds seven fixed entries in a horizontal list, marking the entry at index; with an index
     * outside 0 to 6 none is marked.
     */
    private void initTimeFilter(int index) {
        timeList.clear();
        for (int i = 0; i < 7; i++) {
            TimeEntity timeEntity = new TimeEntity();
            if (i == 0) {
                timeEntity.setName("全部");
            } else if (i == 1) {
                timeEntity.setName("5分钟");
            } else if (i == 2) {
                timeEntity.setName("30分钟");
            } else if (i == 3) {
                timeEntity.setName("1小时");
            } else if (i == 4) {
                timeEntity.setName("3小时");
            } else if (i == 5) {
                timeEntity.setName("6小时");
            } else if (i == 6) {
                timeEntity.setName("12小时");
            }
            if (i == index) {
                timeEntity.setShow(true);
            }
            timeList.add(timeEntity);
        }
        timeAdapter = new TimeAdapter(timeList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvTimeList.setLayoutManager(layoutManager);
        mRvTimeList.setAdapter(timeAdapter);
        mRvTimeList.addOnItemTouchListener(new IpTimeItemListener(this));
    }

    /**
     * Stores the new address type in AppModel at once, highlights the matching option, resets
     * paging and shows the strip for the chosen city list. With request "1" the list reloads,
     * either directly for "0" or through updateCityIds; with "2" nothing is requested.
     */
    private void switchAddressType(String paramIndex, String request) {
        page = 1;
        // paramIndex must be a numeric string; every caller passes "0", "1", "2" or addressType as
        // text.
        addressType = Integer.valueOf(paramIndex);
        AppModel.getInstance().setPageIndex(Integer.valueOf(paramIndex));
        AppModel.getInstance().saveToCache();
        mTvAddressUnspecified.setTextColor(getActivity().getResources().getColor(
                paramIndex.equals("0") ? R.color.main_text_check_color : R.color.color_444444));
        mTvAddressSpecify.setTextColor(getActivity().getResources().getColor(
                paramIndex.equals("1") ? R.color.main_text_check_color : R.color.color_444444));
        mTvAddressScreen.setTextColor(getActivity().getResources().getColor(
                paramIndex.equals("2") ? R.color.main_text_check_color : R.color.color_444444));
        mIvAddressUnspecified.setVisibility(paramIndex.equals("0") ? View.VISIBLE : View.GONE);
        mIvAddressSpecify.setVisibility(paramIndex.equals("1") ? View.VISIBLE : View.GONE);
        mIvAddressScreen.setVisibility(paramIndex.equals("2") ? View.VISIBLE : View.GONE);
        page = 1;
        if (paramIndex.equals("1")) {
            mLlAddressCity.setVisibility(View.VISIBLE);
            mRvAddressList.setVisibility(View.VISIBLE);
            mLlShieldCity.setVisibility(View.GONE);
            mRvShieldList.setVisibility(View.GONE);
            initAddressCities(request);
        } else if (paramIndex.equals("2")) {
            mLlAddressCity.setVisibility(View.GONE);
            mRvAddressList.setVisibility(View.GONE);
            mLlShieldCity.setVisibility(View.VISIBLE);
            mRvShieldList.setVisibility(View.VISIBLE);
            initShieldCities(request);
        } else {
            mLlShieldCity.setVisibility(View.GONE);
            mLlAddressCity.setVisibility(View.GONE);
            // "0" means no city filter; the request methods then leave out ip_area.
            cityIds = "0";
            if (request.equals("1")) {
                loadIpList();
            }
        }
    }

    /**
     * Rebuilds the specified-city strip from the JSON stored through AppModel.getName. The add
     * button is hidden once three or more cities are stored, which is the only place this limit
     * applies.
     */
    void initAddressCities(String value) {
        cities.clear();
        String temp = AppModel.getInstance().getName();
        Gson gson = new Gson();
        Type type = new IpModelAddressCitiesTypeToken(this).getType();
        if (EmptyUtils.isNotEmpty(temp)) {
            // When nothing is stored, cities stays the empty list cleared above.
            cities = gson.fromJson(temp, type);
        }
        if (cities.size() >= 3) {
            mIvAddressAdd.setVisibility(View.GONE);
        } else {
            mIvAddressAdd.setVisibility(View.VISIBLE);
        }
        cityAdapter = new CityAdapter(cities);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvAddressList.setLayoutManager(layoutManager);
        mRvAddressList.setAdapter(cityAdapter);
        // Removing before adding keeps exactly one listener on the strip even though this method
        // runs on every change; adding the same listener twice would handle each touch twice.
        mRvAddressList.removeOnItemTouchListener(addressDeleteListener);
        mRvAddressList.addOnItemTouchListener(addressDeleteListener);
        updateCityIds(value);
    }

    /**
     * Turns the current cities into the city_list value. Example: cities with ids 12 and 34 give
     * "[12, 34]", the format of List.toString; an empty list gives "0". A value of "1" then
     * reloads the list.
     */
    private void updateCityIds(String value) {
        //将获取到的城市id存进一个list中
        List<Integer> idList = new ArrayList<>();
        for (int i = 0; i < cities.size(); i++) {
            idList.add(cities.get(i).getCityId());
        }
        if (idList.size() == 0) {
            cityIds = "0";
        } else {
            cityIds = idList.toString();
        }
        if (value.equals("1")) {
            loadIpList();
        }
    }

    /**
     * Same as initAddressCities, but for the shielded-city strip, whose JSON is read through
     * AppModel.getAddress.
     */
    final void initShieldCities(String value) {
        cities.clear();
        String temp = AppModel.getInstance().getAddress();
        Gson gson = new Gson();
        Type type = new IpModelShieldCitiesTypeToken(this).getType();
        if (EmptyUtils.isNotEmpty(temp)) {
            cities = gson.fromJson(temp, type);
        }
        if (cities.size() >= 3) {
            mIvShieldAdd.setVisibility(View.GONE);
        } else {
            mIvShieldAdd.setVisibility(View.VISIBLE);
        }
        cityAdapter = new CityAdapter(cities);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvShieldList.setLayoutManager(layoutManager);
        mRvShieldList.setAdapter(cityAdapter);
        mRvShieldList.removeOnItemTouchListener(shieldDeleteListener);
        mRvShieldList.addOnItemTouchListener(shieldDeleteListener);
        updateCityIds(value);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NamePairEvent event) {
        // Only an "ip" fragment reacts to "1", opening the add dialog for the line id of the
        // current ipModel.
        if (event.getFirst().equals("1") && model.equals("ip")) {
            UIHelper.showAddEtDialog(getActivity(), "1", ipModel.getLineId());
        } else if (event.getFirst().equals("2")) {
            model.equals("collection");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The page and the list are reset only in the fragment whose model the message names.
        if (!model.equals(event.getMessage().equals("1") ? "ip" : event.getMessage().equals("2") ? "collection" : "record")) return;
        // The list is emptied and paging restarts before the new request, so its results are not
        // appended after stale entries.
        page = 1;
        ipList.clear();
        // A record fragment also passes the check above for messages other than "1" and "2", but
        // only "3" sends a request; any other message just clears the list.
        if (event.getMessage().equals("1") && model.equals("ip")) {
            requestRandomIp(addressType, timeIndex, useIndex, cityIds);
        } else if (event.getMessage().equals("2") && model.equals("collection")) {
            requestIpUseList("2", addressType, timeIndex, useIndex, cityIds, groupId);
        } else if (event.getMessage().equals("3") && model.equals("record")) {
            requestIpUseList("1", addressType, timeIndex, useIndex, cityIds, groupId);
        }
    }

    /**
     * 添加城市到指定城市或屏蔽城市列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CityEvent event) {
        // cities is shared by both strips, so clearing it matters when nothing is stored yet: the
        // new city then becomes the only entry instead of being added to the other strip's cities.
        if (model.equals(event.getLabel())) {
            if (event.getValue().equals("1")) {
                cities.clear();
                addAddressCity(event.getCity());
            } else {
                cities.clear();
                addShieldCity(event.getCity());
            }
        }
    }

    /**
     * 存储当前线路, 或按分组重新加载列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CodeMessageEvent event) {
        if (event.getMessage().equals("1") && model.equals("ip")) {
            // Reads the current ipModel, so it must be set before this event arrives. The line is
            // stored in the new group.
            storeLine("1", ipModel.getLineId(), ipModel.getMark(), event.getCode() + "");
        } else if (event.getMessage().equals("2") && model.equals("collection")) {
            // Picking a group restarts paging from the first page with the new group_id filter.
            page = 1;
            ipList.clear();
            groupId = event.getCode() + "";
            requestIpUseList("2", addressType, timeIndex, useIndex, cityIds, groupId);
        }
    }

    /**
     * Reads the stored specified-city JSON, appends the city, writes it back and persists it, then
     * rebuilds the strip with "1" so the list reloads. A city already present is appended again,
     * and the three-city limit is not checked here.
     */
    private void addAddressCity(ModelCity city) {
        String temp = AppModel.getInstance().getName();
        Gson gson = new Gson();
        Type type = new IpModelAddAddressCityTypeToken(this).getType();
        if (EmptyUtils.isNotEmpty(temp)) {
            cities = gson.fromJson(temp, type);
        }
        cities.add(city);
        String json = gson.toJson(cities);
        AppModel.getInstance().setName(json);
        AppModel.getInstance().saveToCache();
        page = 1;
        initAddressCities("1");
    }

    /**
     * Same steps as addAddressCity for the shielded-city JSON, ending in initShieldCities("1") so
     * the list reloads with the new filter.
     */
    private void addShieldCity(ModelCity city) {
        String temp = AppModel.getInstance().getAddress();
        Gson gson = new Gson();
        Type type = new IpModelAddShieldCityTypeToken(this).getType();
        if (EmptyUtils.isNotEmpty(temp)) {
            cities = gson.fromJson(temp, type);
        }
        cities.add(city);
        String json = gson.toJson(cities);
        AppModel.getInstance().setAddress(json);
        AppModel.getInstance().saveToCache();
        page = 1;
        initShieldCities("1");
    }

    /**
     * 获取ip列表(1)
     */
    private void requestRandomIp(int area, int expire, int amount, String cityId) {

        Map<String, String> params = new HashMap<>();
        // ip_area is sent only for types 1 and 2 with real city ids. Example: area 2 with cityId
        // "[5]" sends ip_area=2 and city_list=[5]; area 1 with no cities sends only ip_expire,
        // ip_used and city_list=0.
        if (area == 1 || area == 2) {
            if (!cityId.equals("0")) {
                params.put("ip_area", area + "");
            }
        }
        params.put("ip_expire", expire + "");
        params.put("ip_used", amount + "");
        params.put("city_list", cityId);
        // Session headers are added to OkGo's common headers before each request, so the current
        // session is sent each time.
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(getActivity()));
        // All three requests share the tag "ip", which lets OkGo address them together by tag.
        OkGo.<String>post(AppContext.getInstance().getServerUrl() + "pond/ip_rand")
                .tag("ip")
                .params(params)
                .execute(new IpModelListCallback(this));
    }

    /**
     * (2)存储主线路
     */
    void storeLine(String isStored, String lineId, String ip, String groupId) {
        // isStored, lineId and groupId are sent unchanged; the callback also receives lineId and
        // isStored.
        Map<String, String> params = new HashMap<>();
        params.put("is_stored", isStored);
        params.put("line_id", lineId);
        params.put("group_id", groupId);
        params.put("ip", ip);
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(getActivity()));
        OkGo.<String>post(AppContext.getInstance().getServerUrl() + "pond/line_store")
                .tag("ip")
                .params(params)
                .execute(new IpModelCollectCallback(this, lineId, isStored));
    }

    /**
     * 获取ip列表(2)
     */
    final void requestIpUseList(String action, int area, int expire, int amount, String cityId, String groupId) {

        // Same filter rules as requestRandomIp, plus the list action ("2" for collection, "1" for
        // record), the current page and the group id.
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        if (area == 1 || area == 2) {
            // The area is sent under the same rule as in requestRandomIp.
            if (!cityId.equals("0")) {
                params.put("ip_area", area + "");
            }
        }
        // expire carries timeIndex and amount carries useIndex, so ip_expire and ip_used hold the
        // time and use filters.
        params.put("ip_expire", expire + "");
        params.put("ip_used", amount + "");
        // page is sent as it is now; appendIpList advances it when results arrive.
        params.put("page", page + "");
        params.put("city_list", cityId);
        params.put("group_id", groupId);
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(getActivity()));
        OkGo.<String>post(AppContext.getInstance().getServerUrl() + "pond/ip_use_list")
                .tag("ip")
                .params(params)
                .execute(new IpUseListCallback(this));
    }

    /**
     * Advances page before appending, so the next request fetches the following page. Example: the
     * first batch moves page from 1 to 2. An empty batch still advances page, and the whole list
     * is redrawn.
     */
    void appendIpList(List<IpModelEntity> ips) {
        page++;
        for (IpModelEntity ip : ips) {
            ipList.add(ip);
        }
        ipAdapter.notifyDataSetChanged();
    }
}
