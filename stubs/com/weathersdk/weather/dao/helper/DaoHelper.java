// Stand-in for the weather SDK: its weather cache, one SQLite row per city on the device.
package com.weathersdk.weather.dao.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.weathersdk.weather.domain.model.city.CityInfo;
import com.weathersdk.weather.domain.model.db.weather.DbWeatherResultBean;
import com.weathersdk.weather.domain.model.weather.WeatherResultBean;

import java.util.ArrayList;
import java.util.List;

public class DaoHelper {
    private static final String TABLE = "weather";
    private static DaoHelper sInstance;

    private final Context appContext;
    private final SQLiteOpenHelper helper;

    private DaoHelper(Context appContext) {
        this.appContext = appContext;
        helper = new SQLiteOpenHelper(appContext, "weather_sdk.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (city_id INTEGER PRIMARY KEY, city_name TEXT, lat REAL, lon REAL,"
                        + " temperature INTEGER, condition_text TEXT, update_time INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** One helper per application. */
    public static synchronized DaoHelper getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (sInstance == null || sInstance.appContext != app) {
            sInstance = new DaoHelper(app);
        }
        return sInstance;
    }

    /** Opens the database, creating it on first use. */
    public void initDao() {
        helper.getWritableDatabase();
    }

    /** Every cached row, newest first. */
    public List<DbWeatherResultBean> returnQueryData() {
        List<DbWeatherResultBean> rows = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, null, null, null, null, null, "update_time DESC")) {
            while (cursor.moveToNext()) {
                rows.add(read(cursor));
            }
        }
        return rows;
    }

    /** The cached row of {@code info}'s city, or null. */
    public DbWeatherResultBean returnQueryDataByCity(CityInfo info) {
        if (info == null) {
            return null;
        }
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, null, "city_id = ?",
                new String[]{String.valueOf(info.getCityId())}, null, null, null)) {
            return cursor.moveToFirst() ? read(cursor) : null;
        }
    }

    /** Stores {@code result} as its city's row, replacing an older one. */
    public void curdResult(WeatherResultBean result, CityInfo info) {
        ContentValues values = new ContentValues();
        values.put("city_id", result.getCityId());
        values.put("city_name", result.getCityName());
        values.put("lat", info == null ? 0.0 : info.getLat());
        values.put("lon", info == null ? 0.0 : info.getLon());
        values.put("temperature", result.getTemperature());
        values.put("condition_text", result.getCondition());
        values.put("update_time", result.getUpdateTime());
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(DbWeatherResultBean bean) {
        helper.getWritableDatabase().delete(TABLE, "city_id = ?", new String[]{String.valueOf(bean.getCityId())});
    }

    private static DbWeatherResultBean read(Cursor c) {
        return new DbWeatherResultBean(c.getLong(0), c.getString(1), c.getDouble(2), c.getDouble(3), c.getInt(4),
                c.getString(5), c.getLong(6));
    }
}
