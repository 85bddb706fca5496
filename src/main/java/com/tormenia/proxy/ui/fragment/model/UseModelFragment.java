/*
 * Shows a server-fetched list of IP entries, filtered by three settings, for one of three modes
 * fixed at creation: "ip", "collection" or "record". The settings are a use filter, an expiry
 * filter, and an address mode that can carry up to three chosen or blocked cities. They live in
 * the AppModel singleton and its cache, so they are read back when the view is first built and
 * written whenever the address mode or a city list changes. Every filter change leads to
 * requestList or requestIpUseList, which reset or page the shared ipModelList. EventBus events,
 * registered from onCreate to onDestroy, let other screens add cities, reload a mode's list or
 * store an entry in a group.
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
import com.google.gson.reflect.TypeToken;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.OkGo;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.HeaderFactory;
import com.tormenia.proxy.R;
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
import com.tormenia.proxy.event.CityEvent;
import com.tormenia.proxy.event.CodeMessageEvent;
import com.tormenia.proxy.event.MessageEvent;
import com.tormenia.proxy.event.NamePairEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UseModelFragment extends Fragment {

    @BindView(R.id.tv_model_use)
    TextView mTvModelUse;
    @BindView(R.id.tv_model_time)
    TextView mTvModelTime;
    @BindView(R.id.tv_model_address)
    TextView mTvModelAddress;

    @BindView(R.id.rl_ip_use)
    RelativeLayout mRlIpUse;
    @BindView(R.id.rv_ipuse_list)
    RecyclerView mRvIpuseList;
    @BindView(R.id.rl_ip_time)
    RelativeLayout mRlIpTime;
    @BindView(R.id.rv_time_list)
    RecyclerView mRvTimeList;

    @BindView(R.id.iv_address_unspecified)
    ImageView mIvAddressUnspecified;
    @BindView(R.id.tv_address_unspecified)
    TextView mTvAddressUnspecified;
    @BindView(R.id.iv_address_specify)
    ImageView mIvAddressSpecify;
    @BindView(R.id.tv_address_specify)
    TextView mTvAddressSpecify;
    @BindView(R.id.iv_address_screen)
    ImageView mIvAddressScreen;
    @BindView(R.id.tv_address_screen)
    TextView mTvAddressScreen;
    @BindView(R.id.ll_ip_address)
    LinearLayout mLlIpAddress;
    @BindView(R.id.ll_address_city)
    LinearLayout mLlAddressCity;
    @BindView(R.id.rv_address_list)
    RecyclerView mRvAddressList;
    @BindView(R.id.iv_address_add)
    ImageView mIvAddressAdd;

    @BindView(R.id.ll_shield_city)
    LinearLayout mLlShieldCity;
    @BindView(R.id.rv_shield_list)
    RecyclerView mRvShieldList;
    @BindView(R.id.iv_shield_add)
    ImageView mIvShieldAdd;

    @BindView(R.id.ll_ip_top)
    LinearLayout mLlIpTop;
    @BindView(R.id.sv_ip_list)
    SpringView mSvIpList;
    @BindView(R.id.rv_ip_list)
    RecyclerView mRvIpList;

    private View rootView;
    private CityAdapter cityAdapter;
    /**
     * These flags are inverted: true means the panel is closed, so the next tap on its header
     * opens it. Opening one panel sets the other two flags back to true, which keeps at most one
     * panel open.
     */
    private boolean useExpanded = true;
    private boolean timeExpanded = true;
    private boolean addressExpanded = true;
    /**
     * Mode string taken from the arguments. It picks the endpoint and action in requestList,
     * decides whether pull-to-refresh is installed, and is matched against event labels.
     */
    String model;
    /**
     * Set by requestList to "1" for ip, "3" for collection and "2" for record.
     */
    String requestType;
    /**
     * Stays null until a CodeMessageEvent with message "2" stores the group code. It is sent as
     * group_id with every list request.
     */
    String groupId;
    /**
     * The entry that the NamePairEvent and CodeMessageEvent handlers act on. It must be non-null
     * before those events arrive for the "ip" mode.
     */
    IpModelEntity ipModel;

    IpUseAdapter ipUseAdapter;
    TimeAdapter timeAdapter;
    IpListAdapter ipModelAdapter;
    // One delete listener per city strip: the strips are rebuilt on every change.
    private final UseModelAddressDeleteListener addressDeleteListener = new UseModelAddressDeleteListener(this);
    private final UseModelShieldDeleteListener shieldDeleteListener = new UseModelShieldDeleteListener(this);

    List<IpUseEntity> ipUseList = new ArrayList<>();
    List<TimeEntity> timeList = new ArrayList<>();
    /**
     * Shared by the chosen-city strip and the blocked-city strip. It holds whichever strip was
     * loaded last and may be replaced wholesale by Gson output.
     */
    ArrayList<ModelCity> cityList = new ArrayList<>();

    List<IpModelEntity> ipModelList = new ArrayList<>();
    /**
     * Indices into ipUseList, timeList and the three address modes (0 unspecified, 1 chosen
     * cities, 2 blocked cities). They are sent to the server as ip_used, ip_expire and ip_area.
     */
    int useType;
    int timeType;
    int addressType;
    /**
     * "0" when no city applies; otherwise the bracketed id list built by updateCityIds.
     */
    String cityIds;
    /**
     * The next page number to ask pond/ip_use_list for. It is reset to 1 by any filter or group
     * change and advanced by appendIpModels.
     */
    int page = 1;


    /**
     * The only way the "model" argument gets set. Creating the fragment without it leaves model
     * null, and the later equals calls would throw.
     */
    public static UseModelFragment newInstance(String model) {
        Bundle args = new Bundle();
        args.putString("model", model);
        UseModelFragment fragment = new UseModelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is tied to the fragment rather than its view. Events are therefore still
        // handled while the cached rootView is detached, and the bound views they touch remain
        // valid.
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
        // The view is inflated and bound only once per fragment instance, so initData, its
        // listeners and the first request run once, even when onCreateView is called again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_model_two, container, false);
            ButterKnife.bind(this, rootView);

            initData();
        }

        // On a later onCreateView, the cached view can still be attached to its old container.
        // Returning it without detaching it first would make the framework throw, because a view
        // cannot have two parents.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void initData() {
        // The three indices restore the last chosen filters. Each must lie in range: 0..4 for use
        // and 0..6 for time. Otherwise the get calls below throw IndexOutOfBoundsException.
        useType = AppModel.getInstance().getTotal();
        timeType = AppModel.getInstance().getScore();
        addressType = AppModel.getInstance().getRank();

        initIpUseList(useType);
        mTvModelUse.setText(ipUseList.get(useType).getName());

        initTimeList(timeType);
        mTvModelTime.setText(timeList.get(timeType).getName());

        // Passing "2" rather than "1" keeps switchAddressType and updateCityIds from sending a
        // request. Only the single requestList call at the end of this method fetches data.
        switchAddressType(addressType + "", "2");

        // An addressType outside 0..2 leaves the header label as the layout defines it.
        if (addressType == 0) {
            mTvModelAddress.setText("IP归属地");
        } else if (addressType == 1) {
            mTvModelAddress.setText("指定城市");
        } else if (addressType == 2) {
            mTvModelAddress.setText("屏蔽城市");
        }

        // The list adapter must exist before the request below, because responses are added to
        // ipModelList and the adapter is then notified.
        initIpList();

        requestList();
    }

    /**
     * Clears the list and sends the request that fits the mode, using the current filters. It does
     * not reset page itself; callers that change filters reset it first. An unknown mode sends
     * nothing.
     */
    final void requestList() {
        ipModelList.clear();
        if (model.equals("ip")) {
            requestType = "1";
            requestRandomIp(addressType, timeType, useType, cityIds);
        } else if (model.equals("collection")) {
            requestType = "3";
            // Action "2" asks pond/ip_use_list for collected entries and action "1" for usage
            // records. Only the collection mode carries a groupId set by events.
            requestIpUseList("2", addressType, timeType, useType, cityIds, groupId);
        } else if (model.equals("record")) {
            requestType = "2";
            requestIpUseList("1", addressType, timeType, useType, cityIds, groupId);
        }
    }

    @OnClick({R.id.rl_address_unspecified, R.id.rl_address_specify, R.id.rl_address_screen,
            R.id.tv_model_use, R.id.iv_use_bottom, R.id.tv_model_time, R.id.iv_time_bottom, R.id.tv_model_address, R.id.iv_address_bottom, R.id.rl_address_add, R.id.rl_shield_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_model_use:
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
            case R.id.tv_model_time:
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
            case R.id.tv_model_address:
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
            case R.id.iv_use_bottom:
                useExpanded = true;

                mTvModelUse.setTextColor(getActivity().getResources().getColor(R.color.color_444444));
                mRlIpUse.setVisibility(View.GONE);
                break;
            case R.id.iv_time_bottom:
                timeExpanded = true;

                mTvModelTime.setTextColor(getActivity().getResources().getColor(R.color.color_444444));
                mRlIpTime.setVisibility(View.GONE);
                break;
            case R.id.iv_address_bottom:
                addressExpanded = true;

                mTvModelAddress.setTextColor(getActivity().getResources().getColor(R.color.color_444444));
                mLlIpAddress.setVisibility(View.GONE);
                break;
            case R.id.rl_address_unspecified:
                // Unlike the call in initData, isRequest "1" makes the mode change reload the list
                // immediately, through updateCityIds or the unspecified branch.
                switchAddressType("0", "1");
                mTvModelAddress.setText("IP归属地");
                break;
            case R.id.rl_address_specify:
                switchAddressType("1", "1");
                mTvModelAddress.setText("指定城市");
                break;
            case R.id.rl_address_screen:
                switchAddressType("2", "1");
                mTvModelAddress.setText("屏蔽城市");
                break;
            case R.id.rl_address_add:
                // The dialog receives the mode, so the CityEvent it produces carries a label that
                // only this fragment's onMessageEvent(CityEvent) accepts.
                UIHelper.showAddressDialog(getActivity(), model, "1");
                break;
            case R.id.rl_shield_add:
                UIHelper.showAddressDialog(getActivity(), model, "2");
                break;
        }
    }

    /**
     * Sets up the result list with item-touch and scroll listeners, which receive the fragment
     * itself. Only the collection and record modes get a SpringView refresh listener, with
     * DefaultHeader used for both header and footer. The "ip" mode cannot be pulled to refresh or
     * load more.
     */
    private void initIpList() {
        ipModelAdapter = new IpListAdapter(ipModelList);
        mRvIpList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvIpList.setAdapter(ipModelAdapter);
        mRvIpList.addOnItemTouchListener(new UseModelItemListener(this));
        mRvIpList.addOnScrollListener(new UseModelScrollListener(this));

        if (!model.equals("ip")) {
            mSvIpList.setType(SpringView.Type.FOLLOW);
            mSvIpList.setListener(new UseModelRefreshListener(this));
            mSvIpList.setHeader(new com.liaoinstan.springview.container.DefaultHeader(getActivity()));
            mSvIpList.setFooter(new com.liaoinstan.springview.container.DefaultHeader(getActivity()));
        }
    }

    /**
     * Clears the show flag on every entry and redraws the whole list. Any entry that was shown as
     * expanded or selected is reset at once.
     */
    final void resetShowFlags() {
        for (int i = 0; i < ipModelList.size(); i++) {
            ipModelList.get(i).setShow(false);
        }
        ipModelAdapter.notifyDataSetChanged();
    }

    //初始化使用次数列表
    private void initIpUseList(int position) {
        ipUseList.clear();
        for (int i = 0; i < 5; i++) {
            IpUseEntity ipUseEntity = new IpUseEntity();
            if (i == 0) {
                ipUseEntity.setName("不过滤");
            } else if (i == 1) {
                ipUseEntity.setName("过滤近1天");
            } else if (i == 2) {
                ipUseEntity.setName("过滤近3天");
            } else if (i == 3) {
                ipUseEntity.setName("过滤近7天");
            } else if (i == 4) {
                ipUseEntity.setName("过滤近1个月");
            }

            if (i == position) {
                ipUseEntity.setShow(true);
            }

            ipUseList.add(ipUseEntity);
        }

        ipUseAdapter = new IpUseAdapter(ipUseList);
        mRvIpuseList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvIpuseList.setAdapter(ipUseAdapter);
        mRvIpuseList.addOnItemTouchListener(new UseModelUseSelectListener(this));
    }

    //初始化过期时间列表
    private void initTimeList(int position) {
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

            if (i == position) {
                timeEntity.setShow(true);
            }
            timeList.add(timeEntity);
        }

        timeAdapter = new TimeAdapter(timeList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvTimeList.setLayoutManager(layoutManager);
        mRvTimeList.setAdapter(timeAdapter);
        mRvTimeList.addOnItemTouchListener(new UseModelTimeSelectListener(this));
    }

    /**
     * Position must be "0", "1" or "2" as text. A non-numeric value makes Integer.valueOf throw
     * before anything is stored. The mode is persisted at once, and the matching row is
     * highlighted with its check icon shown.
     */
    private void switchAddressType(String position, String isRequest) {
        page = 1;
        addressType = Integer.valueOf(position);
        AppModel.getInstance().setRank(Integer.valueOf(position));
        AppModel.getInstance().saveToCache();
        mTvAddressUnspecified.setTextColor(getActivity().getResources().getColor(position.equals("0") ? R.color.main_text_check_color : R.color.color_444444));
        mTvAddressSpecify.setTextColor(getActivity().getResources().getColor(position.equals("1") ? R.color.main_text_check_color : R.color.color_444444));
        mTvAddressScreen.setTextColor(getActivity().getResources().getColor(position.equals("2") ? R.color.main_text_check_color : R.color.color_444444));

        mIvAddressUnspecified.setVisibility(position.equals("0") ? View.VISIBLE : View.GONE);
        mIvAddressSpecify.setVisibility(position.equals("1") ? View.VISIBLE : View.GONE);
        mIvAddressScreen.setVisibility(position.equals("2") ? View.VISIBLE : View.GONE);
        page = 1;
        // For modes 1 and 2, the cityIds value and the optional request come from
        // initAddressCityList or initShieldCityList. Only mode 0 sets cityIds to "0" here.
        if (position.equals("1")) {
            mLlAddressCity.setVisibility(View.VISIBLE);
            mRvAddressList.setVisibility(View.VISIBLE);

            mLlShieldCity.setVisibility(View.GONE);
            mRvShieldList.setVisibility(View.GONE);
            initAddressCityList(isRequest);
        } else if (position.equals("2")) {
            mLlAddressCity.setVisibility(View.GONE);
            mRvAddressList.setVisibility(View.GONE);

            mLlShieldCity.setVisibility(View.VISIBLE);
            mRvShieldList.setVisibility(View.VISIBLE);
            initShieldCityList(isRequest);
        } else {
            mLlShieldCity.setVisibility(View.GONE);
            mLlAddressCity.setVisibility(View.GONE);
            cityIds = "0";

            if (isRequest.equals("1")) {
                requestList();
            }
        }
    }

    /**
     * Reloads the chosen cities from the JSON kept in AppModel's name value. An empty value leaves
     * cityList as the just-cleared list. The add icon is hidden once three or more cities are
     * stored. A new adapter is attached every time, so the strip always reflects storage.
     */
    void initAddressCityList(String isRequest) {
        cityList.clear();
        String name = AppModel.getInstance().getName();
        Gson gson = new Gson();
        Type registerListToken = new TypeToken<List<ModelCity>>() {
        }.getType();
        if (EmptyUtils.isNotEmpty(name)) {
            cityList = gson.fromJson(name, registerListToken);
        }

        if (cityList.size() >= 3) {
            mIvAddressAdd.setVisibility(View.GONE);
        } else {
            mIvAddressAdd.setVisibility(View.VISIBLE);
        }

        cityAdapter = new CityAdapter(cityList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvAddressList.setLayoutManager(layoutManager);
        mRvAddressList.setAdapter(cityAdapter);
        // Removing the listener before adding it again keeps exactly one registration.
        // RecyclerView would otherwise keep both copies and deliver each touch twice after
        // repeated reloads.
        mRvAddressList.removeOnItemTouchListener(addressDeleteListener);
        mRvAddressList.addOnItemTouchListener(addressDeleteListener);

        updateCityIds(isRequest);
    }

    /**
     * Same flow as initAddressCityList, but it reads and shows the blocked cities stored in
     * AppModel's address value.
     */
    final void initShieldCityList(String isRequest) {
        cityList.clear();
        String address = AppModel.getInstance().getAddress();
        Gson gson = new Gson();
        Type registerListToken = new TypeToken<List<ModelCity>>() {
        }.getType();
        if (EmptyUtils.isNotEmpty(address)) {
            cityList = gson.fromJson(address, registerListToken);
        }

        if (cityList.size() >= 3) {
            mIvShieldAdd.setVisibility(View.GONE);
        } else {
            mIvShieldAdd.setVisibility(View.VISIBLE);
        }

        cityAdapter = new CityAdapter(cityList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvShieldList.setLayoutManager(layoutManager);
        mRvShieldList.setAdapter(cityAdapter);
        mRvShieldList.removeOnItemTouchListener(shieldDeleteListener);
        mRvShieldList.addOnItemTouchListener(shieldDeleteListener);

        updateCityIds(isRequest);
    }

    /**
     * Turns cityList into the city_list parameter. No cities gives "0". Otherwise List.toString is
     * used; for example, cities with ids 12 and 34 give "[12, 34]". The list is fetched only when
     * isRequest is "1".
     */
    private void updateCityIds(String isRequest) {
        List<Integer> cityIdList = new ArrayList<>();
        for (int j = 0; j < cityList.size(); j++) {
            cityIdList.add(cityList.get(j).getCityId());
        }

        if (cityIdList.size() == 0) {
            cityIds = "0";
        } else {
            cityIds = cityIdList.toString();
        }

        if (isRequest.equals("1")) {
            requestList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NamePairEvent event) {
        // Acts only for the "ip" mode and passes the current ipModel line id to the dialog.
        if (event.getFirst().equals("1")) {
            if (model.equals("ip")) {
                UIHelper.showAddEtDialog(getActivity(), "1", ipModel.getLineId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Message "1" maps to "ip", "2" maps to "collection", and any other message maps to
        // "record". Fragments of other modes return here. For a record fragment, a message other
        // than "3" still resets page and clears the list without sending a request.
        if (!model.equals(event.getMessage().equals("1") ? "ip" : event.getMessage().equals("2") ? "collection" : "record")) return;
        page = 1;
        ipModelList.clear();
        if (event.getMessage().equals("1")) {
            if (model.equals("ip")) {
                requestRandomIp(addressType, timeType, useType, cityIds);
            }
        } else if (event.getMessage().equals("2")) {
            if (model.equals("collection")) {
                requestIpUseList("2", addressType, timeType, useType, cityIds, groupId);
            }
        } else if (event.getMessage().equals("3")) {
            if (model.equals("record")) {
                requestIpUseList("1", addressType, timeType, useType, cityIds, groupId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CityEvent event) {
        // The label must equal this fragment's mode. Value "1" adds a chosen city, and any other
        // value adds a blocked city.
        if (model.equals(event.getLabel())) {
            if (event.getValue().equals("1")) {
                // cityList may still hold the other strip's cities. Clearing it first ensures
                // that, when the stored JSON is empty, only the new city is saved.
                cityList.clear();
                addAddressCity(event.getCity());
            } else {
                cityList.clear();
                addShieldCity(event.getCity());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CodeMessageEvent event) {
        // Message "1" stores the current ipModel line in the new group. Message "2" restarts paging
        // for the collection view and keeps the group code in groupId.
        if (event.getMessage().equals("1")) {
            if (model.equals("ip")) {
                // The entry's mark is sent as the ip parameter, and the event code becomes
                // group_id.
                requestLineStore("1", ipModel.getLineId(), ipModel.getMark(), event.getCode() + "");
            }
        } else if (event.getMessage().equals("2")) {
            if (model.equals("collection")) {
                page = 1;
                ipModelList.clear();
                groupId = event.getCode() + "";
                requestIpUseList("2", addressType, timeType, useType, cityIds, groupId);
            }
        }
    }

    /**
     * Appends the city to the stored chosen list, writes the JSON back, and reloads the strip with
     * a request. Nothing here rejects duplicates or a fourth city: the same city added twice is
     * stored twice, and the three-city cap relies only on the hidden add icon.
     */
    private void addAddressCity(ModelCity city) {
        String name = AppModel.getInstance().getName();
        Gson gson = new Gson();
        Type registerListToken = new TypeToken<List<ModelCity>>() {
        }.getType();
        if (EmptyUtils.isNotEmpty(name)) {
            cityList = gson.fromJson(name, registerListToken);
        }
        cityList.add(city);

        String addressList = gson.toJson(cityList);
        AppModel.getInstance().setName(addressList);
        AppModel.getInstance().saveToCache();
        page = 1;
        initAddressCityList("1");
    }

    /**
     * Same as addAddressCity, but for the blocked-city JSON kept in AppModel's address value.
     */
    private void addShieldCity(ModelCity city) {
        String address = AppModel.getInstance().getAddress();
        Gson gson = new Gson();
        Type registerListToken = new TypeToken<List<ModelCity>>() {
        }.getType();
        if (EmptyUtils.isNotEmpty(address)) {
            cityList = gson.fromJson(address, registerListToken);
        }
        cityList.add(city);

        String shieldList = gson.toJson(cityList);
        AppModel.getInstance().setAddress(shieldList);
        AppModel.getInstance().saveToCache();
        page = 1;
        initShieldCityList("1");
    }

    /**
     * Fetches random entries with the current filters. No page parameter is sent, so each call
     * replaces the list rather than paging it.
     */
    private void requestRandomIp(int ip_area, int ip_expire, int ip_used, String cityIds) {
        Map<String, String> map = new HashMap<>();
        // ip_area is sent only in a city mode that actually has cities. For example, mode 2 with
        // no cities gives cityIds "0", so ip_area is omitted and city_list is "0".
        if (ip_area == 1 || ip_area == 2) {
            if (!cityIds.equals("0")) {
                map.put("ip_area", ip_area + "");
            }
        }
        map.put("ip_expire", ip_expire + "");
        map.put("ip_used", ip_used + "");
        map.put("city_list", cityIds);
        // Session headers are added to OkGo's shared common headers before each request. Every
        // request here is tagged "ip", so they can be cancelled together by that tag.
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(getActivity()));
        OkGo.<String>post(AppContext.getInstance().getServerUrl() + "pond/ip_rand")
                .tag("ip")
                .params(map)
                .execute(new UseModelListCallback(this));
    }

    /**
     * Stores or un-stores one line in a group. The callback receives line_id and is_stored so it
     * can tell which line and which action the response belongs to.
     */
    void requestLineStore(String is_stored, String line_id, String ip, String group_id) {
        Map<String, String> map = new HashMap<>();
        map.put("is_stored", is_stored);
        map.put("line_id", line_id);
        map.put("group_id", group_id);
        map.put("ip", ip);
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(getActivity()));
        OkGo.<String>post(AppContext.getInstance().getServerUrl() + "pond/line_store")
                .tag("ip")
                .params(map)
                .execute(new UseModelCollectCallback(this, line_id, is_stored));
    }

    //收藏，记录列表
    final void requestIpUseList(String action, int ip_area, int ip_expire, int ip_used,
                                String cityIds, String group_id) {
        Map<String, String> map = new HashMap<>();
        map.put("action", action);
        if (ip_area == 1 || ip_area == 2) {
            if (!cityIds.equals("0")) {
                map.put("ip_area", ip_area + "");
            }
        }
        map.put("ip_expire", ip_expire + "");
        map.put("ip_used", ip_used + "");
        // page selects which slice of the collection or record list is returned. The request is
        // made with the current value, and the value is advanced only when appendIpModels runs.
        map.put("page", page + "");
        map.put("city_list", cityIds);
        map.put("group_id", group_id);
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(getActivity()));
        OkGo.<String>post(AppContext.getInstance().getServerUrl() + "pond/ip_use_list")
                .tag("ip")
                .params(map)
                .execute(new UseModelCollectListCallback(this));
    }


    /**
     * Adds a fetched page to the shared list, redraws it, and advances page so that the next
     * ip_use_list call asks for the following page. The counter moves on even when the page is
     * empty.
     */
    void appendIpModels(List<IpModelEntity> list) {
        page++;
        for (IpModelEntity data : list) {
            ipModelList.add(data);
        }
        ipModelAdapter.notifyDataSetChanged();
    }

}
