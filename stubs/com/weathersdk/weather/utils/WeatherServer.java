// Stand-in for the weather SDK: its weather server, answered on the device from a built-in table of cities. A place
// gets the nearest city; the IP lookup, with no network, places the device in the city of its time zone; the weather
// is computed from the city's latitude and its local date and hour.
package com.weathersdk.weather.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.weathersdk.ServerException;
import com.weathersdk.weather.domain.model.city.CityResultBean;
import com.weathersdk.weather.domain.model.weather.WeatherResultBean;

import java.util.Calendar;
import java.util.Objects;
import java.util.TimeZone;

public final class WeatherServer {
    static final String KEY_LAT = "last_lat";
    static final String KEY_LON = "last_lon";
    static final String KEY_IP = "last_ip";

    private static final City[] CITIES = {
            new City(1, "Tokyo", 35.68, 139.69, "Asia/Tokyo"),
            new City(2, "Beijing", 39.90, 116.41, "Asia/Shanghai"),
            new City(3, "Shanghai", 31.23, 121.47, "Asia/Shanghai"),
            new City(4, "Seoul", 37.57, 126.98, "Asia/Seoul"),
            new City(5, "Singapore", 1.35, 103.82, "Asia/Singapore"),
            new City(6, "Mumbai", 19.08, 72.88, "Asia/Kolkata"),
            new City(7, "Dubai", 25.20, 55.27, "Asia/Dubai"),
            new City(8, "Moscow", 55.76, 37.62, "Europe/Moscow"),
            new City(9, "Istanbul", 41.01, 28.98, "Europe/Istanbul"),
            new City(10, "Berlin", 52.52, 13.40, "Europe/Berlin"),
            new City(11, "Paris", 48.86, 2.35, "Europe/Paris"),
            new City(12, "London", 51.51, -0.13, "Europe/London"),
            new City(13, "Reykjavik", 64.15, -21.94, "Atlantic/Reykjavik"),
            new City(14, "Cairo", 30.04, 31.24, "Africa/Cairo"),
            new City(15, "Lagos", 6.52, 3.38, "Africa/Lagos"),
            new City(16, "Johannesburg", -26.20, 28.05, "Africa/Johannesburg"),
            new City(17, "New York", 40.71, -74.01, "America/New_York"),
            new City(18, "Chicago", 41.88, -87.63, "America/Chicago"),
            new City(19, "Los Angeles", 34.05, -118.24, "America/Los_Angeles"),
            new City(20, "Mexico City", 19.43, -99.13, "America/Mexico_City"),
            new City(21, "Sao Paulo", -23.55, -46.63, "America/Sao_Paulo"),
            new City(22, "Buenos Aires", -34.60, -58.38, "America/Argentina/Buenos_Aires"),
            new City(23, "Sydney", -33.87, 151.21, "Australia/Sydney"),
            new City(24, "Auckland", -36.85, 174.76, "Pacific/Auckland"),
    };

    private WeatherServer() {
    }

    /** The city nearest ({@code lat}, {@code lon}); the place is remembered for {@link WeatherUtils#reuseLastCity}. */
    public static CityResultBean cityByLocation(Context context, double lat, double lon) {
        City nearest = CITIES[0];
        for (City city : CITIES) {
            if (distanceKm(lat, lon, city.lat, city.lon) < distanceKm(lat, lon, nearest.lat, nearest.lon)) {
                nearest = city;
            }
        }
        prefs(context).edit().putLong(KEY_LAT, Double.doubleToLongBits(lat))
                .putLong(KEY_LON, Double.doubleToLongBits(lon)).apply();
        return nearest.toBean();
    }

    /** The city of the device's IP place: its time zone's city, else the city whose offset is nearest now. */
    public static CityResultBean cityByIp(Context context) {
        String place = ipPlace();
        long now = System.currentTimeMillis();
        int offset = TimeZone.getTimeZone(place).getOffset(now);
        City best = CITIES[0];
        for (City city : CITIES) {
            if (city.zone.equals(place)) {
                best = city;
                break;
            }
            if (Math.abs(city.offset(now) - offset) < Math.abs(best.offset(now) - offset)) {
                best = city;
            }
        }
        prefs(context).edit().putString(KEY_IP, place).apply();
        return best.toBean();
    }

    /** The weather of city {@code cityId} now. */
    public static WeatherResultBean weather(long cityId) throws ServerException {
        for (City city : CITIES) {
            if (city.id == cityId) {
                long now = System.currentTimeMillis();
                Calendar local = Calendar.getInstance(TimeZone.getTimeZone(city.zone));
                local.setTimeInMillis(now);
                int day = local.get(Calendar.DAY_OF_YEAR);
                double hour = local.get(Calendar.HOUR_OF_DAY) + local.get(Calendar.MINUTE) / 60.0;
                double absLat = Math.abs(city.lat);
                // Yearly mean falls with latitude; coldest mid-January in the north, mid-July in the south; coldest at 4:00.
                double season = 0.25 * absLat * Math.cos(2 * Math.PI * (day - 15) / 365.25) * Math.signum(city.lat);
                double daily = 4 * Math.cos(2 * Math.PI * (hour - 4) / 24);
                int temperature = (int) Math.round(28 - 0.55 * Math.max(0, absLat - 15) - season - daily);
                int roll = Math.floorMod(Objects.hash(city.id, local.get(Calendar.YEAR), day), 10);
                String condition = roll < 4 ? "Sunny" : roll < 7 ? "Cloudy" : temperature <= 0 ? "Snow" : "Rain";
                return new WeatherResultBean(city.id, city.name, temperature, condition, now);
            }
        }
        throw new ServerException("unknown city " + cityId);
    }

    /** With no network, the device's IP place is its time zone. */
    static String ipPlace() {
        return TimeZone.getDefault().getID();
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("weather_sdk", Context.MODE_PRIVATE);
    }

    /** Great-circle distance in km. */
    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private static final class City {
        final long id;
        final String name;
        final double lat;
        final double lon;
        final String zone;

        City(long id, String name, double lat, double lon, String zone) {
            this.id = id;
            this.name = name;
            this.lat = lat;
            this.lon = lon;
            this.zone = zone;
        }

        int offset(long now) {
            return TimeZone.getTimeZone(zone).getOffset(now);
        }

        CityResultBean toBean() {
            return new CityResultBean(id, name, lat, lon);
        }
    }
}
