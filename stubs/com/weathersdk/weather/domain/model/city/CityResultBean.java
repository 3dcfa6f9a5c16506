// Stand-in for the weather SDK: a city the server found.
package com.weathersdk.weather.domain.model.city;

public class CityResultBean {
    private final long cityId;
    private final String name;
    private final double lat;
    private final double lon;

    public CityResultBean(long cityId, String name, double lat, double lon) {
        this.cityId = cityId;
        this.name = name;
        this.lat = lat;
        this.lon = lon;
    }

    public long getCityId() {
        return cityId;
    }

    public String getName() {
        return name;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
