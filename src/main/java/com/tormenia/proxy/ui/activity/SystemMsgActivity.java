/*
 * Lists system messages page by page in an expandable RecyclerView and marks them read on the
 * server. loadPage posts the page number to ucenter/msg_list through SystemMsgListCallback.
 * appendMessages turns each row into a Level0Item holding one ChildMsg, adds it to msgList and
 * copies msgList into displayList, the list the adapter draws. Every request first adds session
 * headers to OkGo's shared instance. Messages are marked read either all at once from the
 * title-bar button or one at a time when an ItemEvent arrives.
 */
package com.tormenia.proxy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.OkGo;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.HeaderFactory;
import com.tormenia.proxy.R;
import com.tormenia.proxy.event.ItemEvent;
import com.tormenia.proxy.model.ChildMsg;
import com.tormenia.proxy.model.Level0Item;
import com.tormenia.proxy.model.SystemMsgBean;
import com.tormenia.proxy.ui.adapter.SystemMsgAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemMsgActivity extends BaseActivity {

    @BindView(R.id.rl_generic_back)
    RelativeLayout mRlGenericBack;
    @BindView(R.id.tv_generic_title)
    TextView mTvGenericTitle;//顶部TextView
    @BindView(R.id.tv_set_read)
    TextView mTvSetRead;//已读TextView
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.tv_message_null)
    TextView mTvMessageNull;
    @BindView(R.id.springView)
    SpringView mSpringView;
    SystemMsgAdapter adapter;
    ArrayList<com.chad.library.adapter.base.entity.MultiItemEntity> msgList;
    /**
     * Number of the next page to ask for; appendMessages raises it only when a page brings rows.
     */
    int pageIndex = 1;
    /**
     * The adapter is built on this same list, so items added here appear after
     * notifyDataSetChanged.
     */
    ArrayList<com.chad.library.adapter.base.entity.MultiItemEntity> displayList = new ArrayList<>();

    public static Intent newIntent() {
        Intent intent = new Intent();
        Context context = AppContext.getInstance();
        intent.setClass(context, SystemMsgActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_msg);
        ButterKnife.bind(this);
        initViews();
        initListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen, so it asks for whatever page pageIndex points to at
        // that moment, not always page 1.
        loadPage(pageIndex);
    }

    private void initListeners() {
        mRlGenericBack.setOnClickListener(new SystemMsgBackListener(this));
        //初始化刷新控件
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setHeader(new com.liaoinstan.springview.container.DefaultHeader(this));
        mSpringView.setFooter(new com.liaoinstan.springview.container.DefaultFooter(this));
        mSpringView.setListener(new SystemMsgRefreshListener(this));
    }

    void loadPage(int page) {
        // Session headers go onto OkGo's shared instance before the post, since the request itself
        // sets only the page parameter.
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(this));
        OkGo.post(AppContext.getInstance().getServerUrl() + "ucenter/msg_list").params("page", String.valueOf(page)).execute(new SystemMsgListCallback(this, page));
    }

    void appendMessages(List<SystemMsgBean.RetDataBean> body) {
        // pageIndex starts at 1 and is increased before the test, so it is at least 2 here and
        // body.size() alone picks the branch.
        pageIndex += 1;
        if(pageIndex >=2 && body.size() > 0) {
            for (int i = 0; i < body.size(); i++) {
                Level0Item level0Item = new Level0Item();
                level0Item.setId(body.get(i).getMsg_id());
                level0Item.setTitle(body.get(i).getTitle());
                level0Item.setContent(body.get(i).getContent());
                level0Item.setReadFlag(body.get(i).getReadFlag());
                level0Item.setSend_date(body.get(i).getSend_date());

                ChildMsg childMsg = new ChildMsg();
                childMsg.setMsgId(body.get(i).getMsg_id());
                childMsg.setTitle(body.get(i).getTitle());
                childMsg.setContent(body.get(i).getContent());
                childMsg.setRead_flag(body.get(i).getReadFlag());
                childMsg.setSend_date(body.get(i).getSend_date());
                level0Item.addSubItem(childMsg);
                msgList.add(level0Item);
            }

            // msgList keeps every item built so far, and all of them are added to displayList on
            // each non-empty page.
            for (com.chad.library.adapter.base.entity.MultiItemEntity msgItem : msgList) {
                displayList.add(msgItem);
            }
            adapter.notifyDataSetChanged();
        }else if(pageIndex >=2 && body.size() <=0){
            pageIndex--;
        }

    }

    private void initViews() {
        mTvGenericTitle.setText("系统消息");
        msgList = new ArrayList<>();
        mRecycleview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SystemMsgAdapter(displayList);
        mRecycleview.setAdapter(adapter);
    }

    @OnClick(R.id.tv_set_read)
    public void onClick() {
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(this));
        // Posts read_flag with no msg_id, unlike markItemRead, which names one message.
        OkGo.post(AppContext.getInstance().getServerUrl() + "ucenter/read_flag").execute(new SystemMsgMarkReadCallback(SystemMsgActivity.this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ItemEvent event) {
       markItemRead(event.getItem(), event.getPosition());
    }

    private void markItemRead(Level0Item item, int position) {
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(this));
        // The item and its position go to the callback together with the msg_id of that item.
        OkGo.post(AppContext.getInstance().getServerUrl() + "ucenter/read_flag").params("msg_id", item.getId()).execute(new SystemMsgItemReadCallback(this, item, position));
    }
}
