/*
 * One type serves at two levels: an outer object can carry provList, whose entries each hold their
 * own provName and citys list of CityBean. Nothing limits the nesting depth or stops both lists
 * being filled on one object.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;
import java.util.ArrayList;

public class CitysInfo implements Serializable {
    private String provName;
    private ArrayList<CityBean> citys;
    private ArrayList<CitysInfo> provList;

    public String getProvName() {
        return provName;
    }

    public void setProvName(String provName) {
        this.provName = provName;
    }

    public ArrayList<CityBean> getCitys() {
        return citys;
    }

    public void setCitys(ArrayList<CityBean> citys) {
        this.citys = citys;
    }

    public ArrayList<CitysInfo> getProvList() {
        return provList;
    }

    public void setProvList(ArrayList<CitysInfo> provList) {
        this.provList = provList;
    }
}
