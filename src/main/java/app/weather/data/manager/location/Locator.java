/*
 * Each start either posts a cached answer through the main handler or registers for updates on
 * every usable provider. Both paths end in deliver, which calls stop first, so any later update or
 * pending post is dropped before the listener is told. The listener is read at delivery time, so
 * one set after start but before the answer still hears it; with none set, the answer is lost.
 */
package app.weather.data.manager.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the device's location once through the platform's LocationManager: the newest last known location, else the
 * first update. It answers null at once without a location permission or an enabled provider. Answers arrive on the
 * main thread, never inside {@link #start}.
 */
public final class Locator {

    public interface LocationListener {
        void onLocation(Location location);
    }

    /**
     * Bound to the main looper, so answers posted from start run only after start has returned.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationListener listener;
    /**
     * Stays null until start passes the permission check, so a stop called before that only clears
     * pending posts.
     */
    private LocationManager manager;

    private final android.location.LocationListener updates = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public void setListener(LocationListener listener) {
        this.listener = listener;
    }

    public void start(Context context) {
        // The coarse permission is checked only when the fine one is missing; either one is enough
        // to go on.
        boolean fine = granted(context, Manifest.permission.ACCESS_FINE_LOCATION);
        if (!fine && !granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            post(null);
            return;
        }
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        // Since Android 12 a coarse permission may use every provider; before, GPS needed the fine one.
        boolean gps = fine || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
        if (gps && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        // Picks the fix with the largest time. For example, a GPS fix at time 1000 and a network
        // fix at 2000 give the network fix; on equal times the first provider, GPS, is kept.
        Location newest = null;
        for (String provider : providers) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                newest = last;
            }
        }
        // With no enabled provider, newest is still null, so this posts a null answer instead of
        // waiting.
        if (newest != null || providers.isEmpty()) {
            post(newest);
            return;
        }
        for (String provider : providers) {
            // A zero minimum time and distance let the first fix come as soon as any provider has
            // one; callbacks run on the main looper.
            manager.requestLocationUpdates(provider, 0L, 0f, updates, Looper.getMainLooper());
        }
    }

    public void stop() {
        // Removes every pending post, including an answer not yet delivered, so calling stop
        // before delivery silences the listener.
        handler.removeCallbacksAndMessages(null);
        if (manager != null) {
            manager.removeUpdates(updates);
        }
    }

    private void post(final Location location) {
        handler.post(() -> deliver(location));
    }

    private void deliver(Location location) {
        // Cleanup happens before the listener runs, so a listener that calls start again is not
        // undone by this stop.
        stop();
        if (listener != null) {
            listener.onLocation(location);
        }
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
