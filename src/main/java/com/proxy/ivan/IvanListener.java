package com.proxy.ivan;

/**
 * Receives proxy states on the main thread: 0 disconnected, 1 connecting, 2 connected,
 * 3 disconnecting, 4 timeout. The error may be null.
 */
public interface IvanListener {
    void proxyState(int state, IvanError error);
}
