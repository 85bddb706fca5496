/*
 * Settings screen with a two-option yes/no choice saved under the "dispose" preference key.
 * initView shows the saved choice by replaying a click on the "no" row when "no" is stored, and
 * onClick keeps selectedOption and the two check marks in step. The choice is written only when
 * save is tapped, which also closes the screen; back leaves the stored value unchanged.
 */
package com.tormenia.proxy.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormenia.proxy.R;
import com.tormenia.proxy.utils.common.PreferenceHelper;

/**
 * 软件配置界面
 */

public class DisposeActivity extends BaseActivity {


    @BindView(R.id.rl_generic_back)
    RelativeLayout mRlGenericBack;
    @BindView(R.id.tv_generic_title)
    TextView mTvGenericTitle;
    @BindView(R.id.rl_dispose_yes)
    RelativeLayout mRlDisposeYes;
    @BindView(R.id.iv_dispose_yes)
    ImageView mIvDisposeYes;
    @BindView(R.id.rl_dispose_no)
    RelativeLayout mRlDisposeNo;
    @BindView(R.id.iv_dispose_no)
    ImageView mIvDisposeNo;
    @BindView(R.id.tv_dispose_break)
    TextView mTvDisposeBreak;
    @BindView(R.id.tv_dispose_break_second)
    TextView mTvDisposeBreakSecond;
    @BindView(R.id.tv_dispose_reconnect)
    TextView mTvDisposeReconnect;
    @BindView(R.id.tv_dispose_reconnect_second)
    TextView mTvDisposeReconnectSecond;
    @BindView(R.id.tv_dispose_save)
    TextView mTvDisposeSave;
    /**
     * Holds "yes" or "no"; the layout check marks follow it, and save writes it as is.
     */
    private String selectedOption = "yes";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispose);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Only the "yes" check mark is made visible here. The "no" mark keeps whatever visibility the
     * layout gives it, unless "no" was saved before.
     */
    public void initView() {
        mTvGenericTitle.setText("软件配置");
        //设置默认软件配置
        mIvDisposeYes.setVisibility(View.VISIBLE);
        // Replays a tap on the "no" row rather than duplicating its logic; this works because
        // selectedOption is still "yes" here, so the "no" branch flips both marks and the field.
        if ("no".equals(PreferenceHelper.getInstance(this).getString("dispose", "yes"))) onClick(mRlDisposeNo);
    }

    @OnClick({R.id.rl_generic_back, R.id.rl_dispose_yes, R.id.rl_dispose_no, R.id.tv_dispose_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_generic_back:
                onBackPressed();
                break;
            case R.id.rl_dispose_yes:
                // Tapping the already selected row does nothing, so the marks are only swapped on
                // a real change.
                if (selectedOption.equals("no")) {
                    selectedOption = "yes";
                    mIvDisposeYes.setVisibility(View.VISIBLE);
                    mIvDisposeNo.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_dispose_no:
                if (selectedOption.equals("yes")) {
                    selectedOption = "no";
                    mIvDisposeYes.setVisibility(View.GONE);
                    mIvDisposeNo.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_dispose_save:
                // Saves the current choice, e.g. "no" after tapping the no row, then closes the
                // screen.
                PreferenceHelper.getInstance(this).putString("dispose", selectedOption);
                finish();
                break;
        }
    }
}
