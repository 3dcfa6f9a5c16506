/*
 * Gathers device attributes into a new map on each call to collectInfo. Four identifiers are read
 * live from DeviceInfo. Any that are blank are filled from the record DataLoader returns, and the
 * result is then saved as JSON through KeyValueStore. The remaining entries come straight from
 * DeviceInfo getters for screen, storage, network, sensors, root and hook flags, times, battery,
 * locale and audio. Nothing is cached, so every call repeats each lookup and rewrites the saved
 * JSON.
 */
package com.alipay.apmobilesecuritysdk.device;

import android.content.Context;

import com.alipay.apmobilesecuritysdk.c.CrashLogger;
import com.alipay.apmobilesecuritysdk.storage.DataLoader;
import com.alipay.apmobilesecuritysdk.storage.DataRecord;
import com.alipay.apmobilesecuritysdk.f.KeyValueStore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.device.DeviceInfo;
import util.strings.StringUtils;
import security.strings.common.crypt.StringDecoder;

public final class DeviceInfoCollector {

    public static Map<String, String> collectInfo(Context context) {
        String value;
        DeviceInfo deviceInfo = DeviceInfo.getInstance();
        Map<String, String> info = new HashMap<>();
        // The loaded record may be null; the code then keeps the live values as they are, blank
        // ones included.
        DataRecord stored = DataLoader.loadData(context);
        String deviceId = deviceInfo.getDeviceId(context);
        String subscriberId = deviceInfo.getSubscriberId(context);
        String macAddress = deviceInfo.getMacAddress2(context);
        String androidId = DeviceInfo.getAndroidId(context);
        // Fall back to the previously stored values where the device gives none
        if (stored != null) {
            if (StringUtils.isBlank(deviceId)) {
                deviceId = stored.getDeviceId();
            }

            if (StringUtils.isBlank(subscriberId)) {
                subscriberId = stored.getSubscriberId();
            }

            if (StringUtils.isBlank(macAddress)) {
                macAddress = stored.getMacAddress();
            }

            if (StringUtils.isBlank(androidId)) {
                // A blank Android ID falls back to the stored record's serial field rather than to
                // a field of its own name.
                androidId = stored.getSerial();
            }
        }

        // The fourth argument is always an empty string, so the record built here never carries a
        // stored value in that position.
        DataRecord record = new DataRecord(deviceId, subscriberId, macAddress, "", androidId);
        // Only the saving step sits behind this null check; the map is built and returned either
        // way.
        if (context != null) {
            try {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(""), record.getDeviceId());
                json.put(StringDecoder.decode(""), record.getSubscriberId());
                json.put(StringDecoder.decode(""), record.getMacAddress());
                json.put(StringDecoder.decode(""), record.getAlias());
                json.put(StringDecoder.decode(""), record.getSerial());
                String serialized = json.toString();
                // The same JSON string is saved through two KeyValueStore overloads, first the one
                // without a context and then the one that takes it.
                KeyValueStore.save(StringDecoder.decode(""), StringDecoder.decode(""), serialized);
                KeyValueStore.save(context, StringDecoder.decode(""), StringDecoder.decode(""), serialized);
            } catch (Exception e) {
                CrashLogger.logException(e);
            }
        }

        // The identifiers put here are the local values after back-filling, so a stored fallback
        // also shows up in the result.
        info.put(StringDecoder.decode(""), deviceId);
        info.put(StringDecoder.decode(""), subscriberId);
        value = DeviceInfo.getSensorInfo(context);
        info.put(StringDecoder.decode(""), value);
        value = DeviceInfo.getScreenResolution(context);
        info.put(StringDecoder.decode(""), value);
        value = DeviceInfo.getScreenWidth(context);
        info.put(StringDecoder.decode(""), value);
        value = DeviceInfo.getScreenHeight(context);
        info.put(StringDecoder.decode(""), value);
        info.put(StringDecoder.decode(""), macAddress);
        // The SIM serial is read with no fallback to stored data, unlike the four identifiers
        // above.
        info.put(StringDecoder.decode(""), deviceInfo.getSimSerialNumber2(context));
        info.put(StringDecoder.decode(""), androidId);
        info.put(StringDecoder.decode(""), DeviceInfo.getCpuHardware());
        info.put(StringDecoder.decode(""), deviceInfo.getFileCount());
        value = DeviceInfo.getHardwareSerial();
        info.put(StringDecoder.decode(""), value);
        info.put(StringDecoder.decode(""), DeviceInfo.getFileLong());
        value = DeviceInfo.getTotalStorage();
        info.put(StringDecoder.decode(""), value);
        value = DeviceInfo.getExternalTotal();
        info.put(StringDecoder.decode(""), value);
        // This entry and a later one are always set to an empty string rather than read from the
        // device.
        info.put(StringDecoder.decode(""), "");
        value = DeviceInfo.getNetworkTypeCode(context);
        info.put(StringDecoder.decode(""), value);
        info.put(StringDecoder.decode(""), DeviceInfo.getReflectedProperty());
        info.put(StringDecoder.decode(""), "");
        value = DeviceInfo.getSerial(context);
        info.put(StringDecoder.decode(""), value);
        value = DeviceInfo.getSensorsJson(context);
        // The sensors JSON goes through StringUtils.compressToBase64 before it is stored, so this
        // entry is not the raw JSON text.
        info.put(StringDecoder.decode(""), StringUtils.compressToBase64(value));
        info.put(StringDecoder.decode(""), DeviceInfo.getOperatorName(context));
        info.put(StringDecoder.decode(""), DeviceInfo.getRootFileFlags());
        info.put(StringDecoder.decode(""), DeviceInfo.getRootFileMarks());
        info.put(StringDecoder.decode(""), DeviceInfo.getSystemPropFlags());
        info.put(StringDecoder.decode(""), DeviceInfo.getHookFlags());
        info.put(StringDecoder.decode(""), DeviceInfo.getBuildFlags());
        value = DeviceInfo.getBootTime();
        info.put(StringDecoder.decode(""), value);
        info.put(StringDecoder.decode(""), DeviceInfo.getElapsedTime());
        value = DeviceInfo.getKeyguardTime(context);
        info.put(StringDecoder.decode(""), value);
        value = DeviceInfo.getBatteryInfo(context);
        info.put(StringDecoder.decode(""), value);
        info.put(StringDecoder.decode(""), DeviceInfo.getFingerprint(context));
        value = DeviceInfo.getTimeZone();
        info.put(StringDecoder.decode(""), value);
        value = DeviceInfo.getLocale();
        info.put(StringDecoder.decode(""), value);
        value = DeviceInfo.getAdbEnabled(context);
        info.put(StringDecoder.decode(""), value);
        value = DeviceInfo.getAudioInfo(context);
        info.put(StringDecoder.decode(""), value);
        value = DeviceInfo.getAvailableStorage();
        info.put(StringDecoder.decode(""), value);
        value = DeviceInfo.getExternalAvailable();
        info.put(StringDecoder.decode(""), value);
        // The result is a new HashMap returned to the caller; if any decoded keys coincide, later
        // puts overwrite earlier ones.
        return info;
    }
}
