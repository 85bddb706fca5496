package com.tormenia.proxy.robust;

import com.tormenia.proxy.model.RobustBean;

/**
 * Answer of PatchLoader: the newest patch the server offers, or why there is none.
 */
public interface PatchCallback {
    void onPatchAvailable(RobustBean.RetDataBean data, String info);

    void onPatchFailed(String info);
}
