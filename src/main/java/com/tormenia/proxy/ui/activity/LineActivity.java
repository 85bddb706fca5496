/*
 * Lists server lines for a province and city passed as intent extras. onCreate reads both and
 * posts a request for page 1 of the server list; LineActivityServerCallback handles the reply and
 * receives this activity plus the two values. Requests are tagged with the activity so onDestroy
 * can cancel any still pending.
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
import com.lzy.okgo.model.HttpHeaders;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.HeaderFactory;
import com.tormenia.proxy.R;
import com.tormenia.proxy.model.LineEntity;
import com.tormenia.proxy.ui.adapter.LineAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class LineActivity extends BaseActivity {

  @BindView(R.id.rl_generic_back)
  RelativeLayout mRlGenericBack;
  @BindView(R.id.tv_generic_title)
  TextView mTvGenericTitle;
  @BindView(R.id.rv_line)
  RecyclerView mRvLine;
  LineAdapter adapter;
  /**
   * Backing list of LineEntity items for the adapter; nothing in this class adds to it.
   */
  List<LineEntity> lines = new ArrayList<>();
  private String province;
  private String city;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_line_line);
    ButterKnife.bind(this);
    Bundle bundle = getIntent().getExtras();
    // Without extras no request is sent and the list stays empty; the title is set in both cases.
    if (bundle != null) {
      province = bundle.getString("province");
      city = bundle.getString("city");
      requestServerList(province, city);
    }
    initTitle();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Cancels every OkGo request carrying this activity as its tag, so pending server list calls
    // stop once the screen is gone.
    OkGo.getInstance().cancelTag(this);
  }

  public void initTitle() {
    mTvGenericTitle.setText("线路选择");
  }

  @OnClick(R.id.rl_generic_back)
  public void onClick() {
    onBackPressed();
  }

  public void requestServerList(final String province, final String city) {
    HashMap<String, String> map = new HashMap<>();
    // Only page 1 is requested; keyword and sort are sent as empty strings.
    map.put("page", "1");
    map.put("keyword", "");
    map.put("province", province);
    map.put("city", city);
    map.put("sort", "");
    map.put("platform", "android");
    JSONObject jsonObject = new JSONObject(map);
    // Session headers go into OkGo's shared common headers, so they also travel with later
    // requests made through the same instance, not just this one.
    HttpHeaders headers = HeaderFactory.createSessionHeaders(this);
    OkGo.getInstance().addCommonHeaders(headers);
    OkGo.<String>post(AppContext.getInstance().getServerUrl()
        + "server/get_server_list").tag(this).upJson(jsonObject.toString())
        .execute(new LineActivityServerCallback(this,province,city));
  }
}
