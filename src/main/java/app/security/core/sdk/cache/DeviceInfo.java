/*
 * Gathers device and app attributes through TimedCache.getWithTimeout: a session id, Wi-Fi
 * connection info, a security SDK token, the app version and the active network. Each getter
 * converts the given context with TimedCache.applicationContext. It then passes a leading number
 * of its own, two time spans, a validity test and a Callable loader that does the actual platform
 * or SDK lookup. Every validity test accepts null as well as the expected type. The token and
 * version loaders catch failures and record the exception class name through EventLogger under the
 * caller's ReportSession.
 */
package app.security.core.sdk.cache;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.ConditionVariable;
import android.text.TextUtils;

import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.security.core.sdk.common.BasePage;
import app.security.core.sdk.config.AdSettings2;
import app.security.core.sdk.event.EventLogger;
import app.security.core.sdk.identity.SessionIdProvider;
import app.security.core.sdk.info.AppInfo;
import app.report.session.ReportSession;
import app.shared.text.codec.StringDecoder;

public class DeviceInfo {
	public static String getDeviceId(final ReportSession session, final Context context) {
        String sessionId;
        // When the settings flag is off, the cache and SessionIdProvider are skipped and the id is
        // the empty string.
        if (!AdSettings2.getSettings().isEnabled()) {
            sessionId = "";
        }
        else {
			final Context applicationContext = TimedCache.applicationContext(context);
			sessionId = TimedCache.getWithTimeout(1, 1L, TimeUnit.DAYS, new TimedCache.ListNavigatorDefaults<Object, Boolean>() {
				@Override
				public Boolean test(final Object o) {
					return (o instanceof String || o == null);
				}
			}, new Callable<String>() {
				@Override
				public String call() {
					return SessionIdProvider.getSessionId(applicationContext);
				}
			}, true, 200L, TimeUnit.MILLISECONDS, session, true);
        }
        return sessionId;
    }
    
    public static WifiInfo getWifiInfo(final ReportSession session, final Context context) {
        final Context applicationContext = TimedCache.applicationContext(context);
        return TimedCache.getWithTimeout(5, 10L, TimeUnit.SECONDS, new TimedCache.ListNavigatorDefaults<Object, Boolean>() {
                @Override
                public Boolean test(final Object o) {
                    return o instanceof WifiInfo || o == null;
                }
            }, new Callable<WifiInfo>() {
                @Override
                public WifiInfo call() {
                	// Unlike the token and version loaders, this loader catches nothing.
                	final Context runtime = applicationContext.getApplicationContext();
            		final WifiManager wifiManager = (WifiManager)runtime.getSystemService(StringDecoder.decode(""));
            		return wifiManager.getConnectionInfo();
                }
            }, false, 10L, TimeUnit.SECONDS, session, false);
    }
    
    public static String getApdidToken(final ReportSession session, final Context context, final String firstInitParam, final String secondInitParam) {
    	final Context applicationContext = TimedCache.applicationContext(context);
        final String value = TimedCache.getWithTimeout(4, 10L, TimeUnit.SECONDS, new TimedCache.ListNavigatorDefaults<Object, Boolean>() {
			@Override
			public Boolean test(final Object o) {
				return (o instanceof String || o == null);
			}
		}, new Callable<String>() {
			@Override
        	public String call() {
				// Both init parameters go into a map keyed by decoded names, which is handed to
				// initToken.
				final HashMap<String, String> initSdkParamMap = new HashMap<String, String>();
				initSdkParamMap.put(StringDecoder.decode(""), firstInitParam);
				initSdkParamMap.put(StringDecoder.decode(""), secondInitParam);
				// A one-element array lets the anonymous listener store the token, since captured
				// locals must be effectively final. It starts as the empty string, which is what
				// comes back if no callback arrives.
				final String[] array = { "" };
				try {
					final APSecuritySdk instance = APSecuritySdk.getInstance(applicationContext);
					final ConditionVariable conditionVariable = new ConditionVariable();
					instance.initToken(0, initSdkParamMap, new APSecuritySdk.InitResultListener() {
						@Override
						public void onResult(final APSecuritySdk.TokenResult tokenResult) {
							// A null result leaves the empty default but still opens the condition
							// so the wait ends early.
							if (tokenResult != null) {
								array[0] = tokenResult.apdidToken;
							}
							conditionVariable.open();
						}
					});
					// Waits at most 3000 ms; if initToken never calls back, the loader continues
					// with the default.
					conditionVariable.block(3000L);
				}
				catch (final Throwable t) {
					// Failures are logged and recorded with the exception class name, and the
					// loader then falls through to the empty check.
					BasePage.logError(t);
					final String name = t.getClass().getName();
                    EventLogger.logEvent(session, StringDecoder.decode(""), StringDecoder.decode(""), name);
				}
				// Both a missing callback and a null token from the SDK trigger this event, since
				// isEmpty covers null and the empty string.
				if (TextUtils.isEmpty(array[0])) {
                    EventLogger.logEvent(session, StringDecoder.decode(""), StringDecoder.decode(""),
                            StringDecoder.decode(""));
				}
				return array[0];
			}
		}, true, 3L, TimeUnit.SECONDS, session, true);
        return value;
    }
    
    public static String getAppVersion(final ReportSession session, final Context context) {
        final Context applicationContext = TimedCache.applicationContext(context);
        final String value = TimedCache.getWithTimeout(3, 1L, TimeUnit.DAYS, new TimedCache.ListNavigatorDefaults<Object, Boolean>() {
            @Override
            public Boolean test(final Object o) {
                return o instanceof String || o == null;
            }
        }, new Callable<String>() {
            @Override
        	public String call() {
				try {
					return AppInfo.getAppVersion(applicationContext);
				}
				catch (final Throwable t) {
					final String name = t.getClass().getName();
                    EventLogger.logEvent(session, StringDecoder.decode(""), StringDecoder.decode(""), name);
					return "";
				}
			}
        }, true, 3L, TimeUnit.SECONDS, session, false);
        return value;
    }
    
    public static NetworkInfo getNetworkInfo(final ReportSession session, final Context context) {
        final Context applicationContext = TimedCache.applicationContext(context);
        return TimedCache.getWithTimeout(2, 10L, TimeUnit.SECONDS, new TimedCache.ListNavigatorDefaults<Object, Boolean>() {
            @Override
            public Boolean test(final Object o) {
                return o instanceof NetworkInfo || o == null;
            }
        }, new Callable<NetworkInfo>() {
			@Override
        	public NetworkInfo call() {
				final Context runtime = applicationContext.getApplicationContext();
				final ConnectivityManager connectivityManager = (ConnectivityManager)runtime.getSystemService(StringDecoder.decode(""));
				// Android returns null here when no network is active, and the validity test
				// accepts null.
				return connectivityManager.getActiveNetworkInfo();
			}
		}, false, 10L, TimeUnit.SECONDS, session, false);
    }
	
}
