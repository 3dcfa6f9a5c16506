/*
 * Gathers device and build properties from DeviceInfo2 and DeviceInfo into flat string maps. The
 * Context form fills a fresh HashMap with a default value, two flag entries taken from
 * DeviceInfo2.isRooted and isEmulator, a run of build fields, and the kernel version from
 * DeviceInfo. The no-argument form returns a map with at most one entry. Both methods are static
 * synchronized, so they share the class lock and never run at the same time.
 */
package com.alipay.apmobilesecuritysdk.d;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.device.DeviceInfo;
import app.device.DeviceInfo2;
import app.support.core.text.StringDecoder;

public final class d {
    /**
     * Each call builds and returns a new map. Every key comes from StringDecoder, so if two
     * decoded keys are equal, the later put replaces the earlier one.
     */
    public static synchronized Map<String, String> a(Context context) {
        DeviceInfo2.getInstance();
        DeviceInfo.getInstance();
        Map<String, String> info = new HashMap<>();
        String defaultValue = DeviceInfo2.getDefaultValue();
        info.put(StringDecoder.decode(""), defaultValue);
        // The value is one of two decoded strings, picked by the boolean result, so the map holds
        // text rather than a Boolean.
        info.put(StringDecoder.decode(""), (new StringBuilder()).append(StringDecoder.decode(DeviceInfo2.isRooted() ? "" : "")).toString());
        info.put(StringDecoder.decode(""), (new StringBuilder()).append(StringDecoder.decode(DeviceInfo2.isEmulator(context) ? "" : "")).toString());
        String board = DeviceInfo2.getBoard();
        info.put(StringDecoder.decode(""), board);
        String brand = DeviceInfo2.getBrand();
        info.put(StringDecoder.decode(""), brand);
        String device = DeviceInfo2.getDevice();
        info.put(StringDecoder.decode(""), device);
        String display = DeviceInfo2.getDisplay();
        info.put(StringDecoder.decode(""), display);
        String incremental = DeviceInfo2.getIncremental();
        info.put(StringDecoder.decode(""), incremental);
        String manufacturer = DeviceInfo2.getManufacturer();
        info.put(StringDecoder.decode(""), manufacturer);
        String model = DeviceInfo2.getModel();
        info.put(StringDecoder.decode(""), model);
        String product = DeviceInfo2.getProduct();
        info.put(StringDecoder.decode(""), product);
        String release = DeviceInfo2.getRelease();
        info.put(StringDecoder.decode(""), release);
        String sdk = DeviceInfo2.getSdk();
        info.put(StringDecoder.decode(""), sdk);
        String tags = DeviceInfo2.getTags();
        info.put(StringDecoder.decode(""), tags);
        String defaultProperty = DeviceInfo2.getDefaultProperty();
        info.put(StringDecoder.decode(""), defaultProperty);
        String kernelVersion = DeviceInfo.getKernelVersion();
        info.put(StringDecoder.decode(""), kernelVersion);
        return info;
    }

    /**
     * Yields a single entry with an empty-string value when constructing c.b succeeds. If that
     * throws anything, errors included, it yields an empty map.
     */
    public static synchronized Map<String, String> a() {
        Map<String, String> info = new HashMap<>();
        String key = StringDecoder.decode("");
        try {
            new com.alipay.apmobilesecuritysdk.c.b();
            info.put(key, "");
        } catch (Throwable ignored) {
            // on failure the entry is simply left out
        }
        return info;
    }
}
