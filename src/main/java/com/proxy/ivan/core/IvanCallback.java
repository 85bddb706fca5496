package com.proxy.ivan.core;

import com.proxy.ivan.IvanError;

/**
 * Carries states from the service side back to IvanMgr.
 */
public interface IvanCallback {
    void updateState(int state, IvanError e);
}
