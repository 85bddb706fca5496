/*
 * Shows the user's remaining package quota. onCreate inflates the layout, binds the views and sets
 * the title. Every onStart posts the session body to the account/get_info endpoint, tagged with
 * this activity, and hands the response to MealInfoCallback. onDestroy cancels any request still
 * carrying that tag.
 */
package com.tormenia.proxy.ui.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.HeaderFactory;
import com.tormenia.proxy.R;

public class MealActivity extends BaseActivity {
    @BindView(R.id.tv_generic_title)
    TextView mTvGenericTitle;
    @BindView(R.id.tv_meal_time)
    TextView mTvMealTime;
    @BindView(R.id.tv_meal_start)
    TextView mTvMealStart;
    @BindView(R.id.tv_meal_end)
    TextView mTvMealEnd;
    @BindView(R.id.tv_meal_residue)
    TextView mTvMealResidue;
    @BindView(R.id.rl_generic_back)
    RelativeLayout mRlGenericBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal);
        // Binding has to follow setContentView, because it looks the views up in the inflated
        // layout, and setupTitle needs mTvGenericTitle to be bound already.
        ButterKnife.bind(this);
        setupTitle();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads each time the screen becomes visible again, not only when it is first created.
        loadAccountInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged with this activity in loadAccountInfo.
        OkGo.getInstance().cancelTag(this);
    }

    public void setupTitle() {
        mTvGenericTitle.setText("套餐余量");
    }

    @OnClick({R.id.rl_generic_back})
    public void onClick() {
        onBackPressed();
    }

    //查询账户余量
    private void loadAccountInfo() {
        // Common headers belong to the shared OkGo instance, so these session headers also go out
        // with later requests from other screens.
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(this));
        PostRequest request = (PostRequest) OkGo.post(AppContext.getInstance().getServerUrl() + "account/get_info").tag(this).upJson(buildSessionJson());
        request.execute(new MealInfoCallback(this));
    }
}
