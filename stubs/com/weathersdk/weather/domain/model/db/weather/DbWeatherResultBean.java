// Stand-in for the weather SDK: one cached weather row of its database.
package com.weathersdk.weather.domain.model.db.weather;

public class DbWeatherResultBean {
    private final long cityId;
    private final String cityName;
    private final double lat;
    private final double lon;
    private final int temperature;
    private final String condition;
    private final long updateTime;

    public DbWeatherResultBean(long cityId, String cityName, double lat, double lon, int temperature, String condition,
            long updateTime) {
        this.cityId = cityId;
        this.cityName = cityName;
        this.lat = lat;
        this.lon = lon;
        this.temperature = temperature;
        this.condition = condition;
        this.updateTime = updateTime;
    }

    public long getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    /** Where the device was when the weather was asked for (0 when it was asked by city or IP). */
    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public int getTemperature() {
        return temperature;
    }

    public String getCondition() {
        return condition;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
