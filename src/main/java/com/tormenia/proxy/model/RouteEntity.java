package com.tormenia.proxy.model;

/**
 * Public-field route record; the port is held as a String, not a number.
 */
public class RouteEntity {
    public int routeId;

    public boolean isUdp;

    public String serverIp;

    public String serverPort;
}
