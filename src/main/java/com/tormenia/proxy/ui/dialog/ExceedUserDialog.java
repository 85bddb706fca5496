/*
 * Shows a full-screen dialog listing online users. The constructor builds and shows the dialog,
 * sizes its window and sets the layout. It also wires the cancel text to
 * LoginRedirectClickListener, then calls initList, which binds the users to an OnlineUserAdapter
 * and attaches ExceedUserOfflineListener. clearSession posts a session clear for one user, and
 * LogoutCallback handles the reply.
 */
package com.tormenia.proxy.ui.dialog;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.HeaderFactory;
import com.tormenia.proxy.R;
import com.tormenia.proxy.model.ExceedUserEnetity;
import com.tormenia.proxy.ui.adapter.OnlineUserAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ExceedUserDialog {


    /**
     * The dialog.
     */
    private AlertDialog dialog;
    /**
     * The Activity
     */
    Activity activity;
    /**
     * The Title.
     */
    String title;
    private TextView cancelText;
    private OnlineUserAdapter adapter;
    List<ExceedUserEnetity> users = new ArrayList<>();

    private RecyclerView recyclerView;
    /**
     * The Mode
     */
    String mode;

    /**
     * Instantiates a new dialog listing the online users.
     *
     * @param activity  the activity
     * @param title     the title
     * @param users     the users
     * @param canCancel 0 makes the dialog not cancelable
     * @param mode      the mode
     */
    public ExceedUserDialog(Activity activity, String title, List<ExceedUserEnetity> users, int canCancel, String mode) {
        dialog = new AlertDialog.Builder(activity, R.style.loading_dialog).create();
        // The dialog is shown before its window is configured, because AlertDialog installs its
        // own content when first shown; that would replace a layout set earlier.
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_hint);
        cancelText = window.findViewById(R.id.tv_out_cancel);
        // The caller's list is stored by reference, replacing the field's initial empty list.
        this.users = users;
        this.activity = activity;
        this.title = title;
        this.mode = mode;
        // Only 0 blocks both back-press and outside taps; any other value, such as 1 or -1, allows
        // both.
        if (canCancel == 0) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        } else {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }
        this.recyclerView = window.findViewById(R.id.rv_hint_ip);

        cancelText.setOnClickListener(new LoginRedirectClickListener(this, mode, activity));

        initList();
    }

    /**
     * Init.
     */
    public void initList() {
        adapter = new OnlineUserAdapter(users, "1");

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // Needs recyclerView already found by the constructor; calling initList again would add a
        // second touch listener to the same view.
        recyclerView.addOnItemTouchListener(new ExceedUserOfflineListener(this));
    }

    /**
     * Close.
     */
    public void close() {
        dialog.dismiss();
    }

    /**
     * Clear session.
     *
     * @param entity the entity
     */
    final void clearSession(ExceedUserEnetity entity) {
        // The request body is a JSON object built from the chosen entry's session_id and username.
        HashMap params = new HashMap();
        params.put("session_id", entity.getSession_id());
        params.put("username", entity.getUsername());
        JSONObject json = new JSONObject(params);
        // These are set as common OkGo headers, so they also apply to later requests, not just
        // this one.
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createHeaders(this.activity));
        // The path is appended to the configured server URL, and the request is tagged with the
        // activity so it can be cancelled by that tag.
        OkGo.post(AppContext.getInstance().
                getServerUrl() + "client/clear_session").tag(this.activity).upJson(json.toString()).execute(new LogoutCallback(this));
    }


}
