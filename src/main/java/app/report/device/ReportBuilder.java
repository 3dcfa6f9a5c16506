/*
 * Assembles a plain-text diagnostic report for one app process. The constructor captures a fixed
 * header once: a session id, package and signing details, an install-time field, SDK session
 * details and device details. Callers then add entries through the log methods, which all go
 * through two synchronized appenders that grow an info buffer and an error buffer. buildReport
 * formats the header, a freshly parsed config string and both buffers into one string, and does
 * not clear the buffers.
 */
package app.report.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

import app.common.core.text.StringDecoder;
import app.report.core.internal.info.DeviceProfile;
import app.report.session.ReportSession;
import app.report.core.internal.session.SessionManager;
import app.session.SessionStore;
import app.report.core.internal.util.BasePage;
import app.report.core.internal.util.CodecUtil;
import app.cache.util2.DeviceInfo;

public class ReportBuilder {

    // Decoded up front before the keys below; results are discarded.
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Keys that parseConfig matches case-insensitively against the key half of each config entry.
     */
    public static final String keyPackage = StringDecoder.decode("");

    public static final String keySession = StringDecoder.decode("");

    public static final String keyDevice = StringDecoder.decode("");

    public static final String keyJson = StringDecoder.decode("");

    public static final String keyVersion = StringDecoder.decode("");

    public String sessionId;
    public String appInfo;
    public String installTime;
    public String sdkInfo;
    public String deviceInfo;
    public String throwableInfo;
    public String extraInfo;
    /**
     * Starts empty so the first appended info line gets no leading separator; it only ever grows
     * by concatenation.
     */
    public String infoBuffer = "";
    public String errorBuffer = "";

    /**
     * Every header field is computed once here, so later package or device changes never reach
     * reports from this instance. A null Context is passed through to each collector, and
     * getAppInfo then keeps its fallback values.
     */
    public ReportBuilder(Context app, boolean skipInstallTime) {
        Context context = null;
        if (app != null) {
            // Only the application context is kept, so a shorter-lived context passed in is not
            // held by the collectors.
            context = app.getApplicationContext();
        }
        this.sessionId = createSessionId();
        this.appInfo = getAppInfo(context);
        // When skipInstallTime is true, BasePage is not consulted and the field records 0.
        this.installTime = formatInstallTime(skipInstallTime ? 0 : BasePage.getInstallTime(context));
        this.sdkInfo = getSdkInfo();
        this.deviceInfo = getDeviceInfo(context);
        this.throwableInfo = StringDecoder.decode("");
        this.extraInfo = StringDecoder.decode("");
    }

    /**
     * Applies seven fixed substring replacements in sequence, each on the previous result, so
     * reordering them can change the output. Null or empty input yields "" rather than null, so
     * callers can format the result directly.
     */
    public static String sanitize(String n) {
        if (TextUtils.isEmpty(n)) {
            return "";
        }
        n = n.replace(StringDecoder.decode(""), StringDecoder.decode(""));
        n = n.replace(StringDecoder.decode(""), StringDecoder.decode(""));
        n = n.replace(StringDecoder.decode(""), StringDecoder.decode(""));
        n = n.replace(StringDecoder.decode(""), StringDecoder.decode(""));
        n = n.replace(StringDecoder.decode(""), StringDecoder.decode(""));
        n = n.replace(StringDecoder.decode(""), StringDecoder.decode(""));
        n = n.replace(StringDecoder.decode(""), StringDecoder.decode(""));
        return n;
    }

    /**
     * Flag 64 is PackageManager.GET_SIGNATURES, which fills pi.signatures for getSignatureHash.
     * Any failure is swallowed; if it happens after the package name is read, v keeps that name
     * while n stays at its fallback.
     */
    public static String getAppInfo(Context context) {
        String v = StringDecoder.decode("");
        String n = StringDecoder.decode("");
        if (context != null) {
            try {
                context = context.getApplicationContext();
                v = context.getPackageName();
                PackageManager pm = context.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(v, 64);
                String versionName = pi.versionName;
                n = getSignatureHash(pi);
                n = versionName + StringDecoder.decode("") + n;
            } catch (Throwable th) {
            }
        }
        return String.format(StringDecoder.decode(""), sanitize(v), sanitize(n));
    }

    /**
     * A new formatter is built per call because SimpleDateFormat is not thread-safe and the
     * synchronized appenders call this.
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault()).format(new Date());
    }

    /**
     * Writes the class name and message, then stack frames until the counter passes 5, so at most
     * six frames appear. For a 10-frame trace, frames 0 to 5 are written and the loop breaks after
     * the sixth. Causes are not followed. A null message appends "null", and a failure part-way
     * returns whatever was built.
     */
    public static String throwableToString(Throwable th) {
        if (th == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        try {
            sb.append(th.getClass().getName());
            sb.append(StringDecoder.decode(""));
            sb.append(th.getMessage());
            sb.append(StringDecoder.decode(""));
            StackTraceElement[] stes = th.getStackTrace();
            if (stes != null) {
                int tm = 0;
                for (StackTraceElement ste : stes) {
                    sb.append(ste.toString());
                    sb.append(StringDecoder.decode(""));
                    tm++;
                    if (tm > 5) {
                        break;
                    }
                }
            }
        } catch (Throwable th2) {
        }
        return sb.toString();
    }

    /**
     * Null or empty input is replaced by a decoded constant, and non-empty input is returned
     * unchanged.
     */
    public static String nullToEmpty(String str) {
        if (TextUtils.isEmpty(str)) {
            return StringDecoder.decode("");
        }
        return str;
    }

    /**
     * The long becomes text by concatenation onto a decoded prefix. A 0 from skipInstallTime
     * therefore appears as that prefix followed by 0.
     */
    public static String formatInstallTime(long installTime) {
        return String.format(StringDecoder.decode(""), sanitize(StringDecoder.decode("")), sanitize(StringDecoder.decode("")), StringDecoder.decode("") + installTime);
    }

    /**
     * Joins a random UUID with the current time in a fixed pattern. If randomUuid falls back to
     * its constant, ids differ only by that timestamp.
     */
    @SuppressLint("SimpleDateFormat")
    public static String createSessionId() {
        return String.format(StringDecoder.decode(""), randomUuid(), new SimpleDateFormat(StringDecoder.decode("")).format(new Date()));
    }

    /**
     * Each collected value is sanitized, then the nine format arguments interleave device id, OS
     * release, model and the two DeviceInfo/DeviceProfile strings with decoded constants at fixed
     * positions.
     */
    public static String getDeviceInfo(Context ctx) {
        String deviceId = sanitize(DeviceInfo.getDeviceId(ctx));
        String release = sanitize(Build.VERSION.RELEASE);
        String model = sanitize(Build.MODEL);
        String netType = sanitize(DeviceInfo.getDeviceInfo(ctx).toInfoString());
        String deviceInfo = sanitize(DeviceProfile.getAppInfo(null, ctx));
        return String.format(StringDecoder.decode(""), new Object[]{deviceId, StringDecoder.decode(""), release, model, StringDecoder.decode(""), StringDecoder.decode(""), netType, StringDecoder.decode(""), deviceInfo});
    }

    /**
     * The result starts with the signature count, then adds a separator and up to eight characters
     * per signature. For two signatures it is "2", separator, first digest, separator, second
     * digest. Null info or no signatures returns a decoded constant instead.
     */
    public static String getSignatureHash(PackageInfo pi) {
        if (pi == null) {
            return StringDecoder.decode("");
        }
        if (pi.signatures == null || pi.signatures.length == 0) {
            return StringDecoder.decode("");
        }
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(pi.signatures.length);
            Signature[] signature = pi.signatures;
            int length = signature.length;
            int i = 0;
            while (i < length) {
                String ret;
                Signature s = signature[i];
                String str = StringDecoder.decode("");
                try {
                    String hash = CodecUtil.computeHash(null, s.toByteArray());
                    if (TextUtils.isEmpty(hash)) {
                        ret = StringDecoder.decode("");
                    } else {
                        // If the decoded hash is shorter than eight characters, substring throws,
                        // and the inner catch leaves str at its default for this signature only.
                        ret = CodecUtil.decode(hash).substring(0, 8);
                    }
                    str = ret;
                } catch (Throwable th) {
                }
                // The separator comes before each entry, so the count is followed directly by a
                // separator.
                sb.append(StringDecoder.decode("")).append(str);
                i++;
            }
            return sb.toString();
        } catch (Throwable th2) {
            return StringDecoder.decode("");
        }
    }

    public static String randomUuid() {
        try {
            return UUID.randomUUID().toString();
        } catch (Throwable th) {
            return StringDecoder.decode("");
        }
    }

    /**
     * Reads the current session id from SessionStore, keyed by SessionManager's app info, plus
     * SessionManager's SDK info. There is no try block, so a failure here propagates out of the
     * constructor.
     */
    public static String getSdkInfo() {
        return String.format(StringDecoder.decode(""), sanitize(SessionStore.getSession(SessionManager.getInstance().getAppInfo()).getId()), sanitize(SessionManager.getInstance().getSdkInfo()));
    }

    /**
     * Splits the config into entries and each entry into a key and a value. Direct package,
     * session and device entries strip a decoded substring and overwrite earlier values. The JSON
     * and version entries fill uid or pkg only while they are still empty. So "json(uid A),
     * session=B" ends with B, while "session=B, json(uid A)" keeps B.
     */
    public static String parseConfig(String config) {
        if (config == null) {
            config = "";
        }
        String[] items = config.split(StringDecoder.decode(""));
        String device = null;
        String uid = null;
        String pkg = null;
        if (items != null) {
            for (String item : items) {
                String[] kv = item.split(StringDecoder.decode(""));
                // Entries that don't split into exactly two parts are skipped, for example a value
                // containing the separator itself.
                if (kv != null && kv.length == 2) {
                    if (kv[0].equalsIgnoreCase(keyPackage)) {
                        pkg = kv[1].replace(StringDecoder.decode(""), "");
                    } else if (kv[0].equalsIgnoreCase(keySession)) {
                        uid = kv[1].replace(StringDecoder.decode(""), "");
                    } else if (kv[0].equalsIgnoreCase(keyDevice)) {
                        device = kv[1].replace(StringDecoder.decode(""), "");
                    } else if (kv[0].equalsIgnoreCase(keyJson)) {
                        try {
                            // The value is decrypted with the default ReportSession before JSON
                            // parsing. A decryption error, a parse error or a missing session
                            // field leaves uid unchanged.
                            JSONObject object = new JSONObject(CodecUtil.decrypt(ReportSession.defaultInstance(), kv[1]));
                            if (TextUtils.isEmpty(uid)) {
                                uid = object.getString(keySession);
                            }
                        } catch (Throwable th) {
                        }
                    } else if (kv[0].equalsIgnoreCase(keyVersion)) {
                         try {
                             if (TextUtils.isEmpty(pkg)) {
                                pkg = kv[1];
                            }
                        } catch (Throwable th2) {
                        }
                    }
                }
            }
        }
        // Keys never seen stay null, and sanitize turns them into "".
        return String.format(StringDecoder.decode(""), sanitize(device), sanitize(uid), sanitize(pkg));
    }

    /**
     * Synchronized so concurrent callers cannot lose lines in the read-modify-write of infoBuffer.
     * Each line is also sent to BasePage before buffering. A separator is added only when the
     * buffer already has content, and an empty tag is replaced by a decoded constant.
     */
    public final synchronized void appendInfoLine(String tag, String id, String content) {
        BasePage.error(StringDecoder.decode(""), String.format(StringDecoder.decode(""), tag, id, content));
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(infoBuffer)) {
            sb.append(StringDecoder.decode(""));
        }
        String sb2 = sb.append(String.format(StringDecoder.decode(""), TextUtils.isEmpty(tag) ? StringDecoder.decode("") : sanitize(tag), sanitize(id), sanitize(content), sanitize(getCurrentTime()))).toString();
        this.infoBuffer += sb2;
    }

    /**
     * Same locking and separator rule as appendInfoLine, but tag and id are formatted unsanitized,
     * and an empty content is replaced by a decoded constant.
     */
    public final synchronized void appendErrorLine(String tag, String id, String content) {
        BasePage.info(StringDecoder.decode(""), String.format(StringDecoder.decode(""), tag, id, content));
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(errorBuffer)) {
            sb.append(StringDecoder.decode(""));
        }
        String sb2 = sb.append(String.format(StringDecoder.decode(""), tag, id, TextUtils.isEmpty(content) ? StringDecoder.decode("") : sanitize(content), sanitize(getCurrentTime()))).toString();
        this.errorBuffer += sb2;
    }

    public void logMessage(String tag, String content) {
        // The empty tag means the entry takes appendInfoLine's default-tag constant.
        appendInfoLine("", tag, content);
    }

    public void logException(String tag, String message, Throwable throwable, String n) {
        String throwable2 = throwableToString(throwable);
        // The caller's text n is placed before the trace with a separator, and the whole string is
        // sanitized as content.
        appendErrorLine(tag, message, n + StringDecoder.decode("") + throwable2);
    }

    public void logWarning(String tag, String message, String content) {
        appendErrorLine(tag, message, content);
    }

    public void logTagged(String tag, String color, String content) {
        // Joins color and content with a decoded separator into one content field under the
        // default tag.
        appendInfoLine("", tag, color + StringDecoder.decode("") + content);
    }

    public void logThrowable(String tag, String message, Throwable throwable) {
        String throwable2 = throwableToString(throwable);
        appendErrorLine(tag, message, throwable2);
    }

    /**
     * Formats ten values in a fixed order. Header fields are inserted as captured, and the config
     * is reparsed on every call. nullToEmpty covers buffers that callers have set to null or empty
     * through the public fields. Repeated calls include every entry appended so far.
     */
    public String buildReport(String config) {
        return String.format(StringDecoder.decode(""), this.sessionId, parseConfig(config), this.appInfo, this.installTime, this.sdkInfo, this.deviceInfo, this.throwableInfo, nullToEmpty(this.infoBuffer), nullToEmpty(this.errorBuffer), this.extraInfo);
    }
}
