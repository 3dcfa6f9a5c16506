// Stand-in for the weather SDK: the current weather of one city.
package com.weathersdk.weather.domain.model.weather;

public class WeatherResultBean {
    private final long cityId;
    private final String cityName;
    private final int temperature;
    private final String condition;
    private final long updateTime;

    public WeatherResultBean(long cityId, String cityName, int temperature, String condition, long updateTime) {
        this.cityId = cityId;
        this.cityName = cityName;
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

    /** Degrees Celsius. */
    public int getTemperature() {
        return temperature;
    }

    /** "Sunny", "Cloudy", "Rain" or "Snow". */
    public String getCondition() {
        return condition;
    }

    /** When the server computed it, in ms since the epoch. */
    public long getUpdateTime() {
        return updateTime;
    }
}
