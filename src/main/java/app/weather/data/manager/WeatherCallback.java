/*
 * Reports a weather fetch: a WeatherResultBean on success, a ServerException on failure.
 */
package app.weather.data.manager;

import com.weathersdk.ServerException;
import com.weathersdk.weather.domain.model.weather.WeatherResultBean;

public interface WeatherCallback {

    void onSuccess(WeatherResultBean resultBean);

    void onFailure(ServerException e);
}
