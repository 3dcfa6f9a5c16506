/*
 * Decides whether a device identity and token must be fetched again, fetches them and persists the
 * answer. The entry point a(Map) reads ids through the static lookups, which try the in-memory
 * cache i before stored copies and fill the cache from them. It then decides whether a request is
 * needed from a date window, a device check and comparisons with cached values. b(Map) assembles
 * and sends the request. A successful reply is written to the cache first and then copied from it
 * to several stores, and the outcome is kept in c and returned.
 */
package com.alipay.apmobilesecuritysdk.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.alipay.apmobilesecuritysdk.device.e;
import com.alipay.apmobilesecuritysdk.storage.b;
import com.alipay.apmobilesecuritysdk.storage.c_2;
import com.alipay.apmobilesecuritysdk.storage.d;
import com.alipay.apmobilesecuritysdk.storage.g;
import com.alipay.apmobilesecuritysdk.storage.h;
import com.alipay.apmobilesecuritysdk.storage.i;
import com.alipay.apmobilesecuritysdk.otherid.UmidSdkWrapper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import shared.sdk.core.modules.api.AdSettings2;
import app.device.DeviceInfo;
import shared.sdk.core.modules.model.AdLoaderParams;
import shared.sdk.core.modules.model.BaseActivity;
import app.report.async.ServiceLocator;
import shared.sdk.core.modules.task.ActionHandler;
import util.strings.StringUtils;
import shared.text.codec.strings.StringDecoder;

public final class a {

    /**
     * Outcome of the last a(Map) run: 0 when done, 1 for a reply status of 3, and 4 when the token
     * is still blank after a failed request. It starts at 4, so an exception before c is assigned
     * returns its previous value, which is 4 on a first run.
     */
    public int c;

    public Context a_10;

    /**
     * Shared instance whose c() selects the report client and whose b() is passed to the sync
     * task.
     */
    public com.alipay.apmobilesecuritysdk.b.a b;

    public a(Context context)
    {
        b = com.alipay.apmobilesecuritysdk.b.a.a();
        c = 4;
        this.a_10 = context;
    }

    /**
     * Prefers the identifier from b(Context) and falls back to h.f(context) when it is blank.
     */
    public static String a(Context context)
    {
        String umid = b(context);
        if(!StringUtils.isBlank(umid))
            return umid;
        else
            return h.f(context);
    }

    /**
     * Looks in the cache first, then reads the persistent copy from g. The stored value is written
     * into the cache even when blank, and a blank value or any throwable yields an empty string.
     * b() runs first, so leftover external files are deleted on every lookup.
     */
    public static String a(Context context, String key)
    {
        try
        {
            b();
            String cached = i.a(key);
            if(!StringUtils.isBlank(cached))
            {
                return cached;
            }
            String stored = g.a(context, key);
            i.a(key, stored);
            if(!StringUtils.isBlank(stored))
            {
                return stored;
            }
        }
        catch(Throwable throwable) { }
        return "";
    }

    /**
     * True when the current time lies strictly inside any of three decoded start/end ranges, each
     * end pushed later by a random amount; the format, the ranges and the date suffix are all
     * decoded at run time.
     */
    public static boolean a()
    {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(""));
        String ranges[] = new String[3];
        ranges[0] = StringDecoder.decode("");
        ranges[1] = StringDecoder.decode("");
        ranges[2] = StringDecoder.decode("");
        // random extension of up to one day, in seconds, added to each end date
        int extraSeconds = (int)(Math.random() * 24.0 * 60.0 * 60.0) * 1;
        // Math.random() is below 1, so extraSeconds is 0..86399, drawn once and shared by all
        // three ranges; a draw of 3600 moves every end one hour later.
        for(int index = 0; index < 3; index++)
            try
            {
                // each entry holds a start and an end, separated by a space
                String bounds[] = ranges[index].split(" ");
                // A malformed entry is skipped, but a parse failure breaks out and returns false
                // without checking the remaining ranges.
                if(bounds == null || bounds.length != 2)
                    continue;
                Date now = new Date();
                Date start = format.parse((new StringBuilder()).append(bounds[0]).append(StringDecoder.decode("")).toString());
                Date end = format.parse((new StringBuilder()).append(bounds[1]).append(StringDecoder.decode("")).toString());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(end);
                calendar.add(Calendar.SECOND, extraSeconds);
                end = calendar.getTime();
                if(now.after(start) && now.before(end))
                    return true;
            }
            catch(Exception exception)
            {
                break;
            }
        return false;
    }

    /**
     * Looks in the cache, then in the record from d.b(context), then in the snapshot from
     * e.a.b(context). A record or snapshot that is found is loaded into the cache even when its id
     * is blank, and an empty string is returned when none has an id.
     */
    public static String b(Context context)
    {
        try
        {
            String apdid = i.b();
            if(!StringUtils.isBlank(apdid))
                return apdid;
            c_2 info2 = d.b(context);
            if(info2 != null)
            {
                i.a(info2);
                String stored = info2.a;
                if(StringUtils.isNotBlank(stored))
                    return stored;
            }
            b snapshot = com.alipay.apmobilesecuritysdk.e.a.b(context);
            if(snapshot != null)
            {
                i.a(snapshot);
                String stored = snapshot.a;
                if(StringUtils.isNotBlank(stored))
                    return stored;
            }
        }
        catch(Throwable throwable1) { }
        return "";
    }

    /**
     * Builds the request from the map and from local ids, then sends it through the report client;
     * any throwable is printed, logged and turned into null, which a(Map) treats as status 2.
     */
    private AdLoaderParams b(Map<String, String> map)
    {
        String fallbackId = "";
        try
        {
            Context context = this.a_10;
            BaseActivity myAR = new BaseActivity();
            String key = StringUtils.getOrDefault(map, StringDecoder.decode(""), "");
            String apdid = StringUtils.getOrDefault(map, StringDecoder.decode(""), "");
            String serial = StringUtils.getOrDefault(map, StringDecoder.decode(""), "");
            String cachedToken = a(context, key);
            String securityToken = UmidSdkWrapper.getSecurityToken(context);
            String storedToken = h.d(context);
            // A non-blank apdid from the map wins over the value looked up with the key.
            if(StringUtils.isNotBlank(apdid))
                myAR.apdid = apdid;
            else
                myAR.apdid = cachedToken;
            myAR.securityToken = securityToken;
            myAR.storedToken = storedToken;
            myAR.appName = StringDecoder.decode("");
            c_2 info = d.c(context);
            String localId;
            if(info != null)
            {
                localId = info.a;
                String localKey = info.c;
            } else
            {
                localId = "";
            }
            if(StringUtils.isBlank(localId))
            {
                b snapshot = com.alipay.apmobilesecuritysdk.e.a.c(context);
                if(snapshot != null)
                {
                    localId = snapshot.a;
                    String localKey = snapshot.c;
                }
            }
            c_2 sharedInfo = d.b();
            if(sharedInfo != null)
            {
                fallbackId = sharedInfo.a;
                String sharedKey = sharedInfo.c;
            }
            if(StringUtils.isBlank(fallbackId))
            {
                b sharedSnapshot = com.alipay.apmobilesecuritysdk.e.a.b();
                if(sharedSnapshot != null)
                {
                    fallbackId = sharedSnapshot.a;
                    String sharedKey = sharedSnapshot.c;
                }
            }
            myAR.serial = serial;
            // The id from d.c(context), or failing that from e.a.c(context), wins; the shared one
            // from d.b() or e.a.b() is used only when the local one is blank.
            if(StringUtils.isBlank(localId))
                myAR.deviceId = fallbackId;
            else
                myAR.deviceId = localId;
            myAR.extraInfo = e.a(context, map);
            return ServiceLocator.getReportClient(this.a_10, this.b.c()).sendRequest(myAR);
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
            com.alipay.apmobilesecuritysdk.c.a.a(throwable);
            return null;
        }
    }

    /**
     * Each of the five decoded names is joined to a decoded prefix under external storage, and
     * only files that exist and are writable are deleted; errors are swallowed.
     */
    public static void b()
    {
        try
        {
            String names[] = new String[5];
            names[0] = StringDecoder.decode("");
            names[1] = StringDecoder.decode("");
            names[2] = StringDecoder.decode("");
            names[3] = StringDecoder.decode("");
            names[4] = StringDecoder.decode("");
            // removes leftover files from external storage
            for(int index = 0; index < 5; index++)
            {
                String name = names[index];
                File file = new File(Environment.getExternalStorageDirectory(), (new StringBuilder(StringDecoder.decode(""))).append(name).toString());
                if(file.exists() && file.canWrite())
                {
                    file.delete();
                }
            }
        }
        catch(Throwable throwable) { }
    }

    /**
     * Runs one refresh cycle and returns its outcome, which is also stored in c; exceptions are
     * logged and the current c is returned.
     */
    public final int a(Map<String, String> map)
    {
        try {
            com.alipay.apmobilesecuritysdk.c.a.a(this.a_10, StringUtils.getOrDefault(map, StringDecoder.decode(""), ""), StringUtils.getOrDefault(map, StringDecoder.decode(""), ""), a(this.a_10));
            String appKey = StringUtils.getOrDefault(map, StringDecoder.decode(""), "");
            // These calls clear leftover files and warm the cache from stored copies, so the
            // checks below see the persisted values.
            b();
            b(this.a_10);
            a(this.a_10, appKey);
            i.a();
            boolean inWindow = a();
            boolean needsUpdate = false;
            // inside a time window or on a guarded device only missing ids trigger a request
            if(inWindow || com.alipay.apmobilesecuritysdk.common.a.a(this.a_10))
            {
                if(StringUtils.isBlank(a(this.a_10, appKey)) || StringUtils.isBlank(b(this.a_10)))
                {
                    needsUpdate = true;
                }
            } else
            {
                // Outside the window a request is needed when e.b differs from the cached i.c().
                // Failing that, it is also needed when a non-blank map value differs from its
                // cached copy, when i.a(context, appKey) is false, or when either id is blank.
                e.a();
                needsUpdate = !StringUtils.equalsSafe(e.b(this.a_10, map), i.c());
                if(!needsUpdate)
                {
                    String mapAppKey = StringUtils.getOrDefault(map, StringDecoder.decode(""), "");
                    String mapExtraInfo = StringUtils.getOrDefault(map, StringDecoder.decode(""), "");
                    if(StringUtils.isNotBlank(mapAppKey) && !StringUtils.equalsSafe(mapAppKey, i.d()) || StringUtils.isNotBlank(mapExtraInfo) && !StringUtils.equalsSafe(mapExtraInfo, i.e()) || !i.a(this.a_10, appKey) || StringUtils.isBlank(a(this.a_10, appKey)) || StringUtils.isBlank(b(this.a_10)))
                        needsUpdate = true;
                    else
                        needsUpdate = false;
                }
            }
            Context context2 = this.a_10;
            DeviceInfo.getInstance();
            // The boot time is recorded on every run, whether or not a request follows.
            h.b(context2, String.valueOf(DeviceInfo.getBootTime()));
            int result = 0;
            if(needsUpdate)
            {
                new com.alipay.apmobilesecuritysdk.c.b();
                UmidSdkWrapper.startUmidTaskSync(this.a_10, com.alipay.apmobilesecuritysdk.b.a.a().b());
                AdLoaderParams response = b(map);
                int status;
                // A null response, which comes from any failure in b(Map), maps to status 2 and so
                // to the default branch.
                if(response != null)
                    status = response.getResultCode();
                else
                    status = 2;
                switch(status)
                {
                    default:
                        com.alipay.apmobilesecuritysdk.c.a.a(response != null ? (new StringBuilder(StringDecoder.decode(""))).append(response.deviceId).toString() : StringDecoder.decode(""));
                        // Result 4 is set only when no token is cached for the key afterwards;
                        // otherwise result stays 0.
                        if(StringUtils.isBlank(a(this.a_10, appKey)))
                            result = 4;
                        break;

                    case 3:
                        result = 1;
                        break;

                    // Status 1 is success. Reply values go to h and to the cache first, and the
                    // stores below are then filled from the cache so each holds the same values.
                    case 1:
                        h.a(context2, response.getDeviceId());
                        h.d(context2, response.getToken());
                        h.e(context2, response.serial);
                        h.a(context2, response.macAddress);
                        h.f(context2, response.uuidValue);
                        h.g(context2, response.cpuHardware);
                        i.c(e.b(context2, map));
                        i.a(appKey, response.securityToken);
                        i.b(response.apdid);
                        i.d(response.appKey);
                        // Net effect: i.e receives the map value when it is non-blank and
                        // otherwise the i.d() value just set from the reply.
                        String mapAppKey = StringUtils.getOrDefault(map, StringDecoder.decode(""), "");
                        if(StringUtils.isNotBlank(mapAppKey) && !StringUtils.equalsSafe(mapAppKey, i.d()))
                            i.e(mapAppKey);
                        else
                            mapAppKey = i.d();
                        i.e(mapAppKey);
                        // Likewise, i.f receives the map value when it is non-blank, and otherwise
                        // the i.e() value set above.
                        String mapExtraInfo = StringUtils.getOrDefault(map, StringDecoder.decode(""), "");
                        if(StringUtils.isNotBlank(mapExtraInfo) && !StringUtils.equalsSafe(mapExtraInfo, i.e()))
                            i.f(mapExtraInfo);
                        else
                            mapExtraInfo = i.e();
                        i.f(mapExtraInfo);
                        i.a();
                        c_2 record = i.g();
                        d.a(context2, record);
                        d.a();
                        // The snapshot is built from the cache values i.b(), i.c() and i.f() after
                        // they have been updated.
                        com.alipay.apmobilesecuritysdk.e.a.a(context2, new b(i.b(), i.c(), i.f()));
                        com.alipay.apmobilesecuritysdk.e.a.a();
                        // The token is read back from the cache so that g stores exactly what
                        // i.a(appKey, ...) saved, and the current time is then stored for the key.
                        String token = i.a(appKey);
                        g.a(context2, appKey, token);
                        g.a();
                        h.a(context2, appKey, System.currentTimeMillis());
                        break;
                }
            }
            c = result;
            AdSettings2 adsettings2 = ServiceLocator.getReportClient(this.a_10, this.b.c());
            Context context1 = this.a_10;

            boolean onWifi;
            NetworkInfo networkinfo = null;
            ConnectivityManager connectivityManager = (ConnectivityManager)context1.getSystemService(StringDecoder.decode(""));
            if(connectivityManager != null)
                networkinfo = connectivityManager.getActiveNetworkInfo();
            // network type 1 is Wi-Fi
            if(networkinfo != null && networkinfo.isConnected() && networkinfo.getType() == 1)
                onWifi = true;
            else
                onWifi = false;
            // The follow-up task runs only on a connected Wi-Fi network and when h.c(context)
            // allows it, with a decoded path under the app files directory.
            if(onWifi && h.c(context1))
                (new ActionHandler((new StringBuilder()).append(context1.getFilesDir().getAbsolutePath()).append(StringDecoder.decode("")).toString(), adsettings2)).execute();

        }
        catch (Exception exception) {
            com.alipay.apmobilesecuritysdk.c.a.a(exception);
        }
        return c;
    }
}
