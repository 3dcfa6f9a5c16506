/*
 * Gathers app and device details into FlatBuffer tables and records when collected ids were last
 * flushed, with subclasses supplying the prefix, policy, mode ids, key lookups, version and final
 * serialize step. getSerializedPayload loads a cached payload for the subclass mode ids once, then
 * calls serialize every time. mergeIds copies ids from that payload into pendingIds.
 * flushPending(true) stores the current time under the lock name and passes those ids to the cache
 * manager, and isStale later compares that stored time against the policy duration. flushPending
 * also clears the loaded state, so the next getSerializedPayload loads the payload again.
 */
package app.devinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.ArrayList;
import java.util.HashSet;

import org.bun.mittmdid.help.MiitHelper;

import ads.identifier.AdSettings2;
import app.core.cache.CacheStore;
import app.core.common.DeviceNameRegistry;
import app.core.common.FlatBufferWriter;
import app.core.common.Logger;
import app.core.common.SdkConfig;
import app.core.common.SdkCore;
import app.core.model.PayloadModels;
import app.core.prefs.TimestampStore;
import app.core.request.Request;
import app.core.schema.DeviceInfoTable;
import app.core.session.Session;

import platform.config.RemoteConfig;
import platform.config.Settings;
import platform.util.device.AppInfo;
import platform.util.device.helpers.DeviceInfoReader;
import platform.util.device.helpers.HashUtils;

public abstract class DeviceInfoCollector {

    public static int MODE_PRIMARY = 1;
    public static int MODE_SECONDARY = 2;
    public static int MODE_TERTIARY = 3;
    public final Context context;
    public final Settings settings;
    /**
     * Zero means the policy duration has not been loaded yet, as getCacheDurationMillis checks.
     */
    public long cacheDurationMillis;
    /**
     * True once getSerializedPayload has attempted a load since construction or the last
     * flushPending.
     */
    public boolean initialized;
    public Session session;
    public CacheStore cacheStore;
    public PayloadModels.Payload payload;
    /**
     * Filled by mergeIds and emptied by flushPending, whether or not the ids were handed on.
     */
    public ArrayList<Integer> pendingIds = new ArrayList<>();
    public String cachedToken;

    public DeviceInfoCollector(Context context, SdkConfig config) {
        this.context = context;
        this.settings = config.getSettings();
        this.cacheStore = new CacheStore(context, this);
    }

    /**
     * Key for the last flush time, built from the subclass prefix, so a prefix "x" gives "x_l_u";
     * flushPending writes it, isStale reads it and unlock removes it.
     */
    public final String getLockName() {
        return getPrefix() + "_l_u";
    }

    public void unlock(Context context) {
        TimestampStore.remove(context, getLockName());
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public Settings getSettings() {
        return settings;
    }

    /**
     * The store and hand-off run only when z is true, and any exception there is swallowed, so
     * pendingIds and payload are always cleared and the next getSerializedPayload loads again.
     */
    public void flushPending(boolean z) {
        initialized = false;
        if (z) {
            try {
                TimestampStore.put(context, getLockName(), System.currentTimeMillis());
                SdkCore.getInstance().getCacheManager().setIds(pendingIds);
            } catch (Exception e) {
            }
        }
        pendingIds.clear();
        payload = null;
    }

    public abstract String getPrefix();

    public final long getCacheDurationMillis() {
        // A missing policy leaves the value at 0, so loading is retried on the next call; a policy
        // duration of 0 also triggers a reload every time and makes isStale treat any positive age
        // as stale.
        if (cacheDurationMillis == 0) {
            RemoteConfig.Policy myPolicy = loadPolicy();
            if (myPolicy != null) {
                cacheDurationMillis = myPolicy.getDurationMillis();
            }
        }
        return cacheDurationMillis;
    }

    public abstract RemoteConfig.Policy loadPolicy();

    public void applyRequest(SdkConfig config, Request request) {
        config.setRequest(request);
    }

    @Nullable
    public PayloadModels.Payload getPayload() {
        return payload;
    }

    public final byte[] getSerializedPayload() {
        // initialized is set even when getModeIds returns null, so no load is retried until
        // flushPending resets it.
        if (!initialized) {
            int[] modeIds = getModeIds();
            if (modeIds != null) {
                payload = SdkCore.getInstance().getCacheManager().loadPayload(modeIds);
            }
        }
        initialized = true;
        return serialize();
    }

    public abstract byte[] serialize();

    /**
     * All strings and vectors are added before createDeviceInfo because a FlatBuffer table can
     * only refer to objects already written; the returned value is the table offset.
     */
    public int buildDeviceInfo(FlatBufferBuilder builder) {
        String packageName = context.getPackageName();
        String appName = packageName;
        int appOffset = FlatBufferWriter.addString(builder, appName);
        int version = FlatBufferWriter.addString(builder, AppInfo.getVersionCode());

        int appId = AppInfo.getAppId();
        String sdkAppName = AppInfo.getAppName();
        String versionName = AppInfo.getAppVersion();
        String prefix = AppInfo.getPrefix();

        int appNameOffset = FlatBufferWriter.addString(builder, sdkAppName);
        int appversion = FlatBufferWriter.addString(builder, DeviceInfoReader.getDeviceName(context));

        int color = FlatBufferWriter.addString(builder, versionName);
        int helperver = FlatBufferWriter.addString(builder, prefix);

        int config = FlatBufferWriter.addString(builder, AdSettings2.getAdvertisingId(context));
        int settings = FlatBufferWriter.addString(builder, FlatBufferWriter.getSerial(context));

        int handler = FlatBufferWriter.addString(builder, FlatBufferWriter.getMacAddress(context));
        // Stays 0, meaning no signature field, if the package lookup below fails.
        int main = 0;


        // -1 marks values that could not be read
        long first_install_time = -1, last_update_time = -1;
        byte hook;
        try {
            // appName is this app's own package name, so this reads the running app's own install
            // data and signing certificates.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(appName, PackageManager.GET_SIGNATURES);
            // Only the first signature is hashed.
            main = FlatBufferWriter.addString(builder, HashUtils.digest(packageInfo.signatures[0].toByteArray()));
            first_install_time = packageInfo.firstInstallTime;
            last_update_time = packageInfo.lastUpdateTime;

            // set for system apps and updated system apps
            hook = FlatBufferWriter.booleanToByte((packageInfo.applicationInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0);
        } catch (Exception e) {
            // -1 separates a failed lookup from the true or false byte written on success.
            hook = -1;
            Logger.logException(e);
        }
        // Android returns null here when no installer package is recorded for the app.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(packageName);
        int installerOffset = FlatBufferWriter.addString(builder, installerPackageName);


        String[] names = DeviceNameRegistry.getInstance().getNames();
        int attributedtouchtimeoffset = 0;
        // The device names vector is written only when names exist; otherwise the offset stays 0
        // and the table omits it.
        if (names != null && names.length > 0) {
            int dev = FlatBufferWriter.createStringVector(builder, names);
            attributedtouchtimeoffset = DeviceInfoTable.addDeviceNames(builder, dev);
        }
        int oaid = FlatBufferWriter.addString(builder, MiitHelper.getOAID());

        return DeviceInfoTable.createDeviceInfo(builder,
                appOffset, version, appId, appNameOffset, appversion, color, helperver, config, settings, handler, main,
                first_install_time, last_update_time, installerOffset, hook, attributedtouchtimeoffset, oaid);
    }

    public int writeSession(FlatBufferBuilder builder) {
        // Session data is written only when logging is enabled and a session has been set; the
        // session is opened before its data is read, and 0 means no field.
        if (Logger.isEnabled() && session != null) {
            session.open();
            return builder.璥笣沂腜衎迌阭訇(session.getSessionData());
        }
        return 0;
    }

    public abstract int[] getModeIds();

    public abstract String getSecretKey();

    public abstract String resolveKey(Settings settings);

    // stale when never stored, when the clock went back, or when older than the policy duration
    public final boolean isStale() {
        long maxAgeMillis = getCacheDurationMillis();
        long cachedTimestamp = TimestampStore.get(context, getLockName());
        long deltaMillis = System.currentTimeMillis() - cachedTimestamp;
        // For example, a max age of 3600000, a stored time of 1000 and a current time of 3602000
        // give a delta of 3601000, which is over the max, so the result is stale.
        boolean stale = cachedTimestamp == 0L || deltaMillis < 0L || deltaMillis > maxAgeMillis;
        Logger.log(SdkCore.getInstance(), "dcinu_" + cachedTimestamp + "_" + maxAgeMillis + "_" + getVersion() + "_" + stale);
        return stale;
    }

    public abstract int getVersion();

    /**
     * Needs payload to be non-null, which only a successful load in getSerializedPayload provides;
     * both the flat ids and the set for the given mode are appended, and because pendingIds is a
     * list, ids seen in both are added twice.
     */
    public void mergeIds(int mode) {
        SparseArray<HashSet<Integer>> idMap = payload.getIdMap();
        ArrayList<Integer> rawIds = payload.getIds();
        if (rawIds != null && !rawIds.isEmpty()) {
            pendingIds.addAll(rawIds);
        }
        if (idMap != null) {
            HashSet<Integer> modeIds = idMap.get(mode);
            if (modeIds != null) {
                pendingIds.addAll(modeIds);
            }
        }
    }

    public final String getCachedToken() {
        // A null or empty token from the policy leaves cachedToken empty, so the lookup runs again
        // on the next call; a non-empty token is kept until the object is discarded.
        if (TextUtils.isEmpty(cachedToken)) {
            Settings policy = SdkCore.getInstance().loadPolicy();
            if (policy != null) {
                String keyName = resolveKey(policy);
                cachedToken = policy.getToken(getSecretKey(), keyName);
            }
        }
        return cachedToken;
    }

    public int writeCacheStore(FlatBufferBuilder cacheBuilder) {
        // Delegates to the CacheStore created in the constructor with this collector.
        return cacheStore.write(cacheBuilder);
    }
}
