package app.weather.data.manager.fallback;

import android.content.Context;

import com.weathersdk.ServerException;
import com.weathersdk.weather.domain.model.BasicModel;
import com.weathersdk.weather.domain.model.city.CityInfo;
import com.weathersdk.weather.utils.WeatherServer;

import app.weather.data.helper.thread.TaskExecutor;
import app.weather.data.manager.WeatherCallback;

/**
 * The fallback weather request, for when the weather request failed: it asks by place only, the city nearest the
 * asked place, else the device's IP place. The callback runs on the worker thread.
 */
public final class Request {
    private final Context context;

    public Request(Context context) {
        this.context = context.getApplicationContext();
    }

    public void fetchWeather(final WeatherCallback callback, final CityInfo info, BasicModel model) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    long cityId = info != null && (info.getLat() != 0 || info.getLon() != 0)
                            ? WeatherServer.cityByLocation(context, info.getLat(), info.getLon()).getCityId()
                            : WeatherServer.cityByIp(context).getCityId();
                    callback.onSuccess(WeatherServer.weather(cityId));
                } catch (ServerException e) {
                    callback.onFailure(e);
                }
            }
        });
    }
}
