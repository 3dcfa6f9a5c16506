/*
 * Loads weather for a city, optionally waiting for a device location first, and gives background
 * access to the cached weather database. A location-based load starts a Locator and a 5-second
 * timeout together. The first non-null fix cancels the timeout; if the timeout fires first, it
 * sets isLocating so later fixes are discarded. Fetches go through ActionHandler, and the
 * loadWeather path retries through Request when that fetch fails or returns null. Cache work runs
 * on TaskExecutor, and most relayed results are posted to a main-looper Handler, so callbacks run
 * on the main thread.
 */
package app.weather.data.manager;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.weathersdk.IWeatherCallBack;
import com.weathersdk.ServerException;
import com.weathersdk.weather.dao.helper.DaoHelper;
import com.weathersdk.weather.domain.model.BasicModel;
import com.weathersdk.weather.domain.model.city.CityInfo;
import com.weathersdk.weather.domain.model.city.CityResultBean;
import com.weathersdk.weather.domain.model.db.weather.DbWeatherResultBean;
import com.weathersdk.weather.domain.model.weather.WeatherResultBean;
import com.weathersdk.weather.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

import common.core.base.util.StringDecoder;
import app.weather.data.config.AdLoaderParams;
import app.weather.data.config.AdLoaderParamsHelper;
import app.weather.data.helper.WeatherConverter;
import app.weather.data.helper.thread.TaskExecutor;
import app.weather.data.manager.city.CityWeatherRequest;
import app.weather.data.manager.fallback.Request;
import app.weather.data.manager.location.Locator;
import app.weather.data.manager.request.ActionHandler;
import app.weather.data.manager.request.CityRequest;
import app.weather.data.stats.Tracker;

public class AdSettings2 {

    /**
     * Created by getInstance on its first call and returned on every later call.
     */
    public static AdSettings2 sInstance;

    /**
     * Holds the Locator from the latest requestLocation call; each call replaces it, and both
     * release and the repeated-fix branch stop it.
     */
    public Locator instance;
    /**
     * Bound to the main looper, so posted results reach callbacks on the main thread;
     * scheduleLoad's 5-second timeout also waits in this queue.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set true by the first non-null fix or by the timeout, and reset to false when a
     * location-based load starts; once true, further non-null fixes stop the Locator and are
     * dropped.
     */
    public boolean isLocating = false;

    static {
        StringDecoder.decode("");
        sInstance = null;
    }

    public static AdSettings2 getInstance() {
        if (sInstance == null) {
            sInstance = new AdSettings2();
        }
        return sInstance;
    }

    /**
     * Passes the value to AdLoaderParams.adType and keeps nothing in this object.
     */
    public void setAdType(String adType) {
        AdLoaderParams.adType(adType);
    }

    /**
     * Initializes the weather database.
     *
     * @param context
     */
    public void initDao(Context context) {
        getDao(context).initDao();
    }

    /**
     * Looked up on each call rather than stored, so every database method goes through
     * DaoHelper.getInstance.
     */
    public DaoHelper getDao(Context context) {
        return DaoHelper.getInstance(context);
    }


    /**
     * Completes listener with the caller's info, or a new CityInfo when info is null, filled with
     * the fix's coordinates and Location. The listener runs directly from the Locator callback,
     * not through mainHandler.
     */
    public void requestLocation(final Context context, final IWeatherCallBack.ILocationInfo listener, final CityInfo info) {

        (instance = new Locator())
                .setListener(new Locator.LocationListener() {

                    @Override
                    public void onLocation(Location location) {
                        if (location != null) {
                            // Clearing the handler queue cancels the pending scheduleLoad timeout,
                            // so it cannot start a second load for this fix.
                            mainHandler.removeCallbacksAndMessages(null);
                            // The timeout already fired or an earlier fix was handled, so this fix
                            // is ignored and location updates stop.
                            if (isLocating) {
                                if (instance != null) {
                                    instance.stop();
                                }
                                return;
                            }
                            // Claimed before the callback, so a fix arriving later takes the
                            // branch above.
                            isLocating = true;
                            double lon = location.getLongitude();
                            double lat = location.getLatitude();

                            // The caller's CityInfo is filled in place and keeps its other fields,
                            // such as the city id the callers test next.
                            if (info == null) {

                                CityInfo info = new CityInfo();
                                info.setLon(lon);
                                info.setLat(lat);
                                info.setLocation(location);
                                listener.onComplete(info);
                            } else {
                                info.setLon(lon);
                                info.setLat(lat);
                                info.setLocation(location);

                                listener.onComplete(info);
                            }
                            // Records longitude, then latitude, as text through Tracker under keys
                            // from StringDecoder.
                            Tracker.track(context, StringDecoder.decode(""), "" + lon);
                            Tracker.track(context, StringDecoder.decode(""), "" + lat);
                        } else {

                            // A null fix also cancels the timeout, so the load continues at once
                            // with the caller's info unchanged, or with an empty CityInfo.
                            mainHandler.removeCallbacksAndMessages(null);

                            Tracker.track(context, StringDecoder.decode(""), StringDecoder.decode(""));
                            Tracker.track(context, StringDecoder.decode(""), StringDecoder.decode(""));

                            if (info == null) {
                                CityInfo cityInfo = new CityInfo();
                                listener.onComplete(cityInfo);
                            } else {
                                listener.onComplete(info);
                            }
                        }
                    }
                });
        // Started only after the listener is attached; instance was assigned in the same
        // expression, so the listener can reach it to stop updates.
        instance.start(context);
    }

    /**
     * Loads weather, locating the device first when {@code flag} is set.
     *
     * @param context
     * @param info
     * @param callback
     * @param model
     * @param flag
     */
    public void loadCityWeather(Context context, CityInfo info, IWeatherCallBack.IWeatherInfo callback, BasicModel model, boolean flag) {
        // When set, the location request races the 5-second timeout; otherwise loadWeather runs at
        // once on info as given.
        if (flag) {
            // Cleared so that the first fix or the timeout of this request can claim it.
            isLocating = false;
            requestLocation(context, new IWeatherCallBack.ILocationInfo() {
                @Override
                public void onComplete(CityInfo info) {
                    if (info.getCityId() == 0) {
                        loader(AdSettings2.this, context, callback, info, model);
                    } else {

                        // With a city id present, reuseLastCity on the new coordinates keeps one
                        // key. True zeroes lat and lon, leaving only the id; false zeroes the id,
                        // leaving only the coordinates. For example, a saved id with reuseLastCity
                        // true reaches loader with lat 0.0 and lon 0.0.
                        if ((WeatherUtils.reuseLastCity(context, info.getLon(), info.getLat()))) {
                            info.setLat(0.0);
                            info.setLon(0.0);
                        } else {
                            info.setCityId(0L);
                        }

                        loader(AdSettings2.this, context, callback, info, model);
                    }
                }
            }, info);

            // Armed right after requestLocation; it loads through loadWeatherByIp unless a fix
            // clears it within 5000 ms.
            scheduleLoad(context, info, callback, model);

        } else {

            loadWeather(context, callback, info, model);
        }
    }

    /**
     * Loads weather, locating the device first when {@code flag} is set.
     *
     * @param context
     * @param info
     * @param callback
     * @param model
     * @param flag
     */
    public void loadWeatherWithLocation(final Context context, CityInfo info, final IWeatherCallBack.IWeatherInfo callback, final BasicModel model, boolean flag) {
        // Same race as loadCityWeather, but located results go to loadWeatherDirect with no
        // Request fallback. The timeout path still uses loadWeather and its fallback.
        if (flag) {
            isLocating = false;
            requestLocation(context, new IWeatherCallBack.ILocationInfo() {
                @Override
                public void onComplete(CityInfo info) {
                    if (info.getCityId() == 0) {
                        loadCity(AdSettings2.this, context, callback, info, model);
                    } else {
                        if ((WeatherUtils.reuseLastCity(context, info.getLon(), info.getLat()))) {
                            info.setLat(0.0);
                            info.setLon(0.0);
                        } else {
                            info.setCityId(0L);
                        }

                        loadCity(AdSettings2.this, context, callback, info, model);
                    }
                }
            }, info);

            scheduleLoad(context, info, callback, model);
        } else {
            loadWeatherDirect(context, callback, info, model);
        }
    }

    /**
     * Loads the weather without a location if none arrived within 5 seconds.
     *
     * @param context
     * @param info
     * @param callback
     * @param model
     */
    public void scheduleLoad(final Context context, final CityInfo info, final IWeatherCallBack.IWeatherInfo callback, final BasicModel model) {

        // Emptying the queue first leaves at most one timeout pending when location loads overlap.
        mainHandler.removeCallbacksAndMessages(null);

        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Claims isLocating before loading, so a fix that arrives after the timeout is
                // discarded by requestLocation's listener.
                listener(AdSettings2.this, true);

                loadDefault(AdSettings2.this, context, callback, info, model);
            }

        }, 5000L);
    }


    public void loadCacheInfos(final Context context, final IWeatherCallBack.IWeatherCacheInfos callback) {

        // The query runs on TaskExecutor, and each outcome is posted back through mainHandler.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {

                List<DbWeatherResultBean> resultBeen = getDao(context).returnQueryData();

                // A null result and an empty result both reach the callback as null, never as an
                // empty list.
                if (resultBeen == null || resultBeen.size() == 0) {

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete(null);
                        }
                    });
                } else {

                    // Rows are converted in query order, and the whole list is built before the
                    // post.
                    final List<WeatherResultBean> beans = new ArrayList<>();

                    for (DbWeatherResultBean resultBean : resultBeen) {
                        beans.add(WeatherConverter.convert(resultBean));
                    }

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete(beans);
                        }
                    });

                }
            }
        });
    }


    public void queryCityCache(final Context context, final IWeatherCallBack.IWeatherCacheInfo callback, final CityInfo info) {

        // Looks up the row for info on TaskExecutor, then posts the converted bean, or null when
        // no row exists.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {

                DbWeatherResultBean resultBean = getDao(context).returnQueryDataByCity(info);

                if (resultBean != null) {

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete(WeatherConverter.convert(resultBean));
                        }
                    });
                } else {

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete(null);
                        }
                    });
                }
            }
        });
    }


    public void removeCity(final Context context, final CityInfo info) {

        // DaoHelper is fetched on the calling thread. The lookup runs on TaskExecutor, and a found
        // row is deleted by deleteWeather as a second queued task, with nothing reported back.
        final DaoHelper dao = getDao(context);

        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {

                DbWeatherResultBean resultBean = dao.returnQueryDataByCity(info);

                if (resultBean != null) {
                    deleteWeather(context, resultBean);
                }
            }
        });
    }

    /**
     * Writes through DaoHelper.curdResult on TaskExecutor with no completion callback, so callers
     * cannot tell when the row is stored.
     */
    public void saveResult(final Context context, final WeatherResultBean resultBean, final CityInfo cityInfo) {

        final DaoHelper dao = getDao(context);

        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                dao.curdResult(resultBean, cityInfo);
            }
        });
    }


    public void deleteWeather(final Context context, final DbWeatherResultBean resultBean) {

        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                getDao(context).delete(resultBean);
            }
        });
    }


    /**
     * @param context
     * @param latlng
     * @param callback
     * @param model
     */
    public void fetchCityInfo(Context context, final IWeatherCallBack.ICityInfo callback, String latlng, BasicModel model) {

        // Both outcomes of CityRequest.fetchCity are reposted to mainHandler, whatever thread it
        // calls back on.
        new CityRequest(context).fetchCity(new CityCallback() {
            @Override
            public void onSuccess(final CityResultBean result) {

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(result);
                    }
                });
            }

            @Override
            public void onFailure(final ServerException e) {

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(e);
                    }
                });
            }
        }, latlng, model);
    }

    /**
     * @param context
     * @param callback
     * @param cityId
     */
    public void fetchWeatherByCity(Context context, final IWeatherCallBack.IWeatherInfo callback, String cityId) {

        // callback goes to CityWeatherRequest unwrapped, not through mainHandler, so it runs on
        // whatever thread that request uses.
        new CityWeatherRequest(context).fetchWeatherByCity(callback, cityId);
    }

    /**
     * Stops any running location request.
     */
    public void release(Context context) {
        // Only the Locator from the latest requestLocation is stopped;
        // AdLoaderParamsHelper.initDao runs even when no Locator exists.
        if (instance != null) {
            instance.stop();
        }

        AdLoaderParamsHelper.initDao();
    }

    /**
     * Sets isLocating and returns the same flag; scheduleLoad's timeout calls it with true.
     */
    public static boolean listener(AdSettings2 launcher, boolean flag) {
        launcher.isLocating = flag;
        return flag;
    }

    /**
     * Located route with no fallback: goes straight to loadWeatherDirect.
     */
    public static void loadCity(AdSettings2 launcher, Context context, IWeatherCallBack.IWeatherInfo callback, CityInfo info, BasicModel model) {
        launcher.loadWeatherDirect(context, callback, info, model);
    }

    /**
     * Timeout route: loadWeatherByIp adjusts info, then calls loadWeather.
     */
    public static void loadDefault(AdSettings2 launcher, Context context, IWeatherCallBack.IWeatherInfo callback, CityInfo info, BasicModel model) {
        launcher.loadWeatherByIp(context, callback, info, model);
    }

    /**
     * Goes to loadWeather, which retries through loadWeatherForAd after a failure or a null
     * result.
     */
    public static void loader(AdSettings2 launcher, Context context, IWeatherCallBack.IWeatherInfo callback, CityInfo info, BasicModel model) {
        launcher.loadWeather(context, callback, info, model);
    }

    /**
     * getHandler is how loadWeatherDirect and loadWeather reach mainHandler.
     */
    public static Locator getLocator(AdSettings2 launcher) {
        return launcher.instance;
    }

    public static Handler getHandler(AdSettings2 launcher) {
        return launcher.mainHandler;
    }

    public static boolean getLocating(AdSettings2 launcher) {
        return launcher.isLocating;
    }

    /**
     * Fallback fetch through Request with a null model, so the model given to loadWeather is not
     * passed on; both outcomes are posted to mainHandler.
     */
    public void loadWeatherForAd(final Context context, final IWeatherCallBack.IWeatherInfo callback, CityInfo info) {

        new Request(context).fetchWeather(new WeatherCallback() {
            @Override
            public void onSuccess(final WeatherResultBean result) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(result);
                    }
                });
            }

            @Override
            public void onFailure(final ServerException e) {

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(e);
                    }
                });
            }
        }, info, null);
    }


    /**
     * One ActionHandler fetch with no fallback; a null result reaches onSuccess unchanged.
     */
    public final void loadWeatherDirect(final Context context, final IWeatherCallBack.IWeatherInfo callback, CityInfo info, BasicModel model) {

        new ActionHandler(context).fetchWeather(new WeatherCallback() {
            @Override
            public void onSuccess(final WeatherResultBean result) {
                getHandler(AdSettings2.this).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(result);
                    }
                });
            }

            @Override
            public void onFailure(final ServerException e) {

                getHandler(AdSettings2.this).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(e);
                    }
                });
            }
        }, info, model);
    }

    /**
     * A null result or a ServerException triggers one loadWeatherForAd call with the same info.
     * The caller sees only that second outcome, and the first exception is dropped.
     */
    public final void loadWeather(final Context context, final IWeatherCallBack.IWeatherInfo callback, final CityInfo info, BasicModel model) {

        new ActionHandler(context).fetchWeather(new WeatherCallback() {
            @Override
            public void onSuccess(final WeatherResultBean result) {
                if (result == null) {
                    loadWeatherForAd(context, callback, info);
                } else {
                    getHandler(AdSettings2.this).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                }
            }

            @Override
            public void onFailure(final ServerException e) {
                loadWeatherForAd(context, callback, info);
            }
        }, info, model);
    }

    // Used when no location arrived in time
    public final void loadWeatherByIp(Context context, IWeatherCallBack.IWeatherInfo callback, CityInfo info, BasicModel model) {

        // A null info skips the adjustment and reaches loadWeather as null.
        if (info != null) {

            // Same single-key rule as the location path, decided by reuseLastCityByIP instead:
            // true leaves only the city id, false leaves only lat and lon.
            if (WeatherUtils.reuseLastCityByIP(context)) {
                info.setLat(0.0);
                info.setLon(0.0);
            } else {
                info.setCityId(0L);
            }
        }
        loadWeather(context, callback, info, model);
    }
}
