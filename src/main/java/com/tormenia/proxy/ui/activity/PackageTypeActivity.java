/*
 * Order screen for one package. onCreate reads the package id and display type from the intent
 * extras, registers with EventBus, and asks the gateway for a quote with no coupon. showOrder
 * stores the returned OrderEntity and fills the labels. The shown price depends on the chosen pay
 * method, and the user can switch method or apply a coupon, which requests a new quote. Submit is
 * ignored until a quote exists; it then sends the displayed price, without its currency sign, as
 * the order amount. Pay results arrive through the PayListener callbacks and through ContentEvent.
 */
package com.tormenia.proxy.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.EmptyUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.HeaderFactory;
import com.tormenia.proxy.R;
import com.tormenia.proxy.event.ContentEvent;
import com.tormenia.proxy.manager.UserInfo;
import com.tormenia.proxy.model.OrderEntity;
import com.tormenia.proxy.ui.interfaces.PayListener;
import com.tormenia.proxy.ui.interfaces.PayManager;
import com.tormenia.proxy.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PackageTypeActivity extends BaseActivity implements PayListener {
    @BindView(R.id.tv_generic_title)
    TextView mTvGenericTitle;
    @BindView(R.id.rl_generic_back)
    RelativeLayout mRlGenericBack;
    @BindView(R.id.tv_type_name)
    TextView mTvTypeName;
    @BindView(R.id.tv_type_account)
    TextView mTvTypeAccount;
    @BindView(R.id.tv_type_num)
    TextView mTvTypeNum;
    @BindView(R.id.tv_type_money)
    TextView mTvTypeMoney;
    @BindView(R.id.tv_type_coupon)
    TextView mTvTypeCoupon;
    @BindView(R.id.rl_type_coupon)
    RelativeLayout mRlTypeCoupon;
    @BindView(R.id.et_pay_code)
    EditText mEtPayCode;
    @BindView(R.id.tv_pay_save)
    TextView mTvPaySave;
    @BindView(R.id.iv_type_alipay)
    ImageView mIvTypeAlipay;
    @BindView(R.id.tv_type_alipay_coupon)
    TextView mTvTypeAlipayCoupon;
    @BindView(R.id.tv_type_alipay_money)
    TextView mTvTypeAlipayMoney;
    @BindView(R.id.iv_type_wx)
    ImageView mIvTypeWx;
    @BindView(R.id.tv_type_back)
    TextView mTvTypeBack;
    /**
     * Built in initView with this activity twice; the activity is also the PayListener whose
     * callbacks appear below.
     */
    PayManager payPresenter;
    /**
     * "1" or "2" decides both which check icon is shown and how the price is displayed.
     */
    String payType = "1";//默认支付方式为支付宝1,2为微信
    /**
     * Stays "" when there are no extras. When the bundle lacks a key, getString returns null,
     * which replaces the "".
     */
    private String packageId = "";
    private String packageType = "";
    /**
     * Null until showOrder runs; updatePayType and the submit click both check it before using a
     * price.
     */
    private OrderEntity orderEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_type);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            packageId = bundle.getString("package_id");
            packageType = bundle.getString("type");
        }
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //初始化界面

    private void initView() {
        payPresenter = new PayManager(this, this);
        mTvGenericTitle.setText("订单提交");
        mIvTypeAlipay.setVisibility(View.VISIBLE);
        // The first quote uses an empty coupon; tv_pay_save requests the same quote again with a
        // code.
        createCouponOrder("");
    }

    @OnClick({R.id.tv_type_back, R.id.rl_type_alipay, R.id.rl_type_wx, R.id.tv_pay_save, R.id.tv_pay_submit, R.id.tv_type_coupon, R.id.rl_generic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_generic_back:
            // Both back controls only close the screen, without touching any request.
            case R.id.tv_type_back:
                finish();
                break;
            case R.id.rl_type_alipay:
                mIvTypeAlipay.setVisibility(View.VISIBLE);
                mIvTypeWx.setVisibility(View.GONE);
                payType = "1";
                updatePayType(payType);
                break;
            case R.id.rl_type_wx:
                mIvTypeAlipay.setVisibility(View.GONE);
                mIvTypeWx.setVisibility(View.VISIBLE);
                payType = "2";
                updatePayType(payType);
                break;
            case R.id.tv_pay_save:
                //提交优惠券
                String coupon = mEtPayCode.getText().toString();
                if (EmptyUtils.isNotEmpty(coupon)) {
                    createCouponOrder(coupon);
                } else {
                    ToastUtils.show("优惠券不能为空");
                }
                break;
            case R.id.tv_pay_submit:
                // Without a quote (still on its way, or failed) there is no price to order at.
                if (orderEntity == null) {
                    break;
                }
                // The label text as set by showOrder or updatePayType, for example "￥29.0" under
                // Alipay.
                String money = mTvTypeMoney.getText().toString();
                submitMoneyOrder(mEtPayCode.getText().toString(), money);
                break;
            case R.id.tv_type_coupon:
                // Reveals the coupon entry row and hides the link that opened it.
                mRlTypeCoupon.setVisibility(View.VISIBLE);
                mTvTypeCoupon.setVisibility(View.GONE);
                break;
        }
    }

    //刷新支付方式

    private void updatePayType(String payType) {
        // The Alipay money line shows only while Alipay is selected, even before a quote arrives.
        mTvTypeAlipayMoney.setVisibility(payType.equals("1") ? View.VISIBLE : View.GONE);
        // Without a quote yet there is no price; showOrder shows it for the payType picked here.
        if (orderEntity == null) {
            return;
        }
        if (payType.equals("1")) {
            // Alipay shows one less than sumPrice, as a double: sumPrice "30" displays "￥29.0",
            // while WeChat shows "￥30".
            mTvTypeMoney.setText("￥" + (Double.valueOf(orderEntity.getSumPrice()) - 1));
        } else {
            mTvTypeMoney.setText("￥" + orderEntity.getSumPrice());
        }
    }

    //生成订单（可带优惠券）

    private void createCouponOrder(String coupon) {
        Map<String, Object> map = new HashMap<>();
        map.put("req_type", "1");
        map.put("balance_flag", "false");
        map.put("coupon", coupon);
        map.put("pak_id", packageId);
        map.put("exec_type", "add_time");
        map.put("num", "1");
        map.put("terminal_type", "Android");
        map.put("add_terminal", "0");
        map.put("username", UserInfo.getInstance().getNickname());
        JSONObject jsonObject = new JSONObject(map);
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(this));
        // The same body shape as submitMoneyOrder, but with req_type "1" and no money field, and
        // tagged with the string "order" rather than the activity.
        PostRequest request = (PostRequest) OkGo.post(AppContext.getInstance().getStaticUrl() + "core/bus/gateway").upJson(jsonObject).tag("order");
        request.execute(new PackageTypeCouponCallback(this, coupon));
    }

    //显示当前订单界面

    public void showOrder(OrderEntity entity) {
        // Stored before the labels are filled, so that later pay-type switches can reprice from
        // it.
        this.orderEntity = entity;
        mTvTypeName.setText(packageType);
        mTvTypeAccount.setText(UserInfo.getInstance().getMobile());
        // The + "" turns the value into a String, so setText shows it as text whatever type
        // getSumTerminal returns.
        mTvTypeNum.setText(orderEntity.getSumTerminal() + "");
        if (payType.equals("1")) {
            mTvTypeMoney.setText("￥" + (Double.valueOf(orderEntity.getSumPrice()) - 1));
        } else {
            mTvTypeMoney.setText("￥" + orderEntity.getSumPrice());
        }
    }

    //按当前价格提交订单

    private void submitMoneyOrder(String coupon, String money) {
        Map<String, Object> map = new HashMap<>();
        map.put("req_type", "2");
        map.put("balance_flag", "false");
        // Drops the leading "￥": "￥29.0" becomes "29.0". The money label must already hold a
        // price, which the orderEntity check before the call ensures.
        map.put("money", money.substring(1, money.length()));
        map.put("coupon", coupon);
        map.put("pak_id", packageId + "");
        map.put("exec_type", "add_time");
        map.put("num", "1");
        map.put("terminal_type", "Android");
        map.put("add_terminal", "0");
        map.put("username", UserInfo.getInstance().getNickname());

        JSONObject jsonObject = new JSONObject(map);
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(this));
        PostRequest request = (PostRequest) OkGo.post(AppContext.getInstance().getStaticUrl() + "core/bus/gateway").upJson(jsonObject).tag("order");
        request.execute(new PackageTypeOrderCallback(this));
    }

    //支付成功
    @Override
    public void onPaySucceeded() {
        // After a successful payment, sets the account flag to "1" and closes the screen.
        UserInfo.getInstance().setBankAccount("1");
        finish();
    }

    //支付失败
    @Override
    public void onPayFailed() {
        // On failure, clears the coupon field and keeps the screen open.
        mEtPayCode.setText("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ContentEvent event) {
        // Content "0" closes the screen, and any other content clears the coupon field.
        if (event.getContent().equals("0")) {
            finish();
        } else {
            mEtPayCode.setText("");
        }
    }

}
