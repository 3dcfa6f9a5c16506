/*
 * Collects Android device and environment attributes and returns most of them as strings, turning
 * most failures into an empty or default value instead of throwing. Most members are static
 * readers that query a system service, a system setting, a file, the Build class or a network
 * interface; service names, keys, paths and output labels come from StringDecoder.decode. A group
 * of flag methods each build a digit or marker string, one character per probe in a fixed order,
 * from system properties, Build fields, file contents, file existence and class loading. The
 * shared INSTANCE adds synchronized getters for four identifiers that cache each value with its
 * own timestamp for one hour through isCacheFresh and check permission through hasPermission
 * before querying.
 */
package app.device;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import sdk.common.internal.codec.StringDecoder;
import sdk.core.internal.ExecutableFileFilter.util.StringUtils;

public final class DeviceInfo {

    /**
     * Shared instance that holds the cached identifier fields; the static methods need no
     * instance, but the synchronized getters and getFileCount must be called through this object.
     */
    public static DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    /**
     * Cached identifier values, each paired with a timestamp below; a null value forces a fresh
     * query even when its timestamp is recent.
     */
    public String subscriberId;
    public String simSerial;
    public String macAddress;
    public String deviceId;

    /**
     * Wall-clock milliseconds of the last query for each cached value; 0 means never queried, and
     * isCacheFresh(0) is false because the current time is far more than an hour past zero.
     */
    public long subscriberIdTime = 0L;
    public long deviceIdTime = 0L;
    public long simTime = 0L;
    public long macTime = 0L;

    /**
     * Returns "" when the context or telephony service is missing, when the operator name is null,
     * or when it equals one decoded value, so callers never receive null.
     */
    public static String getOperatorName(Context context) {
        String operatorName = null;

        try {
            if (context != null) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                if (telephonyManager != null) {
                    operatorName = telephonyManager.getNetworkOperatorName();
                }
            }
        } catch (Throwable ignored) {
        }

        return operatorName == null || StringDecoder.decode("").equals(operatorName) ? "" : operatorName;
    }

    /**
     * Returns true when the permission is NOT granted to this package.
     */
    public static boolean hasPermission(Context context, String permission) {
        // No null check here, so a null context throws; checkPermission returns 0 for
        // PackageManager.PERMISSION_GRANTED, and the result is negated.
        PackageManager packageManager = context.getPackageManager();
        return !(packageManager.checkPermission(permission, context.getPackageName()) == 0);
    }


    /**
     * Free bytes on the data partition as a decimal string, or "0" if StatFs fails.
     */
    public static String getAvailableStorage() {
        long storage = 0L;
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            // Both values are widened to long before multiplying, so 1,000,000 blocks of 4096
            // bytes gives 4,096,000,000, which would overflow an int but fits a long.
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            storage = availableBlocks * blockSize;
        } catch (Throwable t) {
        }
        return String.valueOf(storage);
    }

    /**
     * Same calculation as getAvailableStorage but with the total block count, so the result is the
     * partition size rather than free space.
     */
    public static String getTotalStorage() {
        long storage = 0L;
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getBlockCount();
            storage = availableBlocks * blockSize;
        } catch (Throwable t) {
        }
        return String.valueOf(storage);
    }

    /**
     * Free bytes on external storage; reported as "0" unless the storage state equals one decoded
     * value, so unmounted or unreadable storage gives "0" rather than an error.
     */
    public static String getExternalAvailable() {
        long availableBlocks = 0L;
        try {
            String state = Environment.getExternalStorageState();
            if (StringDecoder.decode("").equals(state)) {
              File path = Environment.getExternalStorageDirectory();
              StatFs stat = new StatFs(path.getPath());
              long blockSize = stat.getBlockSize();
              availableBlocks = stat.getAvailableBlocks();
              // The variable is reused to hold bytes rather than blocks after this line.
              availableBlocks = availableBlocks * blockSize;
          }
        } catch (Throwable e) {
        }
        return String.valueOf(availableBlocks);
    }

    /**
     * Total bytes on external storage, under the same state check as getExternalAvailable; "0"
     * when the state does not match or StatFs fails.
     */
    public static String getExternalTotal() {
        long blockCount = 0L;
        try {
            String state = Environment.getExternalStorageState();
            if (StringDecoder.decode("").equals(state)) {
                File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSize();
                blockCount = stat.getBlockCount();
                blockCount = blockCount * blockSize;
            }
        } catch (Throwable e) {
        }
        return String.valueOf(blockCount);
    }
    /**
     * Scans a decoded file line by line for the first line containing a decoded marker and returns
     * the trimmed text after it; the default is the decoded initial value if no line matches or
     * the file cannot be read.
     */
    public static String getCpuHardware() {
        String cpu = StringDecoder.decode("");
        FileInputStream fis = null;
        InputStreamReader ir = null;
        LineNumberReader input = null;
        try {
            fis = new FileInputStream(new File(StringDecoder.decode("")));
            ir = new InputStreamReader(fis);
            input = new LineNumberReader(ir);
            // Reads at most 99 lines (i runs 1 through 99), so a marker further down the file is
            // never found.
            for (int i = 1; i < 100; i++) {
                String str = input.readLine();
                if (str == null) {
                    break;
                }
                if (str.indexOf(StringDecoder.decode("")) >= 0) {
                    // Takes text from one character past where the marker starts, which removes
                    // the marker only if it is a single character; the remainder is trimmed of
                    // surrounding spaces.
                    cpu = str.substring(str.indexOf(StringDecoder.decode("")) + 1, str.length()).trim();
                    break;
                }
            }
        } catch (Throwable t) {
        } finally {
            // Each reader is closed in its own try so that a failing close does not skip the
            // remaining ones.
            try {
                if (input != null) {
                    input.close();
                }
            } catch (Throwable t) {
            }
            try {
                if (ir != null) {
                    ir.close();
                }
            } catch (Throwable t) {
            }
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (Throwable t) {
            }
        }
        return cpu == null ? "" : cpu;
    }

    /**
     * Only devices below API 29 return a value; on API 29 and above the result is always "".
     */
    public static String getSerial(Context ctx) {
        String serial = "";
        int api = ctx.getApplicationInfo().targetSdkVersion;
        try {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk < 29) {
                // Build.getSerial() is used only on API 26 to 28 when the app targets 28 or
                // higher; for example API 27 with target 26 falls back to the Build.SERIAL field.
                if (sdk >= 26 && api >= 28) {
                    serial = Build.getSerial();
                } else {
                    serial = Build.SERIAL;
                }
            }
        } catch (Throwable t) {
            // A failure such as a missing permission for Build.getSerial() yields "" instead of
            // propagating.
            serial = "";
        }
        return serial != null ? serial : "";
    }

    /**
     * Milliseconds since boot, including time spent asleep, as a decimal string.
     */
    public static String getElapsedTime() {
        String uptime = "";
        try {
            long elapsedTime = SystemClock.elapsedRealtime();
            uptime += elapsedTime;
        } catch (Throwable ignore) {
        }
        return uptime;
    }

    /**
     * True when the stored time is less than 3,600,000 ms (one hour) in the past; a time in the
     * future also counts as fresh because the difference is negative.
     */
    public static boolean isCacheFresh(long time) {
        return System.currentTimeMillis() - time < 3600 * 1000;
    }

    /**
     * Reads one secure setting by a decoded key and maps null or any failure to "".
     */
    public static String getAndroidId(Context context) {
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(""));
        } catch (Throwable ignore) {
        }
        return androidId != null ? androidId : "";
    }

    /**
     * Returns the first non-loopback IPv4 address found, walking interfaces in enumeration order,
     * or "" if there is none.
     */
    public static String getIpAddress() {
        String ip = "";
        try {
            // NetworkInterface.getNetworkInterfaces can return null when no interfaces exist; the
            // resulting exception is caught and "" is returned.
            Enumeration<NetworkInterface> enNetworkInterface = NetworkInterface.getNetworkInterfaces();
            NetworkInterface networkInterface;
            InetAddress inetAddress;
            String ipAddress = null;
            while (enNetworkInterface.hasMoreElements()) {
                networkInterface = enNetworkInterface.nextElement();

                for (Enumeration<InetAddress> enInetAddress = networkInterface.getInetAddresses(); enInetAddress.hasMoreElements(); ) {
                    inetAddress = (InetAddress) enInetAddress.nextElement();

                    if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                        ipAddress = inetAddress.getHostAddress().toString();
                        // This break leaves only the inner loop; the null check below stops the
                        // outer loop once an address was found.
                        break;
                    }
                }

                if (ipAddress != null) {
                    ip = ipAddress;
                    break;
                }
            }
        } catch (Throwable ignored) {
        }
        return ip;
    }

    /**
     * Width and height in pixels joined by a decoded separator; the values follow the current
     * orientation, so rotating the device swaps them.
     */
    public static String getScreenResolution(Context context) {
        String value = "";
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            value += Integer.toString(width) + StringDecoder.decode("") + Integer.toString(height);
        } catch (Throwable ignored) {
        }
        return value;
    }

    public static String getScreenWidth(Context context) {
        String value = "";
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            value += width;
        } catch (Throwable ignored) {
        }
        return value;
    }


    public static String getScreenHeight(Context context) {
        String value = "";
        try {

            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int height = dm.heightPixels;
            value += height;
        } catch (Throwable ignored) {
        }
        return value;
    }


    /**
     * Estimates the boot moment as wall-clock time minus time since boot, rounded down to a whole
     * second.
     */
    public static String getBootTime() {
        String value = "";
        try {
            long tt = System.currentTimeMillis() - SystemClock.elapsedRealtime();
            // Subtracting the remainder truncates the milliseconds, so 1,234,567 becomes
            // 1,234,000.
            value += tt - (tt % 1000);
        } catch (Throwable ignored) {
        }
        return value;
    }

    /**
     * Returns a charging label, a decoded separator and the battery level, or "" on any failure.
     */
    public static String getBatteryInfo(Context context) {
        int level = 0;
        try {
            // Registering a null receiver does not subscribe to anything; it only returns the last
            // sticky battery intent, which may be null and then causes the exception that yields
            // "".
            Intent batteryInfoIntent = context.registerReceiver(
                    null, new IntentFilter(StringDecoder.decode("")));
            // Level defaults to -1 when the intent carries no such extra, and it is appended as
            // is.
            level = batteryInfoIntent.getIntExtra(StringDecoder.decode(""), -1);
            int status = batteryInfoIntent.getIntExtra(StringDecoder.decode(""), -1);
             // Counts both charging and full as charging, so a full battery on a charger takes the
             // first label.
             boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                              status == BatteryManager.BATTERY_STATUS_FULL;

            return (isCharging? StringDecoder.decode("") :StringDecoder.decode(""))
                    + StringDecoder.decode("") + level;
        } catch (Throwable ignored) {
        }
        return "";
    }

    /**
     * Reads an integer setting with default 0 and maps the value 1 to one decoded label and every
     * other value, including failures, to another.
     */
    public static String getAdbEnabled(Context context) {
        int adbEnabled = 0;
        try {
            adbEnabled = Settings.System.getInt(context.getContentResolver(), StringDecoder.decode(""), 0);
        } catch (Throwable ignored) {
        }
        return StringDecoder.decode(adbEnabled == 1 ? "" : "");
    }

    /**
     * Raw integer network type from the telephony service as a decimal string, or "" when the
     * service is unavailable or throws.
     */
    public static String getNetworkTypeCode(Context context) {
        String response = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (telephonyManager != null) {
                response += telephonyManager.getNetworkType();
            }
        } catch (Throwable ignored) {
        }
        return response;
    }

    /**
     * Three kinds of result: "" when the permission is not granted, null when there is no active
     * network, and otherwise a decoded label.
     */
    public static String getNetworkType(Context context) {
        if (hasPermission(context, StringDecoder.decode(""))) {
            return "";
        }
        String networkType = null;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info == null) {
                return null;
            }
            // Only Wi-Fi and mobile types set a label; any other active network type leaves the
            // result null.
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = StringDecoder.decode("");
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                int dataState = info.getSubtype();
                // The subtype values group TelephonyManager network-type codes: 13 alone, nine
                // codes in a second group, five in a third, and any other code falls through to
                // the default label.
                switch (dataState) {
                    case 13:
                        networkType = StringDecoder.decode("");
                        break;
                    case 14:
                    case 12:
                    case 9:
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 10:
                    case 15:
                        networkType = StringDecoder.decode("");
                        break;
                    case 4:
                    case 1:
                    case 2:
                    case 7:
                    case 11:
                        networkType = StringDecoder.decode("");
                        break;
                    default:
                        networkType = StringDecoder.decode("");
                        break;
                }
            }
        } catch (Throwable ignored) {
        }
        return networkType;
    }

    /**
     * Default locale as Locale.toString(), such as en_US, or "" on failure.
     */
    public static String getLocale() {
        String locale = "";
        try {

            locale = Locale.getDefault().toString();
        } catch (Throwable ignored) {
        }
        return locale != null ? locale : "";
    }

    /**
     * Short display name of the default time zone, taken without daylight saving, or "" on
     * failure.
     */
    public static String getTimeZone() {
        String timeZone = "";
        try {

            timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        } catch (Throwable ignored) {
        }
        return timeZone != null ? timeZone : "";
    }

    /**
     * Reads only the first line of a decoded file and returns the part after the first occurrence
     * of a decoded separator.
     */
    public static String getKernelVersion() {
        String versionFile = "";
        FileReader fr = null;
        BufferedReader br = null;
        try {
            fr = new FileReader(StringDecoder.decode(""));
            br = new BufferedReader(fr);
            String temp = br.readLine();
            // The limit of 2 keeps everything after the first separator as one piece; a null first
            // line throws here and the method returns "".
            String[] strings = temp.split(StringDecoder.decode(""), 2);
            if (strings != null && strings.length > 1) {
                versionFile = strings[1];
            }
        } catch (Throwable ignore) {
        } finally {
            // Both readers are closed, each in its own try, so a failure in one close does not
            // stop the other.
            try {
                if (fr != null) {
                    fr.close();
                }
            } catch (Throwable ignored) {
            }
            try {
                if (br != null) {
                    br.close();
                }
            } catch (Throwable ignored) {
            }
        }
        return versionFile;
    }

    /**
     * Builds a JSON object of six ringer and volume readings, all stored as strings; if a call
     * fails midway, the keys already added are still returned.
     */
    public static String getAudioInfo(Context context) {
        JSONObject deviceAudioInfo = new JSONObject();
        try {
            AudioManager am = (AudioManager) context.getSystemService(StringDecoder.decode(""));
            // 1 when the ringer is silent, otherwise 0
            int isMuted = am.getRingerMode() == 0 ? 1 : 0;
            // Despite its name this is the voice-call stream volume, not a call state.
            int callState = am.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            int systemVolume = am.getStreamVolume(AudioManager.STREAM_SYSTEM);
            int ringVolume = am.getStreamVolume(AudioManager.STREAM_RING);
            int musicVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
            int alarmVolume = am.getStreamVolume(AudioManager.STREAM_ALARM);

            deviceAudioInfo.put(StringDecoder.decode(""), String.valueOf(isMuted));
            deviceAudioInfo.put(StringDecoder.decode(""), String.valueOf(callState));
            deviceAudioInfo.put(StringDecoder.decode(""), String.valueOf(systemVolume));
            deviceAudioInfo.put(StringDecoder.decode(""), String.valueOf(ringVolume));
            deviceAudioInfo.put(StringDecoder.decode(""), String.valueOf(musicVolume));
            deviceAudioInfo.put(StringDecoder.decode(""), String.valueOf(alarmVolume));
        } catch (Throwable ignore) {
        }
        return deviceAudioInfo.toString();
    }

    /**
     * Loads a class by decoded name, creates it with its no-argument constructor and calls a
     * two-String method on it with two decoded arguments; any failure gives "".
     */
    public static String getReflectedProperty() {
        String versionId = "";
        try {
            Class<?> systemEnvironmentClass = Class.forName(StringDecoder.decode(""));
            Object systemEnvironment = systemEnvironmentClass.newInstance();
            Method getStringMethod = systemEnvironmentClass.getMethod(StringDecoder.decode(""), String.class, String.class);
            versionId = (String) getStringMethod.invoke(systemEnvironment, StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (Throwable ignore) {
        }
        return versionId != null ? versionId : "";
    }

    /**
     * Returns the trimmed first line of a decoded file, or "" when the line is blank, absent or
     * the file cannot be read.
     */
    public static String getProcSerial() {
        String procFile = StringDecoder.decode("");
        FileReader fr = null;
        BufferedReader br = null;
        try {
            fr = new FileReader(procFile);
            br = new BufferedReader(fr, 8192);
            String line = br.readLine();
            if (!StringUtils.isBlank(line)) {
                // Returning here still runs the finally block, so both readers are closed.
                return line.trim();
            }
        } catch (Throwable ignore) {
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (Throwable ignored) {
            }
            try {
                if (fr != null) {
                    fr.close();
                }
            } catch (Throwable ignored) {
            }
        }
        return "";
    }

    /**
     * Scans a decoded file for the first non-blank line whose first token contains a decoded key
     * and returns the trimmed second token, or "" if none matches.
     */
    public static String getCpuInfo() {
        String cpuInfoFile = StringDecoder.decode("");
        FileReader fr = null;
        BufferedReader br = null;
        String serial = "";
        try {
            fr = new FileReader(cpuInfoFile);
            br = new BufferedReader(fr, 8192);
            String line;
            while ((line = br.readLine()) != null) {
                if (StringUtils.isBlank(line)) {
                    continue;
                }
                // The separator is passed to split as a regular expression; lines giving fewer
                // than two tokens are skipped.
                String[] tokens = line.split(StringDecoder.decode(""));
                if (tokens != null && tokens.length > 1) {
                    if (tokens[0].contains(StringDecoder.decode(""))) {
                        serial = tokens[1].trim();
                        break;
                    }
                }
            }
        } catch (Throwable ignore) {
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (Throwable ignored) {
            }
            try {
                if (fr != null) {
                    fr.close();
                }
            } catch (Throwable ignored) {
            }
        }
        return serial;
    }

    /**
     * Prefers the single-line source from getProcSerial and falls back to scanning with getCpuInfo
     * only when that result is blank.
     */
    public static String getHardwareSerial() {
        String serial = "";
        String procSerial = getProcSerial();
        if (!StringUtils.isBlank(procSerial)) {
            serial = procSerial;
        } else {
            serial = getCpuInfo();
        }
        return serial;
    }

    /**
     * Parses the second token of the first line of a decoded file as an int; a missing token, a
     * non-numeric value or an unreadable file leaves the result "0".
     */
    public static String getFileLong() {
        String cpuInfoFile = StringDecoder.decode("");
        FileReader fr = null;
        BufferedReader br = null;
        long time = 0;
        try {
            fr = new FileReader(cpuInfoFile);
            br = new BufferedReader(fr, 8192);
            String line;
            if ((line = br.readLine()) != null) {
                String[] tokens = line.split(StringDecoder.decode(""));
                time = Integer.parseInt(tokens[1]);
            }
        } catch (Throwable ignore) {
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (Throwable ignored) {
            }
            try {
                if (fr != null) {
                    fr.close();
                }
            } catch (Throwable ignored) {
            }
        }
        return String.valueOf(time);
    }

    /**
     * Finds the interface whose name matches a decoded name, ignoring case, and formats its
     * hardware address byte by byte.
     */
    public static String getWifiMac() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            if (interfaces != null) {
                for (NetworkInterface netInterface : interfaces) {
                    if (netInterface == null || netInterface.getName() == null) {
                        continue;
                    }
                    if (netInterface.getName().equalsIgnoreCase(StringDecoder.decode(""))) {
                        byte[] macBytes = netInterface.getHardwareAddress();
                        if (macBytes != null) {
                            StringBuilder res1 = new StringBuilder();
                            for (byte b : macBytes) {
                                // Masking with 0xFF turns a signed byte into 0 to 255, so byte -1
                                // is formatted as 255 rather than -1.
                                res1.append(String.format(StringDecoder.decode(""), b & 0xFF));
                            }

                            if (res1.length() > 0) {
                                // Removes the last character produced by the final format call.
                                res1.deleteCharAt(res1.length() - 1);
                            }
                            return res1.toString();
                        }
                        // The interface exists but has no hardware address; a decoded default is
                        // returned, as it is below when no interface matches or an error occurs.
                        return StringDecoder.decode("");
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return StringDecoder.decode("");
    }

    /**
     * When a secure lock screen is set, returns a decoded prefix followed by the newest
     * modification time among five decoded paths; otherwise returns a decoded label, and "" on
     * failure.
     */
    public static String getKeyguardTime(Context context) {
        String keyguardTime = "";
        try {
            KeyguardManager km = (KeyguardManager) context.getSystemService(StringDecoder.decode(""));

            if (km.isKeyguardSecure()) {
                // 获取锁定事件
                long time = 0;
                String[] files = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
                for (String file : files) {
                    long fwt = -1L;
                    try {
                        // File.lastModified returns 0 for a missing file, and a failure keeps -1;
                        // because time starts at 0, the maximum is never negative and is 0 when no
                        // path exists.
                        fwt = new File(file).lastModified();
                    } catch (Throwable t) {
                    }
                    time = Math.max(fwt, time);
                }
                return StringDecoder.decode("") + time;
            } else {
                keyguardTime = StringDecoder.decode("");
            }
        } catch (Throwable ignored) {
        }
        return keyguardTime;
    }

    /**
     * Joins the network label and the IPv4 address with a decoded separator, returning "" unless
     * both are non-blank.
     */
    public static String getFingerprint(Context context) {
        try {
            String network = getNetworkType(context);
            String ip = getIpAddress();
            if (StringUtils.isNotBlank(network) && StringUtils.isNotBlank(ip)) {
                return network + StringDecoder.decode("") + getIpAddress();
            }
        } catch (Throwable ignored) {
        }
        return "";
    }

    /**
     * Counts entries of a decoded directory accepted by a FileNameFilter built on this instance;
     * listFiles returns null for an unreadable or missing directory, and the resulting exception
     * yields a decoded fallback.
     */
    public final String getFileCount() {
        try {
            return String.valueOf(new File(StringDecoder.decode("")).listFiles(new FileNameFilter(this)).length);
        } catch (Throwable ignored) {
        }
        return StringDecoder.decode("");
    }

    /**
     * Produces a decoded header followed by one digit per map entry: 1 when the value looked up
     * for the key contains its flag, 0 otherwise.
     */
    public static String getSystemPropFlags() {
        StringBuilder result = new StringBuilder();
        String pre = StringDecoder.decode("");
        String after = StringDecoder.decode("");
        result.append(pre + after);
        // LinkedHashMap keeps insertion order, so each digit position stays tied to the same
        // probe; a repeated decoded key would replace its earlier entry and shorten the result.
        Map<String, String> suMap = new LinkedHashMap<>();
        suMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        suMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        suMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        suMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        suMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        suMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        suMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        suMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        for (String key : suMap.keySet()) {
            String suFlag = suMap.get(key);
            // A null result counts as no match and appends 0.
            String pas = StringUtils.invokeStringMethod(key, "");
            if (pas != null && pas.contains(suFlag)) {
                result.append('1');
            } else {
                result.append('0');
            }
        }
        return result.toString();
    }
    /**
     * Appends two decoded header parts, then one decoded marker chosen by whether the single
     * listed class name can be loaded.
     */
    public static String getHookFlags() {
        StringBuilder result = new StringBuilder();
        result.append(StringDecoder.decode(""));
        result.append(StringDecoder.decode(""));
        String[] classesToTest = new String[]{
                StringDecoder.decode(""),
        };
        // The loop bound matches the one-element array; a longer array would need this bound
        // changed too.
        for (int i = 0; i <= 0; i++) {
            try {
                Class.forName(classesToTest[i]);
                result.append(StringDecoder.decode(""));
            } catch (Throwable t) {
                result.append(StringDecoder.decode(""));
            }
        }
        return result.toString();
    }

    /**
     * For each of up to three files, appends 1 if any line, lowercased, contains the file's flag
     * and 0 otherwise; an unreadable or missing file also gives 0.
     */
    public static String getRootFileMarks() {
        StringBuilder result = new StringBuilder();
        Map<String, String> check2Map = new LinkedHashMap<String, String>();
        check2Map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        check2Map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        check2Map.put(StringDecoder.decode(""), StringDecoder.decode(""));

        result.append(StringDecoder.decode("") + StringDecoder.decode(""));

        for (String file : check2Map.keySet()) {
            LineNumberReader reader = null;
            try {
                String suPathFlag = check2Map.get(file);
                reader = new LineNumberReader(new InputStreamReader(new FileInputStream(file)));
                String lineText = null;
                boolean isCorret = false;
                while ((lineText = reader.readLine()) != null) {
                    // Only the line is lowercased, so a flag containing upper-case letters never
                    // matches.
                    if (lineText.toLowerCase().contains(suPathFlag)) {
                        isCorret = true;
                        break;
                    }
                }
                if (isCorret) {
                    result.append('1');
                } else {
                    result.append('0');
                }
            } catch (Throwable t) {
                result.append('0');
            } finally {
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (Throwable e) {
                }
            }
        }
        return result.toString();
    }

    /**
     * Reads Build fields by decoded name through reflection and appends 1 when the lowercased
     * value contains the paired flag, 0 otherwise.
     */
    public static String getBuildFlags() {
        StringBuilder buildResult = new StringBuilder();
        String pre = StringDecoder.decode("");
        String after = StringDecoder.decode("");
        buildResult.append(pre + after);

        Map<String, String> buildMap = new LinkedHashMap<String, String>();
        buildMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        buildMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        buildMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        buildMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        buildMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        buildMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        for (String key : buildMap.keySet()) {
            try {
                // getField finds only public fields; a missing name throws and appends 0 in the
                // catch.
                Field field = Build.class.getField(key);
                // Passing null reads a static field; a field that is not a String fails the cast
                // and also appends 0.
                String value = (String) field.get(null);
                String pas = buildMap.get(key);
                String buildCheckValue = (value != null) ? value.toLowerCase() : null;
                if (buildCheckValue != null && buildCheckValue.contains(pas)) {
                    buildResult.append('1');
                } else {
                    buildResult.append('0');
                }
            } catch (Throwable e) {
                buildResult.append('0');
            }
        }
        return buildResult.toString();
    }

    /**
     * Returns a JSON array with one object per non-null sensor holding its name, version and
     * vendor; "[]" when the context or service is missing or no sensors exist.
     */
    public static String getSensorsJson(Context ctx) {
        JSONArray jsArray = new JSONArray();
        try {
            if (ctx != null) {
                SensorManager sensorManager = (SensorManager) ctx
                        .getSystemService(StringDecoder.decode(""));
                if (sensorManager != null) {
                    List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
                    if (sensors != null && sensors.size() > 0) {
                        for (Sensor sensor : sensors) {
                            if (sensor != null) {
                                JSONObject jsData = new JSONObject();
                                jsData.put(StringDecoder.decode(""), sensor.getName());
                                jsData.put(StringDecoder.decode(""), sensor.getVersion());
                                jsData.put(StringDecoder.decode(""), sensor.getVendor());
                                jsArray.put(jsData);
                            }
                        }
                    }
                }
            }
        } catch (Throwable ignore) {
        }
        return jsArray.toString();
    }

    /**
     * Returns "" when there are no sensors or any step fails, rather than a digest of empty text.
     */
    public static String getSensorDigest(Context ctx) {
        String digest = null;
        try {
            if (ctx != null) {
                SensorManager sensorManager = (SensorManager) ctx
                        .getSystemService(StringDecoder.decode(""));
                if (sensorManager != null) {
                    List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
                    if (sensors != null && sensors.size() > 0) {
                        // name, version and vendor of every sensor, reduced to one value
                        StringBuilder sensorText = new StringBuilder();
                        for (Sensor sensor : sensors) {
                            // Values are appended with no separator, so a sensor named A with
                            // version 1 and vendor B contributes A1B.
                            sensorText.append(sensor.getName());
                            sensorText.append(sensor.getVersion());
                            sensorText.append(sensor.getVendor());
                        }
                        digest = StringUtils.hash(sensorText.toString());
                    }
                }
            }
        } catch (Throwable ignore) {
            digest = null;
        }
        return digest == null ? "" : digest;
    }

    /**
     * Appends a decoded header, then one decoded marker per path showing whether that file exists,
     * seven in all, in array order.
     */
    public static String getRootFileFlags() {
        String suFlag = StringDecoder.decode("");
        try {
            StringBuilder result = new StringBuilder();
            String[] rootChecksPath = new String[]{
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
            };
            result.append(suFlag + StringDecoder.decode(""));
            for (int rootInit = 0; rootInit < rootChecksPath.length; rootInit++) {
                File suTemp = new File(rootChecksPath[rootInit]);
                if (suTemp.exists()) {
                    result.append(StringDecoder.decode(""));
                } else {
                    result.append(StringDecoder.decode(""));
                }
            }
            return result.toString();
        } catch (Throwable ignored) {
            return "";
        }
    }
    /**
     * Synchronized on the shared instance so the cached value and its timestamp are read and
     * written together.
     */
    public final synchronized String getMacAddress(Context context) {
        // The cache check comes before the permission check, so a value fetched within the last
        // hour is returned even if the permission has since been removed.
        if (isCacheFresh(macTime) && macAddress != null) {
            return macAddress;
        }
        if (hasPermission(context,
                StringDecoder.decode(""))) {
            return "";
        }
        try {
            WifiManager wm = (WifiManager) context.getSystemService(StringDecoder.decode(""));
            // On an exception the field keeps its previous value, and the timestamp below is still
            // refreshed.
            macAddress = wm.getConnectionInfo().getMacAddress();
            if (macAddress == null || macAddress.length() == 0
                    || StringDecoder.decode("").equals(macAddress)) {
                // fall back to the network interface; the cache time is not refreshed
                return getWifiMac();
            }
        } catch (Throwable ignored) {

        }
        // Only reached when the Wi-Fi manager gave a usable address or the query threw.
        macTime = System.currentTimeMillis();
        return macAddress;
    }


    /**
     * Same cache-then-permission order as getMacAddress; the result is normalized to "" and cached
     * for an hour even when the query failed.
     */
    public final synchronized String getSubscriberId(Context context) {
        if (isCacheFresh(subscriberIdTime) && subscriberId != null) {
            return subscriberId;
        }
        if (hasPermission(context,
                StringDecoder.decode(""))) {
            return "";
        }
        try {
            if (context != null) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                if (tm != null) {
                    subscriberId = tm.getSubscriberId();
                }
            }
        } catch (Throwable t) {
        }
        // An empty value is not null, so a failed lookup is cached for an hour instead of being
        // retried on the next call.
        if (subscriberId == null) {
            subscriberId = "";
        }

        subscriberIdTime = System.currentTimeMillis();
        return subscriberId;
    }

    /**
     * Same caching pattern as getSubscriberId, with its own timestamp; a missing service or
     * failure caches "" for an hour.
     */
    public final synchronized String getDeviceId(Context context) {
        if (isCacheFresh(deviceIdTime) && deviceId != null) {
            return deviceId;
        }
        if (hasPermission(context, StringDecoder.decode(""))) {
            return "";
        }
        try {

            if (context != null) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                if (tm != null) {
                    deviceId = tm.getDeviceId();
                }
            }
        } catch (Throwable t) {
        }
        if (deviceId == null) {
            deviceId = "";
        }
        deviceIdTime = System.currentTimeMillis();
        return deviceId;
    }

    /**
     * Unlike the other getters, an exception here can leave simSerial null; the timestamp is still
     * set, but the non-null check in the cache test forces a new query on the next call.
     */
    public final synchronized String getSimSerial(Context context) {
        if (isCacheFresh(simTime) && simSerial != null) {
            return simSerial;
        }
        if (hasPermission(context,
                StringDecoder.decode(""))) {
            return "";
        }

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(StringDecoder.decode(""));
            simSerial = telephonyManager.getSimSerialNumber();
            // Null and empty are both stored as "", and that "" counts as a fresh cached value for
            // the next hour.
            if ((simSerial == null) || ((simSerial != null) && (simSerial.length() == 0))) {
                simSerial = "";
            }
        } catch (Throwable t) {
        }
        simTime = System.currentTimeMillis();
        return simSerial;
    }
}
