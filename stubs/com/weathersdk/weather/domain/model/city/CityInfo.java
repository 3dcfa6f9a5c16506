// Stand-in for the weather SDK: what a weather request asks for (a city id, or a place by coordinates).
package com.weathersdk.weather.domain.model.city;

import android.location.Location;

public class CityInfo {
    private long cityId;
    private double lat;
    private double lon;
    private Location location;

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
