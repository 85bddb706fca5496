/*
 * A province entry carrying its list of LineEntity servers, with a show flag that is not
 * annotated. getTarget overrides the BaseIndexPinyinBean hook and returns the province name.
 */
package com.tormenia.proxy.model;

import com.google.gson.annotations.SerializedName;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.List;

public class ProvinceEnetity extends BaseIndexPinyinBean {


    @SerializedName("province")
    public String province;

    private boolean isShow;

    @SerializedName("serv_list")
    private List<LineEntity> servList;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * A null list yields a fresh empty ArrayList that is not stored, so items added to the
     * returned list are lost; call setServList to keep them.
     */
    public List<LineEntity> getServList() {
        if (servList == null) {
            return new ArrayList<>();
        }

        return servList;
    }

    public void setServList(List<LineEntity> servList) {
        this.servList = servList;
    }

    /**
     * Returns the raw field, so it can be null in cases where getProvince would give "".
     */
    @Override
    public String getTarget() {
        return province;
    }
}
