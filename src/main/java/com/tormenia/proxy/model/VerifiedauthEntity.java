/*
 * Serializable holder for a certification id and a url, both plain strings with no defaults, so
 * either getter may return null.
 */
package com.tormenia.proxy.model;

import java.io.Serializable;

public class VerifiedauthEntity implements Serializable
{
    private String certify_id;
    private String url;

    public String getCertify_id()
    {
        return certify_id;
    }

    public void setCertify_id(String certify_id)
    {
        this.certify_id = certify_id;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }
}
