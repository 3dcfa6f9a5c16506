/*
 * Gathers device details: the network type from NetworkHelper, the locale from the resource
 * configuration, and a MAC address kept in a lazily created shared instance. The static helpers
 * catch their own failures and return UNKNOWN or an empty string instead of throwing. The
 * constructor substitutes a decoded default whenever the MAC lookup yields an empty value or
 * fails.
 */
package app.cache.util2;

import android.content.Context;
import android.net.NetworkInfo;
import android.text.TextUtils;

import app.common.core.text.StringDecoder;
import app.sdk.core.cache.network.NetworkHelper;

public class DeviceInfo {
    public static DeviceInfo instance;
    public String macAddress;

    static {
        StringDecoder.decode("");
    }

    public static BitmapLoader getNetworkType(Context context) {
        try {
            NetworkInfo networkInfo = NetworkHelper.getNetworkInfo(null, context);
            // Type 0 is Android's mobile connection type, so its subtype is mapped through
            // BitmapLoader.fromSubtype; type 1 is Wi-Fi.
            if (networkInfo != null && networkInfo.getType() == 0) {
                return BitmapLoader.fromSubtype(networkInfo.getSubtype());
            }
            if (networkInfo != null) {
                if (networkInfo.getType() == 1) {
                    return BitmapLoader.WIFI;
                }
            }
            // Reached with no active network or with any type other than mobile or Wi-Fi.
            return BitmapLoader.UNKNOWN;
        } catch (Exception unused) {
            return BitmapLoader.UNKNOWN;
        }
    }

    public static String getLocale(Context context) {
        if (context == null) {
            return "";
        }
        try {
            // Uses the Configuration.locale field, whose toString gives forms such as en_US.
            return context.getResources().getConfiguration().locale.toString();
        } catch (Throwable unused) {
            return "";
        }
    }

    public DeviceInfo(Context context) {
        try {
            // A null WifiInfo throws a NullPointerException here; it is caught below, logged
            // through BasePage.KEY_DATA, and then the default is applied.
            this.macAddress = NetworkHelper.getWifiInfo(null, context).getMacAddress();
            if (TextUtils.isEmpty(this.macAddress)) {
                this.macAddress = StringDecoder.decode("");
            }
        } catch (Exception e) {
            BasePage.KEY_DATA(e);
            if (TextUtils.isEmpty(this.macAddress)) {
                this.macAddress = StringDecoder.decode("");
            }
        } catch (Throwable th) {
            // Throwables that are not Exceptions still get the default, but are rethrown, so
            // getInstance propagates them and leaves instance unset.
            if (TextUtils.isEmpty(this.macAddress)) {
                this.macAddress = StringDecoder.decode("");
            }
            throw th;
        }
    }

    public static DeviceInfo getInstance(Context context) {
        // The context from the first successful call decides the cached MAC address; contexts
        // passed on later calls are ignored.
        if (instance == null) {
            instance = new DeviceInfo(context);
        }
        return instance;
    }

    public String getMacAddress() {
        return this.macAddress;
    }

    public String getDefault() {
        return StringDecoder.decode("");
    }

    public String getUnknown() {
        return StringDecoder.decode("");
    }
}
