/*
 * Exercises the weather singleton under Robolectric. Each test resets its static instance, opens
 * its storage and grants coarse location; tearDown releases it and restores the default time zone.
 * Requests answer from worker threads through an IWeatherInfo or cache callback that stores the
 * outcome in answer, and await drains the main looper until that slot fills. A located device gets
 * its nearest city, without a location a place from the time zone is used after five seconds, and
 * saved results are read back from the cache by city.
 */
package com.telsalix.cameraorpcts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.weathersdk.IWeatherCallBack;
import com.weathersdk.ServerException;
import com.weathersdk.weather.domain.model.BasicModel;
import com.weathersdk.weather.domain.model.city.CityInfo;
import com.weathersdk.weather.domain.model.weather.WeatherResultBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.weather.data.manager.AdSettings2;

/** The weather the camera screen shows: locate the device, find the nearest city, fetch and cache its weather. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the latest outcome: a result, a ServerException, a list or the marker none. Tests
     * clear it before each new wait, since await stops on any non-null value.
     */
    private final AtomicReference<Object> answer = new AtomicReference<>();
    /**
     * Captured at construction so tearDown can undo the TimeZone.setDefault call in the Paris
     * test, which would otherwise carry into later tests in the same JVM.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private AdSettings2 weather;

    @Before
    public void setUp() {
        // Clearing the static instance makes getInstance build a fresh one, so no state carries
        // over from the previous test.
        AdSettings2.sInstance = null;
        weather = AdSettings2.getInstance();
        weather.initDao(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        weather.release(app);
        TimeZone.setDefault(zone);
    }

    /** Runs the main looper until the worker thread's answer arrives. */
    @SuppressWarnings("unchecked")
    private <T> T await() throws InterruptedException {
        // Up to 500 rounds of 10 ms; on a timeout it returns null rather than throwing, so the
        // failure shows in the caller.
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // Unchecked cast to whatever type the caller assigns; a wrong expectation fails with
        // ClassCastException at that assignment.
        return (T) answer.get();
    }

    private IWeatherCallBack.IWeatherInfo weatherInto() {
        return new IWeatherCallBack.IWeatherInfo() {
            @Override
            public void onSuccess(WeatherResultBean result) {
                answer.set(result);
            }

            @Override
            public void onFailure(ServerException e) {
                answer.set(e);
            }
        };
    }

    private static void setLocation(Context context, double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        // simulateLocation sets the provider's last known location and notifies any registered
        // listeners.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    @Test
    public void locatedDeviceGetsNearestCityWeatherAndCachesIt() throws Exception {
        setLocation(app, 35.6, 139.8);
        CityInfo info = new CityInfo();
        // Called with true and an empty CityInfo, so the place comes from the simulated fix near
        // Tokyo.
        weather.loadWeatherWithLocation(app, info, weatherInto(), new BasicModel(), true);
        WeatherResultBean result = await();
        assertEquals("Tokyo", result.getCityName());

        answer.set(null);
        // Moves the looper clock six seconds, past the five-second fallback; answer stays null
        // only because the location result cancelled that fallback.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertNull("the 5 s IP fallback was cancelled by the location", answer.get());

        weather.saveResult(app, result, info);
        weather.loadCacheInfos(app, results -> answer.set(results));
        List<WeatherResultBean> cached = await();
        assertEquals(1, cached.size());
        assertEquals("Tokyo", cached.get(0).getCityName());
        assertEquals(result.getTemperature(), cached.get(0).getTemperature());
    }

    @Test
    public void withoutLocationTheIpPlaceIsUsedAfterFiveSeconds() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
        weather.loadWeatherWithLocation(app, new CityInfo(), weatherInto(), new BasicModel(), true);
        // Four seconds in, nothing has answered; one more second reaches the five-second mark, and
        // the result follows the Paris default time zone.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(answer.get());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        WeatherResultBean result = await();
        assertEquals("Paris", result.getCityName());
    }

    @Test
    public void cachedCityIsFoundByIdAndRemoved() throws Exception {
        CityInfo info = new CityInfo();
        info.setLat(51.5);
        info.setLon(0.0);
        // With false and coordinates 51.5, 0.0 set on the info, the answer is London.
        weather.loadWeatherWithLocation(app, info, weatherInto(), new BasicModel(), false);
        WeatherResultBean result = await();
        weather.saveResult(app, result, info);
        // The lookups below go by city id, so the fetched result's id is copied onto the info
        // first.
        info.setCityId(result.getCityId());

        assertEquals("London", ((WeatherResultBean) cached(info)).getCityName());

        weather.removeCity(app, info);
        cached(info); // the removal queues its delete behind this lookup
        assertEquals("none", cached(info));
    }

    private Object cached(CityInfo info) throws InterruptedException {
        answer.set(null);
        // Null from the cache becomes the marker none, because await would treat null as still
        // waiting.
        weather.queryCityCache(app, cached -> answer.set(cached == null ? "none" : cached), info);
        return await();
    }
}
