/*
 * Holds a set of service addresses and account text fields that Gson fills from one JSON object.
 * The @SerializedName keys decide which JSON key lands in each field, so renaming a Java field
 * keeps parsing intact, but editing an annotation changes which key is read. Every getter returns
 * the stored value unchanged except getGoApiUrl and getGoStaticUrl, which turn a missing value
 * into an empty string. toString prints all fourteen raw fields, so the two go URLs show as null
 * there even though their getters return "".
 */
package com.tormenia.proxy.model;

import com.google.gson.annotations.SerializedName;

public class AppEntity
{

    /**
     * The JSON key differs from the field name, so the annotation, not the field name, must match
     * the server's spelling.
     */
    @SerializedName("yz_agreement_url")
    private String agreementUrl;

    /**
     * Keys such as "buyurl" are lowercase with no separator, while "yz_agreement_url" and
     * "go_api_url" use underscores; each annotation must match its key exactly, case included.
     */
    @SerializedName("buyurl")
    private String buyUrl;

    @SerializedName("helpurl")
    private String helpUrl;

    @SerializedName("indexurl")
    private String indexUrl;

    @SerializedName("activityurl")
    private String activityUrl;

    @SerializedName("ucenterurl")
    private String ucenterUrl;

    @SerializedName("abouturl")
    private String aboutUrl;

    /**
     * With no annotation, Gson reads the key spelled exactly like the field name; records and
     * terminal below work the same way.
     */
    private String allowance;

    private String records;

    @SerializedName("user_record")
    private String userRecord;

    @SerializedName("service_url")
    private String serviceUrl;

    private String terminal;

    @SerializedName("go_api_url")
    private String goApiUrl;
    @SerializedName("go_static_url")
    private String goStaticUrl;

    /**
     * From here down to getServiceUrl, getters hand back null when the key was absent or JSON
     * null.
     */
    public String getAgreementUrl()
    {
        return agreementUrl;
    }

    public void setAgreementUrl(String agreementUrl)
    {
        this.agreementUrl = agreementUrl;
    }

    public String getBuyUrl()
    {
        return buyUrl;
    }

    public void setBuyUrl(String buyUrl)
    {
        this.buyUrl = buyUrl;
    }

    public String getHelpUrl()
    {
        return helpUrl;
    }

    public void setHelpUrl(String helpUrl)
    {
        this.helpUrl = helpUrl;
    }

    public String getIndexUrl()
    {
        return indexUrl;
    }

    public void setIndexUrl(String indexUrl)
    {
        this.indexUrl = indexUrl;
    }

    public String getActivityUrl()
    {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl)
    {
        this.activityUrl = activityUrl;
    }

    public String getUcenterUrl()
    {
        return ucenterUrl;
    }

    public void setUcenterUrl(String ucenterUrl)
    {
        this.ucenterUrl = ucenterUrl;
    }

    public String getAboutUrl()
    {
        return aboutUrl;
    }

    public void setAboutUrl(String aboutUrl)
    {
        this.aboutUrl = aboutUrl;
    }

    public String getAllowance()
    {
        return allowance;
    }

    public void setAllowance(String allowance)
    {
        this.allowance = allowance;
    }

    public String getRecords()
    {
        return records;
    }

    public void setRecords(String records)
    {
        this.records = records;
    }

    public String getUserRecord()
    {
        return userRecord;
    }

    public void setUserRecord(String userRecord)
    {
        this.userRecord = userRecord;
    }

    public String getTerminal()
    {
        return terminal;
    }

    public void setTerminal(String terminal)
    {
        this.terminal = terminal;
    }

    public String getServiceUrl()
    {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl)
    {
        this.serviceUrl = serviceUrl;
    }

    /**
     * Both an absent key and a JSON null leave the field null, and this getter maps either case to
     * "", so callers can concatenate or call isEmpty without a null check.
     */
    public  String getGoApiUrl()
    {
        return goApiUrl == null ? "" : goApiUrl;
    }

    public void setGoApiUrl(String goApiUrl)
    {
        this.goApiUrl = goApiUrl;
    }

    /**
     * Applies the same null-to-empty rule as getGoApiUrl.
     */
    public String getGoStaticUrl()
    {
        return goStaticUrl == null ? "" : goStaticUrl;
    }

    public void setGoStaticUrl(String goStaticUrl)
    {
        this.goStaticUrl = goStaticUrl;
    }

    @Override
    public String toString() {
        return "AppEntity{" +
                "buyUrl='" + buyUrl + '\'' +
                ", helpUrl='" + helpUrl + '\'' +
                ", indexUrl='" + indexUrl + '\'' +
                ", activityUrl='" + activityUrl + '\'' +
                ", ucenterUrl='" + ucenterUrl + '\'' +
                ", aboutUrl='" + aboutUrl + '\'' +
                ", allowance='" + allowance + '\'' +
                ", records='" + records + '\'' +
                ", userRecord='" + userRecord + '\'' +
                ", agreementUrl='" + agreementUrl + '\'' +
                ", serviceUrl='" + serviceUrl + '\'' +
                ", terminal='" + terminal + '\'' +
                ", goApiUrl='" + goApiUrl + '\'' +
                ", goStaticUrl='" + goStaticUrl + '\'' +
                '}';
    }
}
