/*
 * Parses the IP lookup reply into an IpEnetity, stores its address on the fragment and shows it
 * with province and city. A missing or unparsable reply, or a request error, asks the fragment's
 * handler for message 10004 one second later.
 */
package com.tormenia.proxy.ui.fragment;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.model.IpEnetity;

import okhttp3.Call;
import okhttp3.Response;

class IpResolveCallback extends StringCallback{
        final HomeFragment fragment;

        IpResolveCallback(HomeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(String s, Call request, Response response) {
            handleIpResponse(s, request, response);
        }

        public void handleIpResponse(String s, Call request, Response response) {
            Gson gson = new Gson();
            IpEnetity model = null;
            try {
                // If the TypeToken parse throws, a second parse against the class is tried; a
                // failure there leaves model null.
                model = gson.fromJson(s, new IpTypeToken(this).getType());
            } catch (Exception e) {
                try {
                    model = gson.fromJson(s, IpEnetity.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Gson returns null for an empty body, so an empty reply takes the retry branch as
            // well.
            if (null != model) {
                fragment.pendingParam = model.getIp();
                fragment.mTvReplaceIp.setText("参考归属地: " + fragment.pendingParam + "   " + model.getmProvince() + model.getmCity());
            } else {
                fragment.handler.sendEmptyMessageDelayed(10004, 1000);
            }
        }

        @Override
        public void onError(Call request, Response response, Exception e) {
            super.onError(request, response, e);
            // Same 1000 ms message 10004 as an unparsable reply, so both failures are handled
            // alike.
            fragment.handler.sendEmptyMessageDelayed(10004, 1000);
        }
    }
