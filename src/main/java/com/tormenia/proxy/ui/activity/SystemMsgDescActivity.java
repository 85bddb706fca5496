/*
 * Shows one system message passed in by its caller and tells the server it has been read. onCreate
 * binds the views and sets the title, and showMessage reads the ChildMsg from the intent, fills in
 * the title, body and date, and then posts the read flag for its msg_id. The back row only closes
 * the screen.
 */
package com.tormenia.proxy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.HeaderFactory;
import com.tormenia.proxy.R;
import com.tormenia.proxy.model.ChildMsg;

/**
 * @ClassName SystemMsgDescActivity
 * @Description 系统消息内容页面
 */
public class SystemMsgDescActivity extends BaseActivity {
    @BindView(R.id.rl_generic_back)
    RelativeLayout mRlGenericBack;
    @BindView(R.id.tv_generic_title)
    TextView mTvGenericTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_date)
    TextView mTvDate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_msg_desc);
        ButterKnife.bind(this);
        mTvGenericTitle.setText("系统消息");
        showMessage();
    }

    private void showMessage() {
        Intent intent = getIntent();
        // Callers must put a ChildMsg under the key "SystemMsgDescActivity"; without it childMsg
        // is null and the setText calls below throw.
        ChildMsg childMsg = (ChildMsg) intent.getSerializableExtra("SystemMsgDescActivity");
        //展示数据
        mTvTitle.setText(childMsg.getTitle());
        mTvDesc.setText(childMsg.getContent());
        mTvDate.setText(childMsg.getSend_date());

        //把该条消息设为已读
        markMessageRead(childMsg);
    }

    private void markMessageRead(ChildMsg childMsg) {
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(this));
        // Session headers are added to OkGo's shared instance before the read_flag post, which
        // sends only msg_id.
        OkGo.post(AppContext.getInstance().getServerUrl() + "ucenter/read_flag").params("msg_id",childMsg.getMsgId()).execute(new SystemMsgDescCallback(SystemMsgDescActivity.this));
    }

    @OnClick(R.id.rl_generic_back)
    public void onClick() {
        finish();
    }
}
