/*
 * Shows a simple screen titled for forgotten passwords whose only actions leave it: the back row
 * goes through onBackPressed, and the submit text calls finish directly.
 */
package com.tormenia.proxy.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormenia.proxy.R;

public class ForGetSuccessActivity extends BaseActivity {

    @BindView(R.id.rl_generic_back)
    RelativeLayout mRlGenericBack;
    @BindView(R.id.tv_generic_title)
    TextView mTvGenericTitle;
    @BindView(R.id.tv_forget_submit)
    TextView mTvForgetSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_success);
        // Binding must follow setContentView, because ButterKnife looks the ids up in the inflated
        // layout, and initTitle needs the bound title view.
        ButterKnife.bind(this);
        initTitle();
    }

    public void initTitle() {
        mTvGenericTitle.setText("忘记密码");
    }


    @OnClick({R.id.rl_generic_back, R.id.tv_forget_submit})
    public void onClick(View view) {
        // Ids not matched below fall through with no action; only the two ids listed in @OnClick
        // are wired to this method.
        switch (view.getId()) {
            case R.id.rl_generic_back:
                onBackPressed();
                break;
            case R.id.tv_forget_submit:
                finish();
                break;
        }
    }
}
