/*
 * Runs each lookup on the shared single weather thread, so requests queue behind other weather
 * work. The outcome, success or failure, is posted to the main looper. The city id string is
 * parsed before the server call, so a malformed id reaches onFailure the same way a server error
 * does.
 */
package app.weather.data.manager.city;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.weathersdk.IWeatherCallBack;
import com.weathersdk.ServerException;
import com.weathersdk.weather.domain.model.weather.WeatherResultBean;
import com.weathersdk.weather.utils.WeatherServer;

import app.weather.data.helper.thread.TaskExecutor;

/**
 * The weather of one city by its id; the callback runs on the main thread.
 */
public final class CityWeatherRequest {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Nothing from the context is kept.
     */
    public CityWeatherRequest(Context context) {
    }

    public void fetchWeatherByCity(final IWeatherCallBack.IWeatherInfo callback, final String cityId) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final WeatherResultBean result = WeatherServer.weather(parseId(cityId));
                    mainHandler.post(() -> callback.onSuccess(result));
                } catch (final ServerException e) {
                    mainHandler.post(() -> callback.onFailure(e));
                }
            }
        });
    }

    /**
     * Long.parseLong throws on null, empty, non-digit or out-of-range text (for example "12a" or
     * ""). Rethrowing it as a ServerException with the id in the message sends it down the same
     * catch in fetchWeatherByCity.
     */
    private static long parseId(String cityId) throws ServerException {
        try {
            return Long.parseLong(cityId);
        } catch (NumberFormatException e) {
            throw new ServerException("bad city id " + cityId);
        }
    }
}
