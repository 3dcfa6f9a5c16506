/*
 * On the weather thread, parses the text into two doubles and asks the server for the nearest
 * city. Any malformed text becomes a ServerException naming the input, which goes to onFailure.
 */
package app.weather.data.manager.request;

import android.content.Context;

import com.weathersdk.ServerException;
import com.weathersdk.weather.domain.model.BasicModel;
import com.weathersdk.weather.utils.WeatherServer;

import app.weather.data.helper.thread.TaskExecutor;
import app.weather.data.manager.CityCallback;

/**
 * The city request: the city nearest a place given as "lat,lng". The callback runs on the worker thread.
 */
public final class CityRequest {
    private final Context context;

    public CityRequest(Context context) {
        this.context = context.getApplicationContext();
    }

    public void fetchCity(final CityCallback callback, final String latlng, BasicModel model) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // A null input becomes zero parts, so it fails the length check below like other
                // bad shapes.
                String[] parts = latlng == null ? new String[0] : latlng.split(",");
                try {
                    // Exactly two parts are needed. For example, "52.5, 13.4" splits into "52.5"
                    // and " 13.4", which are trimmed and parsed. "52.5" and "1,2,3" both fail
                    // here.
                    if (parts.length != 2) {
                        // Thrown so that a wrong shape and a non-numeric part share the one catch
                        // and the one failure message.
                        throw new NumberFormatException();
                    }
                    double lat = Double.parseDouble(parts[0].trim());
                    double lng = Double.parseDouble(parts[1].trim());
                    callback.onSuccess(WeatherServer.cityByLocation(context, lat, lng));
                } catch (NumberFormatException e) {
                    callback.onFailure(new ServerException("bad location " + latlng));
                }
            }
        });
    }
}
