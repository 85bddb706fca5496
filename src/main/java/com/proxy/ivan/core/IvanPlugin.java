package com.proxy.ivan.core;

import com.proxy.ivan.IvanError;
import com.proxy.ivan.IvanService;

/**
 * One way of running a proxy session inside IvanService.
 */
public interface IvanPlugin {
    void initConfig(IvanProxyCfg cfg, IvanService ivanService, IvanCallback ivanCallback);

    void updateConnectState(int state, IvanError err);

    void startProxy();

    void stopPoxy();

    void switchPoxy();

    void reconnect();
}
