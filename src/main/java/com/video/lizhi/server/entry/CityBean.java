/*
 * Pairs a city code with a city name as two strings; both start null, and the setters store any
 * value, empty included, without checks.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;

public class CityBean implements Serializable {
    private String cityCode;
    private String cityName;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
