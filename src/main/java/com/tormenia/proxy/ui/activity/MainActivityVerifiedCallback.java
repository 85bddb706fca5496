/*
 * After a verification status request, decides whether to show the verification dialog and records
 * the outcome in preferences: verified_show keeps the date the dialog was last shown,
 * verified_status "true" or "false". The reply is parsed as a typed model with a raw fallback.
 * When constraint is "true" only an approved personal or company record avoids the dialog;
 * otherwise a dialog already shown today also does. Any exception in the decision is logged and
 * swallowed.
 */
package com.tormenia.proxy.ui.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.orhanobut.logger.Logger;
import com.tormenia.proxy.api.network.LoadingStringCallback;
import com.tormenia.proxy.helper.UIHelper;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.VerifiedStatuEntity;
import com.tormenia.proxy.utils.common.DateUtils;
import com.tormenia.proxy.utils.common.PreferenceHelper;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

class MainActivityVerifiedCallback extends LoadingStringCallback {
     final MainActivity activity;

     MainActivityVerifiedCallback(MainActivity activity, Activity act, String loadingTitle, boolean netRequest) {
        super(act, loadingTitle, netRequest);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        handleVerifiedResponse(s, call, response);
    }

    public void handleVerifiedResponse(String s, Call call, Response response) {
        Gson gson = new Gson();
        Type type = new MainActivityVerifiedResponseType().getType();
        BaseModel<VerifiedStatuEntity> verifiedBase;
        try {
            verifiedBase = gson.fromJson(s, type);
        } catch (JsonSyntaxException ex) {
            verifiedBase = gson.fromJson(s, BaseModel.class);
        }
        // Data that did not parse as the entity (the raw fallback) counts as no data.
        VerifiedStatuEntity verifiedData = verifiedBase.getData() instanceof VerifiedStatuEntity ? verifiedBase.getData() : null;
        try {
            // Both dates are yyyy-MM-dd strings, so comparing them as strings orders them as
            // dates.
            String lastSubDate = PreferenceHelper.getInstance(activity).getString("verified_show", "");
            String nowSubDate = DateUtils.formatDate(String.valueOf(System.currentTimeMillis()), "yyyy-MM-dd");
            if (verifiedData == null || verifiedData.getData() == null) {
                // With no entity the activity's previous verifiedStatus is kept; with an entity
                // but no inner data its constraint is taken.
                activity.verifiedStatus = verifiedData == null ? activity.verifiedStatus : verifiedData.getConstraint();
                UIHelper.showVerifiedDialog(activity, activity.verifiedStatus);
                // Storing today's date lets the non-constraint branch below skip the dialog for
                // the rest of the day.
                PreferenceHelper.getInstance(activity).putString("verified_show", nowSubDate);
                PreferenceHelper.getInstance(activity).putString("verified_status", "false");
            } else {
                if (TextUtils.equals(verifiedData.getConstraint(), "true")) {
                    // && binds tighter than ||, so either a personal record with status 1 or a
                    // company record with status 1 passes.
                    if (verifiedData.getData().getPersonal() != null && verifiedData.getData().getPersonal().getStatus() == 1
                            || verifiedData.getData().getCompany() != null && verifiedData.getData().getCompany().getStatus() == 1) {
                        PreferenceHelper.getInstance(activity).putString("verified_status", "true");
                    } else {
                        activity.verifiedStatus = verifiedData.getConstraint();
                        UIHelper.showVerifiedDialog(activity, activity.verifiedStatus);
                        PreferenceHelper.getInstance(activity).putString("verified_show", nowSubDate);
                        PreferenceHelper.getInstance(activity).putString("verified_status", "false");
                    }
                } else {
                    // A stored date equal to today compares as 0 and suppresses the dialog; an
                    // empty value skips the date test and leaves only the two record checks.
                    if (!TextUtils.isEmpty(lastSubDate) && lastSubDate.compareTo(nowSubDate) >= 0
                            || verifiedData.getData().getPersonal() != null && verifiedData.getData().getPersonal().getStatus() == 1
                            || verifiedData.getData().getCompany() != null && verifiedData.getData().getCompany().getStatus() == 1) {
                        PreferenceHelper.getInstance(activity).putString("verified_status", "true");
                    } else {
                        // Same dialog path as the constraint branch: show it, store today's date
                        // and mark the status "false".
                        activity.verifiedStatus = verifiedData.getConstraint();
                        UIHelper.showVerifiedDialog(activity, activity.verifiedStatus);
                        PreferenceHelper.getInstance(activity).putString("verified_show", nowSubDate);
                        PreferenceHelper.getInstance(activity).putString("verified_status", "false");
                    }
                }
            }
        } catch (Exception e) {
            // Failures are logged at debug level and the callback returns normally, so some
            // preference writes may already have happened.
            Logger.d(e.getMessage(), new Object[0]);
        }
    }
}
