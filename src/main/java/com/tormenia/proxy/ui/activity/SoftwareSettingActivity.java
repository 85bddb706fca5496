/*
 * Shows a two-choice on/off setting and saves it through AppModel's email field as the string "1"
 * or "2". onCreate reads the stored value, copies it into selectedStatus and draws the matching
 * check mark. The two option rows change only selectedStatus and the check marks. Nothing is
 * written until the save button stores selectedStatus and flushes AppModel's cache, so leaving
 * through the back row discards the choice.
 */
package com.tormenia.proxy.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.EmptyUtils;
import com.tormenia.proxy.R;
import com.tormenia.proxy.manager.AppModel;

public class SoftwareSettingActivity extends BaseActivity {
    @BindView(R.id.iv_set_open)
    ImageView mIvSetOpen;
    @BindView(R.id.iv_set_close)
    ImageView mIvSetClose;
    @BindView(R.id.tv_generic_title)
    TextView mTvGenericTitle;
    /**
     * Holds the pending choice between onCreate and the save click; it is the only value the save
     * branch writes back.
     */
    private String selectedStatus;//1：开启 2：关闭

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_software_setting);
        ButterKnife.bind(this);
        mTvGenericTitle.setText("软件设置");
        // An empty stored value counts as "2", so a first run shows the closed option as selected.
        String status = EmptyUtils.isEmpty(AppModel.getInstance().getEmail()) ? "2" : AppModel.getInstance().getEmail();
        selectedStatus = status;
        updateSwitchView(status);

    }

    /**
     * Each image is visible only for its exact string, so a stored value other than "1" or "2"
     * hides both check marks.
     */
    private void updateSwitchView(String flag) {
        mIvSetOpen.setVisibility(flag.equals("1") ? View.VISIBLE : View.GONE);
        mIvSetClose.setVisibility(flag.equals("2") ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.rl_generic_back, R.id.rl_set_open, R.id.rl_set_close,R.id.tv_set_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_generic_back:
                finish();
                break;
            case R.id.rl_set_open:
                selectedStatus = "1";
                updateSwitchView(selectedStatus);
                break;
            case R.id.rl_set_close:
                selectedStatus = "2";
                updateSwitchView(selectedStatus);
                break;
            // setEmail changes AppModel in memory only, and saveToCache must follow it for the
            // choice to survive a restart; finish runs after both.
            case R.id.tv_set_save:
                AppModel.getInstance().setEmail(selectedStatus);
                AppModel.getInstance().saveToCache();
                finish();
                break;
        }
    }

}
