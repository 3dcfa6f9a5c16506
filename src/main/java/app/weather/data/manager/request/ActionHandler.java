package app.weather.data.manager.request;

import android.content.Context;

import com.weathersdk.ServerException;
import com.weathersdk.weather.domain.model.BasicModel;
import com.weathersdk.weather.domain.model.city.CityInfo;
import com.weathersdk.weather.utils.WeatherServer;

import app.weather.data.helper.thread.TaskExecutor;
import app.weather.data.manager.WeatherCallback;

/**
 * The weather request: the weather of the asked city, else of the city nearest the asked place, else of the
 * device's IP place. The callback runs on the worker thread.
 */
public final class ActionHandler {
    private final Context context;

    public ActionHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    public void fetchWeather(final WeatherCallback callback, final CityInfo info, BasicModel model) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    long cityId;
                    if (info != null && info.getCityId() != 0) {
                        cityId = info.getCityId();
                    } else if (info != null && (info.getLat() != 0 || info.getLon() != 0)) {
                        cityId = WeatherServer.cityByLocation(context, info.getLat(), info.getLon()).getCityId();
                    } else {
                        cityId = WeatherServer.cityByIp(context).getCityId();
                    }
                    callback.onSuccess(WeatherServer.weather(cityId));
                } catch (ServerException e) {
                    callback.onFailure(e);
                }
            }
        });
    }
}
