/*
 * Shows a paged list of IP lines with three collapsible filter panels: use count, validity period,
 * and area mode (none, specified cities, shielded cities). Filter choices are restored from and
 * saved to the AppModel singleton, and the two city lists are kept there as JSON strings.
 * requestList picks a server endpoint from the "model" argument. The callback objects it creates
 * are built with this fragment, and appendIpList adds each page they deliver. EventBus events,
 * subscribed from onCreate until onDestroy, trigger reloads, city additions and line storing, so
 * the model argument must be read in onCreate before any view or event work.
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
import com.blankj.utilcode.utils.LogUtils;
import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.OkGo;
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
 * @Description 采集模块碎片窗口
 */

public class CollectModelFragment extends Fragment {

    /**
     * ButterKnife fills these views in onCreateView on the first inflation. Until then they are
     * null, so code that touches views must run after that point.
     */
    @BindView(R.id.rv_shield_list) RecyclerView mRvShieldList;
    @BindView(R.id.rv_address_list) RecyclerView mRvAddressList;
    @BindView(R.id.rv_ipuse_list) RecyclerView mRvIpuseList;
    @BindView(R.id.rv_time_list) RecyclerView mRvTimeList;
    @BindView(R.id.ll_shield_city) LinearLayout mLlShieldCity;
    @BindView(R.id.ll_address_city) LinearLayout mLlAddressCity;
    @BindView(R.id.ll_ip_address) LinearLayout mLlIpAddress;
    @BindView(R.id.ll_ip_top) LinearLayout mLlIpTop;
    @BindView(R.id.rl_ip_time) RelativeLayout mRlIpTime;
    @BindView(R.id.rl_ip_use) RelativeLayout mRlIpUse;
    @BindView(R.id.iv_address_add) ImageView mIvAddressAdd;
    @BindView(R.id.iv_shield_add) ImageView mIvShieldAdd;
    @BindView(R.id.iv_address_screen) ImageView mIvAddressScreen;
    @BindView(R.id.iv_address_specify) ImageView mIvAddressSpecify;
    @BindView(R.id.iv_address_unspecified) ImageView mIvAddressUnspecified;
    @BindView(R.id.tv_address_screen) TextView mTvAddressScreen;
    @BindView(R.id.tv_address_specify) TextView mTvAddressSpecify;
    @BindView(R.id.tv_address_unspecified) TextView mTvAddressUnspecified;
    @BindView(R.id.tv_model_address) TextView mTvModelAddress;
    @BindView(R.id.tv_model_time) TextView mTvModelTime;
    @BindView(R.id.tv_model_use) TextView mTvModelUse;
    @BindView(R.id.sv_ip_list) SpringView mSvIpList;
    @BindView(R.id.rv_ip_list) RecyclerView mRvIpList;

    /**
     * Cached so the same inflated tree and bindings are reused whenever the view is recreated,
     * instead of inflating and loading data again.
     */
    private View rootView;
    /**
     * A true value means the panel is collapsed. onViewClicked keeps at most one of the three
     * panels open by setting the other two flags back to true.
     */
    private boolean useExpanded = true; // 次数控件是否收起
    private boolean timeExpanded = true; // 有效期控件是否收起
    private boolean addressExpanded = true; // 地区控件是否收起
    private CityAdapter cityAdapter; // 城市列表适配器
    IpUseAdapter ipUseAdapter; // 次数列表适配器
    TimeAdapter timeAdapter; // 有效期列表适配器
    IpListAdapter ipListAdapter; // IP列表适配器
    /**
     * Kept as single final instances because removeOnItemTouchListener matches by identity.
     * Removing and re-adding the same object in the load methods leaves exactly one listener,
     * however many times the city list reloads.
     */
    private final CollectModelAddressDeleteListener addressDeleteListener = new CollectModelAddressDeleteListener(this); // 指定地区删除监听(每次重建只留一个)
    private final CollectModelShieldDeleteListener shieldDeleteListener = new CollectModelShieldDeleteListener(this); // 屏蔽地区删除监听(每次重建只留一个)

    /**
     * The lists are handed to their adapters, so ipUseList, timeList and ipList are cleared and
     * refilled in place. cityList is different: it may be replaced by a Gson result, which is why
     * its adapter is rebuilt on each load.
     */
    List<IpUseEntity> ipUseList = new ArrayList<>(); // 次数列表集合
    List<TimeEntity> timeList = new ArrayList<>(); // 有效期列表集合
    ArrayList<ModelCity> cityList = new ArrayList<>(); // 地区列表集合
    List<IpModelEntity> ipList = new ArrayList<>(); // IP列表集合

    /**
     * Set to "0" when there are no cities or when the unspecified mode is chosen. Otherwise it
     * holds List.toString of the city ids, for example "[12, 34]", and is sent as city_list.
     */
    String cityIds; // 城市id集合
    String model; // 模块类型
    /**
     * Assigned in requestList as "1", "3" or "2", one code for each model value the method
     * handles.
     */
    String listType; // 列表查询类型
    /**
     * Its line id and mark are read by the NamePairEvent and CodeMessageEvent handlers when the
     * random-IP model acts on one line.
     */
    IpModelEntity selectedIp;
    /**
     * Sent as group_id. It starts at "0" and is replaced by the code from a matching
     * CodeMessageEvent, then kept for every later request.
     */
    String selectedGroupId = "0";

    /**
     * Restored from AppModel in initData. useIndex indexes the 5-entry use list and timeIndex the
     * 7-entry time list, and both are sent unchanged as ip_used and ip_expire.
     */
    int useIndex;
    int timeIndex;
    /**
     * Area mode 0, 1 or 2, parsed from the type string in selectAddressMode and persisted through
     * AppModel.setCount.
     */
    int addressType;
    /**
     * Starts at 1 and is reset to 1 whenever filters or groups change. appendIpList advances it
     * after each delivered page, and only requestIpUseList sends it.
     */
    int pageNumber = 1; // 当前列表页码

    /**
     * Stores the type under the "model" key. onCreate reads it back, and every branch that
     * compares model depends on it.
     */
    public static CollectModelFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("model", type);
        CollectModelFragment fragment = new CollectModelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Registering here rather than in onCreateView keeps event delivery alive while the view is
     * detached. The paired unregister is in onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if(EmptyUtils.isNotEmpty(getArguments())) {
            model = getArguments().getString("model");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the first call inflates, binds and runs initData. Later calls detach the cached root
     * from its previous parent, because a View can have just one parent and attaching it again
     * would otherwise throw IllegalStateException.
     */
    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_model_two, container, false);
            ButterKnife.bind(this, rootView);
            initData();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if(null != parent) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * 初始化列表数据
     */
    private void initData() {
        // The persisted indexes must lie in 0..4 and 0..6, or the get calls below throw
        // IndexOutOfBoundsException.
        useIndex = AppModel.getInstance().getAmount();
        timeIndex = AppModel.getInstance().getLevel();
        addressType = AppModel.getInstance().getCount();

        initUseList(useIndex);
        mTvModelUse.setText(ipUseList.get(useIndex).getName());
        initTimeList(timeIndex);
        mTvModelTime.setText(timeList.get(timeIndex).getName());
        // Passes "2" so selectAddressMode does not request the list itself. initData calls
        // requestList once at its end, which avoids a duplicate first request.
        selectAddressMode("" + addressType, "2");
        if(addressType == 0) {
            mTvModelAddress.setText("");
        } else if(addressType == 1) {
            mTvModelAddress.setText("");
        } else if(addressType == 2) {
            mTvModelAddress.setText("");
        }
        // The IP adapter must exist before requestList, because the callbacks and appendIpList
        // notify ipListAdapter.
        initIpList();
        requestList();
    }

    /**
     * 请求列表数据
     */
    final void requestList() {
        ipList.clear();
        if(model.equals("")) { // 随机IP界面
            listType = "1";
            requestRandomIp(addressType, timeIndex, useIndex, cityIds);
        } else if(model.equals("collection")) { // 采集IP
            listType = "3";
            requestIpUseList("2", addressType, timeIndex, useIndex, cityIds, selectedGroupId);
        } else if(model.equals("record")) { // 使用记录
            listType = "2";
            requestIpUseList("1", addressType, timeIndex, useIndex, cityIds, selectedGroupId);
        }
    }

    /**
     * The three header taps work as an accordion. For example, with the use panel open
     * (useExpanded false), tapping the time header sets useExpanded true, hides mRlIpUse, and
     * shows mRlIpTime in the highlight color. Tapping an open header again only collapses it. The
     * bottom arrows only collapse. The area rows pass "1" so the list reloads under the new mode.
     * The add rows open a dialog tagged with this model, and its result arrives as a CityEvent.
     */
    @OnClick({ R.id.tv_model_use, R.id.tv_model_time, R.id.tv_model_address, R.id.rl_address_unspecified,
                R.id.rl_address_specify, R.id.rl_address_screen, R.id.iv_address_bottom, R.id.rl_address_add,
                R.id.rl_shield_add, R.id.iv_use_bottom, R.id.iv_time_bottom})
    public void onViewClicked(View view) {
        switch(view.getId()) {
            case R.id.tv_model_use: // 次数按钮
                if(useExpanded) {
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
            case R.id.tv_model_time: // 有效期按钮
                if(timeExpanded) {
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
            case R.id.tv_model_address: // 地区按钮
                if(addressExpanded) {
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
            case R.id.iv_use_bottom: // 底部点击折叠控件
                useExpanded = true;
                mTvModelUse.setTextColor(getActivity().getResources().getColor(R.color.color_444444));
                mRlIpUse.setVisibility(View.GONE);
                break;
            case R.id.iv_time_bottom: // 底部点击折叠控件
                timeExpanded = true;
                mTvModelTime.setTextColor(getActivity().getResources().getColor(R.color.color_444444));
                mRlIpTime.setVisibility(View.GONE);
                break;
            case R.id.iv_address_bottom: // 底部点击折叠控件
                addressExpanded = true;
                mTvModelAddress.setTextColor(getActivity().getResources().getColor(R.color.color_444444));
                mLlIpAddress.setVisibility(View.GONE);
                break;
            case R.id.rl_address_unspecified: // 不指定
                selectAddressMode("0", "1");
                mTvModelAddress.setText("");
                break;
            case R.id.rl_address_specify: // 指定地区
                selectAddressMode("1", "1");
                mTvModelAddress.setText("");
                break;
            case R.id.rl_address_screen: // 屏蔽地区
                selectAddressMode("2", "1");
                mTvModelAddress.setText("");
                break;
            case R.id.rl_address_add: // 新增地区
                UIHelper.showAddressDialog(getActivity(), model, "1");
                break;
            case R.id.rl_shield_add: // 新增屏蔽地区
                UIHelper.showAddressDialog(getActivity(), model, "2");
                break;
        }
    }

    /**
     * 初始化IP列表
     */
    private void initIpList() {
        // The touch and scroll listeners receive this fragment so they can reach its fields and
        // methods.
        ipListAdapter = new IpListAdapter(ipList);
        mRvIpList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvIpList.setAdapter(ipListAdapter);
        mRvIpList.addOnItemTouchListener(new CollectModelItemListener(this));
        mRvIpList.addOnScrollListener(new CollectModelScrollListener(this));
        // Pull-to-refresh and load-more are wired only for the collection and record models. The
        // header and the footer both use a DefaultHeader instance.
        if(!model.equals("")) {
            mSvIpList.setType(SpringView.Type.FOLLOW);
            mSvIpList.setListener(new CollectModelRefreshListener(this));
            mSvIpList.setHeader(new com.liaoinstan.springview.container.DefaultHeader(getActivity()));
            mSvIpList.setFooter(new com.liaoinstan.springview.container.DefaultHeader(getActivity()));
        }
    }

    /**
     * 还原所有被选中的IP
     */
    final void clearSelection() {
        for(int i = 0; i < ipList.size(); i++) {
            ipList.get(i).setShow(false);
        }
        ipListAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化使用次数列表
     * @param index 已选择的次数索引
     */
    private void initUseList(int index) {
        ipUseList.clear();
        for(int i = 0; i < 5; i++) {
            IpUseEntity ipUseEntity = new IpUseEntity();
            if(i == 0) {
                ipUseEntity.setName("");
            } else if(i == 1) {
                ipUseEntity.setName("");
            } else if(i == 2) {
                ipUseEntity.setName("");
            } else if(i == 3) {
                ipUseEntity.setName("");
            } else if(i == 4) {
                ipUseEntity.setName("");
            }
            if(i == index) {
                ipUseEntity.setShow(true);
            }
            ipUseList.add(ipUseEntity);
        }

        ipUseAdapter = new IpUseAdapter(ipUseList);
        mRvIpuseList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvIpuseList.setAdapter(ipUseAdapter);
        mRvIpuseList.addOnItemTouchListener(new CollectModelUseSelectListener(this));
    }

    /**
     * 初始化有效期列表
     * @param index 已选择的有效期索引
     */
    private void initTimeList(int index) {
        timeList.clear();
        for(int i = 0; i < 7; i++) {
            TimeEntity timeEntity = new TimeEntity();
            if(i == 0) {
                timeEntity.setName("");
            } else if(i == 1) {
                timeEntity.setName("");
            } else if(i == 2) {
                timeEntity.setName("");
            } else if(i == 3) {
                timeEntity.setName("");
            } else if(i == 4) {
                timeEntity.setName("");
            } else if(i == 5) {
                timeEntity.setName("");
            } else if(i == 6) {
                timeEntity.setName("");
            }
            if(i == index) {
                timeEntity.setShow(true);
            }
            timeList.add(timeEntity);
        }

        timeAdapter = new TimeAdapter(timeList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvTimeList.setLayoutManager(linearLayoutManager);
        mRvTimeList.setAdapter(timeAdapter);
        mRvTimeList.addOnItemTouchListener(new CollectModelTimeSelectListener(this));
    }

    /**
     * 选择IP地区
     * @param type 类型
     * @param modify 是否刷新列表 1：是 2：否
     */
    private void selectAddressMode(String type, String modify) {
        pageNumber = 1;
        addressType = Integer.valueOf(type);
        AppModel.getInstance().setCount(Integer.valueOf(type));
        AppModel.getInstance().saveToCache();
        mTvAddressUnspecified.setTextColor(getActivity().getResources().getColor(type.equals("0") ? R.color.main_text_check_color : R.color.color_444444));
        mTvAddressSpecify.setTextColor(getActivity().getResources().getColor(type.equals("1") ? R.color.main_text_check_color : R.color.color_444444));
        mTvAddressScreen.setTextColor(getActivity().getResources().getColor(type.equals("2") ? R.color.main_text_check_color : R.color.color_444444));
        mIvAddressUnspecified.setVisibility(type.equals("0") ? View.VISIBLE : View.GONE);
        mIvAddressSpecify.setVisibility(type.equals("1") ? View.VISIBLE : View.GONE);
        mIvAddressScreen.setVisibility(type.equals("2") ? View.VISIBLE : View.GONE);

        pageNumber = 1;
        if(type.equals("1")) {
            mLlAddressCity.setVisibility(View.VISIBLE);
            mRvAddressList.setVisibility(View.VISIBLE);
            mLlShieldCity.setVisibility(View.GONE);
            mRvShieldList.setVisibility(View.GONE);
            loadAddressCities(modify);
        } else if(type.equals("2")) {
            mLlAddressCity.setVisibility(View.GONE);
            mRvAddressList.setVisibility(View.GONE);
            mLlShieldCity.setVisibility(View.VISIBLE);
            mRvShieldList.setVisibility(View.VISIBLE);
            loadShieldCities(modify);
        } else {
            mLlShieldCity.setVisibility(View.GONE);
            mLlAddressCity.setVisibility(View.GONE);
            cityIds = "0";
            if(modify.equals("1")) {
                requestList();
            }
        }
    }

    /**
     * 加载指定地区集合
     * @param modify 是否刷新列表
     */
    void loadAddressCities(String modify) {
        cityList.clear();
        String address = AppModel.getInstance().getName();
        Gson gson = new Gson();
        Type type = new CollectModelAddressCitiesTypeToken(this).getType();
        if(EmptyUtils.isNotEmpty(address)) {
            cityList = gson.fromJson(address, type);
        }
        if(cityList.size() >= 3) {
            mIvAddressAdd.setVisibility(View.GONE);
        } else {
            mIvAddressAdd.setVisibility(View.VISIBLE);
        }

        cityAdapter = new CityAdapter(cityList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvAddressList.setLayoutManager(linearLayoutManager);
        mRvAddressList.setAdapter(cityAdapter);
        mRvAddressList.removeOnItemTouchListener(addressDeleteListener);
        mRvAddressList.addOnItemTouchListener(addressDeleteListener);
        refreshCityIds(modify);
    }

    /**
     * 刷新城市IDs
     * @param modify 是否刷新列表
     */
    private void refreshCityIds(String modify) {
        List<Integer> ids = new ArrayList<>();
        for(int i = 0; i < cityList.size(); i++) {
            ids.add(cityList.get(i).getCityId());
        }
        com.orhanobut.logger.Logger.d("" + ids.size(), new Object[0]);
        if(ids.size() == 0) {
            cityIds = "0";
        } else {
            cityIds = ids.toString();
        }
        if(modify.equals("1")) {
            requestList();
        }
    }

    /**
     * 加载屏蔽地区集合
     * @param modify 是否刷新列表
     */
    final void loadShieldCities(String modify) {
        cityList.clear();
        String address = AppModel.getInstance().getAddress();
        Gson gson = new Gson();
        Type type = new CollectModelShieldCitiesTypeToken(this).getType();
        if(EmptyUtils.isNotEmpty(address)) {
            cityList = gson.fromJson(address, type);
        }
        if(cityList.size() >= 3) {
            mIvShieldAdd.setVisibility(View.GONE);
        } else {
            mIvShieldAdd.setVisibility(View.VISIBLE);
        }

        cityAdapter = new CityAdapter(cityList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvShieldList.setLayoutManager(linearLayoutManager);
        mRvShieldList.setAdapter(cityAdapter);
        mRvShieldList.removeOnItemTouchListener(shieldDeleteListener);
        mRvShieldList.addOnItemTouchListener(shieldDeleteListener);
        refreshCityIds(modify);
    }

    // 带参数EventBus方法
    @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(NamePairEvent namePairEvent) {
        LogUtils.e("" + namePairEvent.getFirst());
        if(namePairEvent.getFirst().equals("1") && model.equals("")) {
            UIHelper.showAddEtDialog(getActivity(), "1", selectedIp.getLineId());
        } else if(namePairEvent.getFirst().equals("2") && model.equals("collection")) {
            pageNumber = 1;
            ipList.clear();
            requestIpUseList("2", addressType, timeIndex, useIndex, cityIds, selectedGroupId);
        }
    }

    /**
     * The guard maps message "1" to the random-IP model, "2" to "collection", and any other
     * message to "record", then returns unless that equals this fragment's model. For example, a
     * "2" reaching a record fragment maps to "collection" and is dropped before the list is
     * cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(MessageEvent messageEvent) {
        if(!model.equals(messageEvent.getMessage().equals("1") ? "" : messageEvent.getMessage().equals("2") ? "collection" : "record")) return;
        pageNumber = 1;
        ipList.clear();
        if(messageEvent.getMessage().equals("1") && model.equals("")) {
            com.orhanobut.logger.Logger.d("", new Object[0]);
            requestRandomIp(addressType, timeIndex, useIndex, cityIds);
        } else if(messageEvent.getMessage().equals("2") && model.equals("collection")) {
            com.orhanobut.logger.Logger.d("", new Object[0]);
            requestIpUseList("2", addressType, timeIndex, useIndex, cityIds, selectedGroupId);
        } else if(messageEvent.getMessage().equals("3") && model.equals("record")) {
            com.orhanobut.logger.Logger.d("", new Object[0]);
            requestIpUseList("1", addressType, timeIndex, useIndex, cityIds, selectedGroupId);
        }
    }

    /**
     * Only the fragment whose model equals the event label reacts. A value of "1" adds to the
     * specified list and any other value adds to the shielded list. Clearing first matters: when
     * nothing is stored yet, the add methods keep using this cleared list, so the new city becomes
     * the only entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(CityEvent cityEvent) {
        if(model.equals(cityEvent.getLabel())) {
            if(cityEvent.getValue().equals("1")) {
                cityList.clear();
                addAddressCity(cityEvent.getCity());
            } else {
                cityList.clear();
                addShieldCity(cityEvent.getCity());
            }
        }
    }

    /**
     * Message "1" in the random-IP model stores selectedIp with is_stored "1" and the event code
     * as its group. Message "2" in the collection model makes the code the new selectedGroupId and
     * reloads page 1 filtered by it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(CodeMessageEvent codeMessageEvent) {
        com.orhanobut.logger.Logger.d("", new Object[0]);
        if(codeMessageEvent.getMessage().equals("1") && model.equals("")) {
            requestStoreLine("1", selectedIp.getLineId(), selectedIp.getMark(), "" + codeMessageEvent.getCode());
        } else if(codeMessageEvent.getMessage().equals("2") && model.equals("collection")) {
            pageNumber = 1;
            ipList.clear();
            selectedGroupId = "" + codeMessageEvent.getCode();
            requestIpUseList("2", addressType, timeIndex, useIndex, cityIds, selectedGroupId);
        }
    }

    /**
     * 添加加指定城市城市
     * @param city 城市实体类
     */
    private void addAddressCity(ModelCity city) {
        String address = AppModel.getInstance().getName();
        Gson gson = new Gson();
        Type type = new CollectModelAddAddressCityTypeToken(this).getType();

        if(EmptyUtils.isNotEmpty(address)) {
            cityList = gson.fromJson(address, type);
        }
        cityList.add(city);
        String list = gson.toJson(cityList);
        AppModel.getInstance().setName(list);
        AppModel.getInstance().saveToCache();
        pageNumber = 1;
        loadAddressCities("1");
    }

    /**
     * 添加屏蔽城市
     * @param city 城市实体类
     */
    private void addShieldCity(ModelCity city) {
        String address = AppModel.getInstance().getAddress();
        Gson gson = new Gson();
        Type type = new CollectModelAddShieldCityTypeToken(this).getType();

        if(EmptyUtils.isNotEmpty(address)) {
            cityList = gson.fromJson(address, type);
        }
        cityList.add(city);
        String list = gson.toJson(cityList);
        AppModel.getInstance().setAddress(list);
        AppModel.getInstance().saveToCache();
        pageNumber = 1;
        loadShieldCities("1");
    }

    /**
     * 随机提取IP
     * @param area 地区类型
     * @param expire 有效期索引
     * @param amount 使用次数
     * @param cityId 城市集合
     */
    private void requestRandomIp(int area, int expire, int amount, String cityId) {
        Map<String, String> params = new HashMap<>();
        if(area == 1 || area == 2) { // 指定地区或排除地区
            if(!cityId.equals("0")) { // 有城市Id集合
                params.put("ip_area", "" + area);
            }
        }
        params.put("ip_expire", "" + expire); // 有效期
        params.put("ip_used", "" + amount); // 使用次数
        params.put("city_list", cityId); // 城市Id集合
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(getActivity()));
        OkGo.post(AppContext.getInstance().getServerUrl() + "pond/ip_rand").tag("").params(params)
                .execute(new CollectModelListCallback(this));
    }

    /**
     * 切换IP收藏
     * @param isStored 是否收藏
     * @param lineId 线路ID
     * @param ip 线路标记
     * @param groupId 分组ID
     */
    void requestStoreLine(String isStored, String lineId, String ip, String groupId) {
        Map<String, String> params = new HashMap<>();
        params.put("is_stored", isStored);
        params.put("line_id", lineId);
        params.put("group_id", groupId);
        params.put("ip", ip);
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(getActivity()));
        OkGo.post(AppContext.getInstance().getServerUrl() + "pond/line_store").tag("") .params(params)
                .execute(new CollectModelCollectCallback(this, lineId, isStored));
    }

    /**
     * 请求使用IP列表
     * @param action 1使用记录 2 收藏列表
     * @param area 地区类型
     * @param expire 有效期索引
     * @param amount 使用次数
     * @param cityId 城市集合
     * @param groupId 分组ID
     */
    final void requestIpUseList(String action, int area, int expire, int amount, String cityId, String groupId) {
        Map<String, String> params = new HashMap<>();
        params.put("action", action); // 1使用记录 2 收藏列表
        if(area == 1 || area == 2) { // 指定地区或排除地区
            if(!cityId.equals("0")) { // 有城市Id集合
                params.put("ip_area", "" + area);
            }
        }
        params.put("ip_expire", "" + expire); // 有效期
        params.put("ip_used", "" + amount); // 使用次数
        params.put("page", "" + pageNumber); // 页码
        params.put("city_list", cityId); // 城市Id集合
        params.put("group_id", groupId); // 分组Id
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(getActivity()));
        OkGo.post(AppContext.getInstance().getServerUrl() + "pond/ip_use_list").tag("") .params(params)
                .execute(new CollectModelUseListCallback(this));
    }

    /**
     * 追加使用IP列表
     * @param list IP列表
     */
    void appendIpList(List<IpModelEntity> list) {
        pageNumber++;
        for(IpModelEntity entity : list) {
            ipList.add(entity);
        }
        ipListAdapter.notifyDataSetChanged();
    }
}
