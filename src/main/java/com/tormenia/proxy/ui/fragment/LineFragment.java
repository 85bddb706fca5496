/*
 * Loads the provinces for the given line kind and type from the server and shows them as
 * expandable rows, each holding one child view per city or per line. onCreateView reads the
 * arguments, sets up the adapter and the random-area button, and starts the request, and the reply
 * replaces the province list in place. A tap on a province flips its show flag and rebinds all
 * rows. A tap on a child calls pickLine, which either posts the line and finishes the activity or
 * starts LineActivity. Requests are tagged with the fragment and cancelled in onDestroy.
 */
package com.tormenia.proxy.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.HeaderFactory;
import com.tormenia.proxy.R;
import com.tormenia.proxy.event.LineEvent;
import com.tormenia.proxy.event.MainTabEvent;
import com.tormenia.proxy.manager.LoginManager;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.LineEntity;
import com.tormenia.proxy.model.ProvinceEnetity;
import com.tormenia.proxy.ui.activity.LineActivity;
import com.tormenia.proxy.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Provinces with their lines (isStatic "false": dynamic lines, "true": static lines; type is the
 * server's line type). A province row opens its cities (dynamic) or lines (static). A dynamic city
 * leads to LineActivity for that city's servers; a static line is picked at once (LineEvent with
 * isStatic "true") and the screen closes. "随机地区" on top goes back to the server's random line.
 */
public class LineFragment extends Fragment {
    /**
     * Final so that the adapter, built on this list, always sees the same object; each update
     * clears the list and refills it.
     */
    private final List<ProvinceEnetity> provinces = new ArrayList<>();
    private ProvinceAdapter adapter;
    private String isStatic;
    private String type;

    public static LineFragment newInstance(String isStatic, String type) {
        LineFragment fragment = new LineFragment();
        Bundle bundle = new Bundle();
        bundle.putString("is_static", isStatic);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isStatic = getArguments().getString("is_static");
        type = getArguments().getString("type");
        View view = inflater.inflate(R.layout.fragment_line, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_line_province);
        adapter = new ProvinceAdapter(provinces);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.tv_line_random).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MainTabEvent(true, true, false));
                getActivity().finish();
            }
        });
        loadProvinces();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    private void loadProvinces() {
        // The request body is JSON built from this map: the session id, platform "android",
        // is_static and type.
        HashMap<String, String> params = new HashMap<>();
        params.put("session_id", LoginManager.getInstance().getSessionId());
        params.put("platform", "android");
        params.put("is_static", isStatic);
        params.put("type", type);
        // OkGo keeps common headers on its shared instance, so they are refreshed before this
        // request and also stay for later ones.
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(getActivity()));
        OkGo.<String>post(AppContext.getInstance().getServerUrl() + "server/get_province_list").tag(this)
                .upJson(new JSONObject(params).toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        BaseModel<List<ProvinceEnetity>> model = new Gson().fromJson(body,
                                new TypeToken<BaseModel<List<ProvinceEnetity>>>() { }.getType());
                        // Success needs ret "0" and a non-null data list. Anything else shows the
                        // server's msg and leaves the current list as it was.
                        if (model.getRet().equals("0") && model.getData() != null) {
                            provinces.clear();
                            provinces.addAll(model.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(model.getMsg());
                        }
                    }
                });
    }

    private void pickLine(ProvinceEnetity province, LineEntity line) {
        // Only "true" counts as static; null or any other value takes the LineActivity path.
        if ("true".equals(isStatic)) {
            // Province and city come from the row and the line, and ip, id and agreement type from
            // the line itself; the last two constructor arguments are fixed.
            LineEvent event = new LineEvent(province.getProvince(), line.getCity(), line.getIp(), line.getId(), line.getAgreeType(), "1", null);
            event.setIsStatic(isStatic);
            EventBus.getDefault().post(event);
            getActivity().finish();
        } else {
            // For dynamic lines only the province and city are passed on; the particular line
            // given to this method is not used.
            Intent intent = new Intent(getActivity(), LineActivity.class);
            intent.putExtra("province", province.getProvince());
            intent.putExtra("city", line.getCity());
            startActivity(intent);
        }
    }

    /** Province rows; an opened row (show flag) lists its cities or static lines. */
    class ProvinceAdapter extends BaseQuickAdapter<ProvinceEnetity, BaseViewHolder> {
        ProvinceAdapter(List<ProvinceEnetity> data) {
            super(R.layout.item_line_province, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ProvinceEnetity item) {
            helper.setText(R.id.tv_province_name, item.getProvince());
            // The listener is set on each bind so that it always acts on the item the row now
            // shows.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    item.setShow(!item.isShow());
                    // notifyDataSetChanged rebinds every row, and because convert rebuilds a row's
                    // children, this is how the toggled row gains or loses its list.
                    notifyDataSetChanged();
                }
            });
            LinearLayout lines = helper.getView(R.id.ll_province_lines);
            // Rows are recycled, so children added for an earlier item must be removed before this
            // item's children are built.
            lines.removeAllViews();
            lines.setVisibility(item.isShow() ? View.VISIBLE : View.GONE);
            if (!item.isShow()) {
                return;
            }
            Set<String> cities = new LinkedHashSet<>();
            for (final LineEntity line : item.getServList()) {
                boolean single = "true".equals(isStatic);
                // Dynamic mode keeps one child per city: the set rejects a city it has already
                // seen, so the first line for that city in server order is kept. Example: lines A
                // and B in city X and line C in city Y give two children, X bound to A and Y bound
                // to C.
                if (!single && !cities.add(line.getCity())) {
                    continue;
                }
                TextView text = (TextView) LayoutInflater.from(helper.itemView.getContext())
                        .inflate(R.layout.item_line_city, lines, false);
                // Static mode shows every line as its city and line name separated by a space;
                // dynamic mode shows the city alone.
                text.setText(single ? line.getCity() + " " + line.getName() : line.getCity());
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // item and line are captured separately for each child, so each child
                        // picks its own province and line.
                        pickLine(item, line);
                    }
                });
                lines.addView(text);
            }
        }
    }
}
