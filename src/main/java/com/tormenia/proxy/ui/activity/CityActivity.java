/*
 * Screen titled for line selection that binds its views, reads a "province" extra from the intent
 * and returns on the back bar. Any request tagged with this activity is cancelled in onDestroy.
 */
package com.tormenia.proxy.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.tormenia.proxy.R;

import java.util.ArrayList;
import java.util.List;

public class CityActivity extends BaseActivity {


    @BindView(R.id.rl_generic_back)
    RelativeLayout mRlGenericBack;
    @BindView(R.id.tv_generic_title)
    TextView mTvGenericTitle;
    @BindView(R.id.rv_ctiy)
    RecyclerView mRvCtiy;
    private String province;
    /**
     * Starts empty and is filled by no code in this class.
     */
    private List<String> cities = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_city);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Stays null when the intent has no extras.
            province = bundle.getString("province");
        }

        initTitle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels all OkGo requests tagged with this activity, so no callback runs after the
        // screen is gone.
        OkGo.getInstance().cancelTag(this);
    }

    public void initTitle() {
        mTvGenericTitle.setText("线路选择");
    }

    @OnClick(R.id.rl_generic_back)
    public void onClick() {
        onBackPressed();
    }


}
