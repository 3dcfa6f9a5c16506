/*
 * Produces one 24-character id per process and keeps copies of it in two preference stores.
 * getInstance builds a single shared instance under LOCK and runs migrate once before returning
 * it. fetchId first asks resolveId, which tries the cache store, then the preference entry under
 * formatA. If neither yields an id, fetchId builds a fresh MAC-signed payload and saves both its
 * encoding and a digest of it. cachedValue is shared by the synchronized methods, and a set value
 * ends later lookups.
 */
package sdk.core.base.device.identity;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.Key;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import sdk.common.support.text.StringDecoder;
import app.cache.prefs.PreferenceStore;
import sdk.core.base.device.util.ActionHandler;
import sdk.core.base.device.util.AdLoaderParams;
import sdk.core.base.device.util.BitmapLoader;
import sdk.core.base.device.util.DeviceInfo;
import sdk.core.base.device.util.KeyMaterial;

public class BaseActivity {
    public Context context = null;
    public Pattern pattern;
    /**
     * The constructor replaces formatA and formatB with strings formatted from these initial
     * values, so it must run after field initialisers; formatA becomes the key in prefStore.
     */
    public String formatA = StringDecoder.decode("");
    public String formatB = StringDecoder.decode("");

    public static final String storagePath = StringDecoder.decode("")+File.separator + StringDecoder.decode("");

    public BasePage basePage = null;
    public static final Object LOCK = new Object();
    public static BaseActivity instance = null;

    public PreferenceStore cacheStore = null;
    public PreferenceStore prefStore = null;
    public String cachedValue = null;

    public BaseActivity(Context context) {
        this.context = context;
        this.cacheStore = new PreferenceStore(context, storagePath, StringDecoder.decode(""), false, true);
        this.prefStore = new PreferenceStore(context, StringDecoder.decode(""), StringDecoder.decode(""), false, true);
        pattern = Pattern.compile(StringDecoder.decode(""));
        basePage = new BasePage();
        formatA = String.format(StringDecoder.decode(""), BitmapLoader.decode(formatA));
        formatB = String.format(StringDecoder.decode(""), BitmapLoader.decode(formatB));
    }

    public static BaseActivity getInstance(Context context) {
        // With a null context this returns whatever instance already exists, which is null before
        // the first non-null call.
        if (context != null && instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new BaseActivity(context);
                    // Runs only for the call that creates the instance, so old keys are cleared
                    // before any id lookup.
                    instance.migrate();
                }
            }
        }
        return instance;
    }

    public synchronized String getCachedValue() {
        return cachedValue != null ? cachedValue : fetchId();
    }

    public synchronized String resolveId() {
        // When the cached value passes isValid, the decoded form is copied to prefStore so both
        // stores agree, but the raw cached value is what gets returned.
        String tmp = readFromStore();
        if (isValid(tmp)) {
            String tmp1 = basePage.decode(tmp);
            storeValue(tmp1);
            cachedValue = tmp;
            return cachedValue;
        }

        String stored = prefStore.getString(formatA);
        if(BitmapLoader.check(stored)) {
            return null;
        }

        // IdDecoder is tried first, and basePage.retrieve only when its output fails isValid.
        tmp = new IdDecoder().decode(stored);
        if(!isValid(tmp)) {
            tmp = basePage.retrieve(stored);
        }

        if (isValid(tmp) && !BitmapLoader.check(tmp)) {
            cachedValue = tmp;
            // Writing the cache store lets the next resolveId succeed in the first branch.
            saveToCache(tmp);
            return cachedValue;
        }
        return null;
    }

    // timestamp, random nonce, two marker bytes, hash of the device id, then the hash of an HMAC over the bytes before it
    public final byte[] buildPayload() throws Exception {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Seconds since the epoch, narrowed to int by intValue before conversion.
        Long timeStamp = System.currentTimeMillis() / 1000;
        int random = new Random().nextInt();
        byte[] time_bytes = AdLoaderParams.toBytes(timeStamp.intValue());
        byte[] random_bytes = AdLoaderParams.toBytes(random);
        outputStream.write(time_bytes, 0, 4);
        outputStream.write(random_bytes, 0, 4);
        outputStream.write(3);
        outputStream.write(0);

        String deviceId = "";
        try {
            deviceId = DeviceInfo.getDeviceId(context);
        } catch (Exception e) {
            // If the device id cannot be read, a random number string stands in, so the payload is
            // still built but differs on each attempt.
            deviceId = deviceId + (new Random().nextInt());
        }
        byte[] id_bytes = AdLoaderParams.toBytes(BitmapLoader.decode(deviceId));
        outputStream.write(id_bytes, 0, 4);
        // Timestamp, nonce, marker and id fields take 4+4+2+4 = 14 bytes, and the MAC covers
        // exactly those.
        String hash = computeMac(outputStream.toByteArray());
        byte[] hash_bytes = AdLoaderParams.toBytes(BitmapLoader.decode(hash));
        outputStream.write(hash_bytes);
        return outputStream.toByteArray();
    }

    public final void storeValue(String value) {
        if (value == null || prefStore == null) {
            return;
        }
        // Writes and commits only when the value changed, so repeated calls cost no disk write.
        if (!value.equals(prefStore.getString(formatA))) {
            prefStore.putString(formatA, value);
            prefStore.commit();
        }
    }

    public final void saveToCache(String id) {
        String tmp = StringDecoder.decode("");
        if (isValid(id)) {
            if (id.endsWith("\n")) {
                id = id.substring(0, id.length() - 1);
            }
            // Only ids of exactly 24 characters, after dropping one trailing newline, are stored;
            // anything else is silently ignored.
            if(id.length() == 24) {
                if (cacheStore != null) {
                    cacheStore.putString(tmp, id);
                    cacheStore.commit();
                }
            }
        }
    }

    public synchronized String fetchId() {
        // cachedValue is overwritten even when resolveId returns null.
        cachedValue = resolveId();
        if (!TextUtils.isEmpty(cachedValue)) {
            return cachedValue;
        }
        try {
            byte[] payload = buildPayload();
            if (payload != null) {
                // The encoded payload becomes the id; saveToCache keeps it only if it passes
                // isValid and is 24 characters long.
                cachedValue = ActionHandler.encode(payload, 2);
                saveToCache(cachedValue);
                // The payload digest goes to prefStore under formatA, which resolveId later reads
                // when the cache store is empty.
                String retId = basePage.digest(payload);
                if (retId != null) {
                    storeValue(retId);
                }
                return cachedValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when building the payload throws or gives null; the caller then gets null.
        return null;
    }

    public static String computeMac(byte[] value) throws Exception {
        Mac mac = Mac.getInstance(StringDecoder.decode(""));
        Key k = new SecretKeySpec(KeyMaterial.toKey(new byte[]{}), mac.getAlgorithm());
        mac.init(k);
        return ActionHandler.encode(mac.doFinal(value), 2);
    }

    public final String readFromStore() {
        if (cacheStore == null) {
            return null;
        }
        String puaString = cacheStore.getString(StringDecoder.decode(""));
        // An entry counts only when basePage.decode accepts it; the caller still checks isValid
        // separately.
        if (!BitmapLoader.check(puaString) && basePage.decode(puaString) != null) {
            return puaString;
        }
        return null;
    }

    public final boolean isValid(String id) {
        if (id != null) {
            if (id.endsWith("\n")) {
                id = id.substring(0, id.length() - 1);
            }
            // Example: a 25-character string ending in a newline is trimmed to 24 and continues,
            // while 23 characters fail. The pattern must then find no match anywhere in the id.
            if (24 == id.length()) {
                Matcher matcher = pattern.matcher(id);
                if (!matcher.find()) {
                    return true;
                }
            }
        }

        return false;
    }

    // copies an older stored entry into the cache and removes obsolete keys
    public final void migrate() {
        if (cacheStore == null) {
            return;
        }
        // The older entry is copied only while the current key is flagged by BitmapLoader.check,
        // and saveToCache still applies its 24-character rule.
        if(BitmapLoader.check(cacheStore.getString(StringDecoder.decode("")))) {
            String tmp = cacheStore.getString(StringDecoder.decode(""));
            if (!BitmapLoader.check(tmp)) {
                saveToCache(tmp);
            }
        }

        // Three keys are checked for removal, and commit runs once, only if at least one was
        // removed.
        boolean migrated = false;
        if(!BitmapLoader.check(cacheStore.getString(StringDecoder.decode("")))) {
            cacheStore.remove(StringDecoder.decode(""));
            migrated =true;
        }

        if(!BitmapLoader.check(cacheStore.getString(StringDecoder.decode("")))) {
            cacheStore.remove(StringDecoder.decode(""));
            migrated =true;
        }

        if(!BitmapLoader.check(cacheStore.getString(StringDecoder.decode("")))) {
            cacheStore.remove(StringDecoder.decode(""));
            migrated =true;
        }

        if(migrated) {
            cacheStore.commit();
        }
    }
}
