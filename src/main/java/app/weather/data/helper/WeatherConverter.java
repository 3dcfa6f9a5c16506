/*
 * Rebuilds a weather result from a cached row by copying its city id, city name, temperature,
 * condition and update time, in that order.
 */
package app.weather.data.helper;

import com.weathersdk.weather.domain.model.db.weather.DbWeatherResultBean;
import com.weathersdk.weather.domain.model.weather.WeatherResultBean;

/**
 * Turns a cached weather row back into a weather result.
 */
public final class WeatherConverter {
    private WeatherConverter() {
    }

    public static WeatherResultBean convert(DbWeatherResultBean row) {
        return new WeatherResultBean(row.getCityId(), row.getCityName(), row.getTemperature(), row.getCondition(),
                row.getUpdateTime());
    }
}
