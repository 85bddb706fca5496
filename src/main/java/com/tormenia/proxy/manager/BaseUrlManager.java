/*
 * Keeps the list of server hosts in SharedPreferences and derives from it the site root and API
 * root URLs, which are cached in static fields. saveBaseUrlList must have stored a list before
 * getApiUrl or selectBaseUrl is called.
 */
package com.tormenia.proxy.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.tormenia.proxy.AppContext;

import java.util.List;

public class BaseUrlManager {

    private static String apiBaseUrl;

    /**
     * Read when the class is first loaded, so AppContext must already exist by then.
     */
    private static Context appContext = AppContext.getInstance();

    public static String baseUrl;

    public static void saveBaseUrlList(List<String> urlList) {
        SharedPreferences urlPreferences = appContext.getSharedPreferences("sp_base_url", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String listStr = gson.toJson(urlList);
        urlPreferences.edit().putString("sp_base_url_list", listStr).apply();
    }

    public static String getApiUrl() {
        if (apiBaseUrl == null) {
            synchronized (BaseUrlManager.class) {
                SharedPreferences urlPreferences = appContext.getSharedPreferences("sp_base_url", Context.MODE_PRIVATE);
                String baseUrlList = urlPreferences.getString("sp_base_url_list", "");
                Gson gson = new Gson();
                List<String> urlList = gson.fromJson(baseUrlList, new ApiUrlListTypeToken().getType());
                double random = Math.random();
                int selectIndex = (int) (random *  urlList.size());
                baseUrl = "http://" + urlList.get(0) + "/";
                apiBaseUrl = "http://" + urlList.get(0) + "/api/";
            }
        }
        return apiBaseUrl;
    }

    /**
     * Replaces both cached roots with the entry at selectIndex. The index must lie between 0 and
     * the list size minus one, or get throws IndexOutOfBoundsException. Saving a new list later
     * does not change the cached roots.
     */
    public static void selectBaseUrl(int selectIndex){
        SharedPreferences urlPreferences = appContext.getSharedPreferences("sp_base_url", Context.MODE_PRIVATE);
        String baseUrlList = urlPreferences.getString("sp_base_url_list", "");
        Gson gson = new Gson();
        List<String> urlList = gson.fromJson(baseUrlList, new SelectedUrlListTypeToken().getType());
        double random = Math.random();
        urlList.size();
        baseUrl = "http://" + urlList.get(selectIndex) + "/";
        apiBaseUrl = "http://" + urlList.get(selectIndex) + "/api/";
    }

}
