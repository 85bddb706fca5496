/*
 * Shows the registration-complete screen and hands the new credentials back through EventBus.
 * initView reads the account name, password and registration type from the intent extras, and type
 * "1" switches the message text. The back control and the login button both post a LoginEvent
 * carrying those credentials and true, then finish the activity.
 */
package com.tormenia.proxy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormenia.proxy.R;
import com.tormenia.proxy.event.LoginEvent;

public class RegistSuccessActivity extends BaseActivity {


    @BindView(R.id.rl_generic_back)
    RelativeLayout mRlGenericBack;
    @BindView(R.id.tv_generic_title)
    TextView mTvGenericTitle;
    @BindView(R.id.tv_regist_login)
    TextView mTvRegistLogin;
    @BindView(R.id.tv_type_text)
    TextView mTypetv;
    /**
     * Read from the extras keyed RegistSuccessActivity and RegistSuccessActivity1 and passed
     * unchanged into the LoginEvent.
     */
    private String accountName;
    private String password;
    private String registType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_success);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        mTvGenericTitle.setText("注册成功");
        Intent intent = getIntent();
        accountName = intent.getStringExtra("RegistSuccessActivity");
        password = intent.getStringExtra("RegistSuccessActivity1");
        registType = intent.getStringExtra("RegistsType");
        // Only the exact string "1" changes the text; any other value leaves the layout's default
        // message.
        if (registType.equals("1")) {
            mTypetv.setText("恭喜您获得免费时长");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.rl_generic_back, R.id.tv_regist_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_generic_back:
                // Back and login act alike, so leaving by either path still posts the LoginEvent
                // before finishing.
                org.greenrobot.eventbus.EventBus.getDefault().post(new LoginEvent(accountName, password, true));
                finish();
                break;
            case R.id.tv_regist_login:
                org.greenrobot.eventbus.EventBus.getDefault().post(new LoginEvent(accountName, password, true));
                finish();
                break;
        }
    }
}
