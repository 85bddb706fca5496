/*
 * Shows a two-page guide banner and marks the app config as first launch. The enter button sets
 * the logged-in flag, saves the login info, opens LoginActivity and finishes this screen. onCreate
 * binds the views before wiring listeners and the banner, because both use the bound fields.
 */
package com.tormenia.proxy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tormenia.proxy.AppConfig;
import com.tormenia.proxy.R;
import com.tormenia.proxy.manager.LoginManager;
import com.tormenia.proxy.utils.bga.BGABanner;

import java.util.Arrays;
import java.util.List;

/**
 * 应用引导界面
 */
public class LeadActivity extends BaseActivity implements View.OnClickListener {
  @BindView(R.id.banner_guide_background)
  BGABanner mBannerGuideBackground;
  @BindView(R.id.btn_guide_enter)
  Button mBtnGuideEnter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_lead);
    ButterKnife.bind(this);
    initListeners();
    initBanner();
    // Setting this flag is what makes MainActivity send app log type "1" when it reads the flag in
    // its own onCreate.
    AppConfig.getInstance().setFirstLaunch(true);
  }

  private void initListeners() {
    mBtnGuideEnter.setOnClickListener(this);
    mBannerGuideBackground.setOnPageChangeListener(new LeadActivityPageChangeListener(this));
  }

  private void initBanner() {
    mBannerGuideBackground.setOverScrollMode(BGABanner.OVER_SCROLL_NEVER);
    mBannerGuideBackground.setAdapter(new LeadActivityBannerLoader(this));
    // The banner shows lead_start1 first, then lead_start2; setData receives null as its second
    // argument.
    List<Integer> list = Arrays.asList(R.drawable.lead_start1,R.drawable.lead_start2);
    mBannerGuideBackground.setData(list, null);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_guide_enter:
        LoginManager.getInstance().setLoggedIn(true);
        LoginManager.getInstance().saveLoginInfo(this);
        startActivity(new Intent(this,LoginActivity.class));
        // Finishing removes the guide from the back stack, so pressing back on the login screen
        // does not return here.
        finish();
        break;
    }
  }

  @Override protected void onResume() {
    super.onResume();
    // Resets the banner background to white on every resume, not only the first.
    mBannerGuideBackground.setBackgroundResource(android.R.color.white);
  }
}
