// Stand-in for the weather SDK: whether the last located city still fits the device's place.
package com.weathersdk.weather.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class WeatherUtils {
    /** Within this distance of the last located place, the last city is kept. */
    private static final double REUSE_KM = 10.0;

    /** True when ({@code lat}, {@code lon}) is near the place where the server last found a city. */
    public static boolean reuseLastCity(Context context, double lon, double lat) {
        SharedPreferences prefs = WeatherServer.prefs(context);
        if (!prefs.contains(WeatherServer.KEY_LAT)) {
            return false;
        }
        double lastLat = Double.longBitsToDouble(prefs.getLong(WeatherServer.KEY_LAT, 0L));
        double lastLon = Double.longBitsToDouble(prefs.getLong(WeatherServer.KEY_LON, 0L));
        return WeatherServer.distanceKm(lastLat, lastLon, lat, lon) <= REUSE_KM;
    }

    /** True when the server last placed the device by the same IP place as now. */
    public static boolean reuseLastCityByIP(Context context) {
        return WeatherServer.ipPlace().equals(WeatherServer.prefs(context).getString(WeatherServer.KEY_IP, null));
    }
}
