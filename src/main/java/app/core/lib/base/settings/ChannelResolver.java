/*
 * Keeps a set of app preferences in one private SharedPreferences store and reads and writes them
 * through a single shared instance. getInstance must be called first: it lazily opens the store
 * using the context held by AppContextHolder, and the accessors use the prefs field after that.
 * Reads and writes run under the lock object, and writes are saved asynchronously through apply.
 * Several setters read the old value, write the new one, and then report the change to
 * SettingChangeListener, turning mode and level numbers into labels through the name-lookup
 * methods.
 */
package app.core.lib.base.settings;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.lib.base.ads.model.AdSettings2;

import lib.core.app.AppContextHolder;

import app.config2.FeatureFlags;

import app.core.lib.base.events.SettingChangeListener;

import common.core.base.util.StringDecoder;

public class ChannelResolver {

	/**
	 * Guards prefs reads and writes in the accessors. It is a different monitor from the one
	 * getInstance locks on, which is the instance itself.
	 */
	public final Object lock = new Object();
	/**
	 * Stays null until getInstance runs, so calling an accessor on instance before that throws a
	 * NullPointerException.
	 */
	public SharedPreferences prefs;
	
	public static final String PREFS_NAME = StringDecoder.decode("");
	/**
	 * Assigned in the static block and shared by isFirstRun, setFirstRun and any caller of
	 * setBoolean or getBoolean that passes it.
	 */
	public static final String KEY_FIRST_RUN;
	
	public static final ChannelResolver instance;
	
	static {
		// 解碼結果未使用
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		KEY_FIRST_RUN = StringDecoder.decode("");
		StringDecoder.decode("");
		instance = new ChannelResolver();
	}
	
	public static ChannelResolver getInstance() {
		// Double-checked opening: the outer test skips locking once prefs is set, and the inner
		// test stops two racing threads from both opening the store.
		if (instance.prefs == null) {
			synchronized (instance) {
				if (instance.prefs == null) {
					instance.prefs = AppContextHolder.getContext()
						.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
				}
			}
		}
		return instance;
	}
	
	public boolean isFirstRun() {
		synchronized (lock) {
			// Defaults to true when the key is absent, so a fresh install reports a first run
			// until setFirstRun(false) is stored.
			return prefs.getBoolean(KEY_FIRST_RUN, true);
		}
	}
	
	public void setFirstRun(boolean isFirstRun) {
		// Delegates to the generic setter, so the write takes the same lock and uses the same key
		// that isFirstRun reads.
		setBoolean(KEY_FIRST_RUN, isFirstRun);
	}
	
	public AdSettings2 getMode() {
		synchronized (lock) {
			String modeStr = prefs.getString(StringDecoder.decode(""), "");
			return AdSettings2.fromValue(modeStr);
		}
	}
	
	public void setMode(AdSettings2 mode) {
		// 獲取舊值用於比較
		AdSettings2 oldMode = getMode();
		
		synchronized (lock) {
			SharedPreferences.Editor editor = prefs.edit();
			// A null mode is stored as an empty string rather than removing the key.
			editor.putString(StringDecoder.decode(""), mode == null ? "" : mode.toString());
			editor.apply();
		}
		
		// 如果值發生變化，則通知變化
		if (oldMode != null && mode != null && oldMode != mode) {
			// Sends a notification only when both modes are non-null and differ. Setting null, or
			// starting from a null old mode, sends nothing.
			SettingChangeListener.notifyChanged(StringDecoder.decode(""), 
				labelFor(oldMode), labelFor(mode));
		}
	}
	
	/**
	 * Gives a label for each of the three named constants, and null for a null mode or any other
	 * constant.
	 */
	public final String labelFor(AdSettings2 mode) {
		if (mode == null) return null;
		switch (mode) {
			case PRIMARY: return StringDecoder.decode("");
			case SECONDARY: return StringDecoder.decode("");
			case TERTIARY: return StringDecoder.decode("");
			default: return null;
		}
	}
	
	public int getModeIndex() {
		synchronized (lock) {
			return prefs.getInt(StringDecoder.decode(""), 0);
		}
	}
	
	
	/**
	 * Always notifies, even when the index does not change. getModeName returns null outside 0 to
	 * 3, so setLevel(5) from 0 reports the label for 0 and then null.
	 */
	public void setLevel(int index) {
		// 獲取舊值
		int oldIndex = getModeIndex();
		
		synchronized (lock) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt(StringDecoder.decode(""), index);
			editor.apply();
		}
		
		// 觸發變更通知
		SettingChangeListener.notifyChanged(StringDecoder.decode(""), 
			getModeName(oldIndex), getModeName(index));
	}
	
	
	public int getPosition() {
		synchronized (lock) {
			return prefs.getInt(StringDecoder.decode(""), 0);
		}
	}
	
	public void setVibrate(boolean enabled) {
		synchronized (lock) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean(StringDecoder.decode(""), enabled);
			editor.apply();
		}
	}
	
	public boolean isOptedIn() {
		synchronized (lock) {
			return prefs.getBoolean(StringDecoder.decode(""), true);
		}
	}
	
	public void setEnabled(boolean enabled) {
		synchronized (lock) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean(StringDecoder.decode(""), enabled);
			editor.apply();
		}
	}
	
	
	/**
	 * The old value comes from getVersion, which returns -1 when nothing is stored. For example,
	 * with 1 stored and level 2, it notifies with getLevelName(1) and getLevelName(2). If -1 comes
	 * back, or the value is unchanged, there is no notification.
	 */
	public void setPriority(int level) {
		// 獲取舊值
		int oldLevel = getVersion();
		
		synchronized (lock) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt(StringDecoder.decode(""), level);
			editor.apply();
		}
		
		if (oldLevel != -1 && oldLevel != level) {
			SettingChangeListener.notifyChanged(StringDecoder.decode(""), 
				getLevelName(oldLevel), getLevelName(level));
		}
	}
	
	public final String getLevelName(int level) {
		switch (level) {
			case 0: return StringDecoder.decode("");
			case 1: return StringDecoder.decode("");
			case 2: return StringDecoder.decode("");
			default: return null;
		}
	}
	
	
	/**
	 * Reads the old value through isSilent while holding the lock. That call locks the same object
	 * again, which Java's reentrant monitors allow. It then always notifies using 1 or 0 for the
	 * two booleans.
	 */
	public void setSwitchState(boolean state) {
		int oldValue;
		
		synchronized (lock) {
			// 獲取舊值
			oldValue = isSilent() ? 1 : 0;
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean(StringDecoder.decode(""), state);
			editor.apply();
		}
		
		// 觸發變更通知
		SettingChangeListener.notifyInt(StringDecoder.decode(""), oldValue, state ? 1 : 0);
	}
	
	
	public void setDarkTheme(boolean enabled) {
		synchronized (lock) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean(StringDecoder.decode(""), enabled);
			editor.apply();
		}
	}
	
	
	public void setVersion(int version) {
		synchronized (lock) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt(StringDecoder.decode(""), version);
			editor.apply();
		}
	}
	
	
	public boolean isCompact() {
		synchronized (lock) {
			return prefs.getBoolean(StringDecoder.decode(""), true);
		}
	}
	
	
	public void setLabel(String label) {
		synchronized (lock) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(StringDecoder.decode(""), label);
			editor.apply();
		}
	}
	
	
	public boolean isAutoSave() {
		synchronized (lock) {
			return prefs.getBoolean(StringDecoder.decode(""), true);
		}
	}
	
	
	public boolean isEnabled() {
		synchronized (lock) {
			return prefs.getBoolean(StringDecoder.decode(""), true);
		}
	}
	
	
	public void setHighContrast(boolean enabled) {
		synchronized (lock) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean(StringDecoder.decode(""), enabled);
			editor.apply();
		}
	}
	
	
	public void setAnimated(boolean animated) {
		synchronized (lock) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean(StringDecoder.decode(""), animated);
			editor.apply();
		}
	}
	
	
	public void setShowHints(boolean show) {
		synchronized (lock) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean(StringDecoder.decode(""), show);
			editor.apply();
		}
	}
	
	
	/**
	 * Writes under a key chosen by the caller, sharing the store and lock with the named setters.
	 */
	public void setBoolean(String key, boolean value) {
		synchronized (lock) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean(key, value);
			editor.apply();
		}
	}
	
	/**
	 * Defaults to false, unlike isFirstRun. On a fresh store, getBoolean(KEY_FIRST_RUN) returns
	 * false while isFirstRun() returns true.
	 */
	public boolean getBoolean(String key) {
		synchronized (lock) {
			return prefs.getBoolean(key, false);
		}
	}
	
	public boolean isDebug() {
		synchronized (lock) {
			return prefs.getBoolean(StringDecoder.decode(""), false);
		}
	}
	
	
	public boolean isSilent() {
		synchronized (lock) {
			return prefs.getBoolean(StringDecoder.decode(""), true);
		}
	}
	
	
	public boolean isPrivacyGuardEnabled() {
		synchronized (lock) {
			return prefs.getBoolean(StringDecoder.decode(""), true);
		}
	}
	
	
	public int getRetryCount() {
		synchronized (lock) {
			// Returns 1, not 0, when nothing has been stored.
			return prefs.getInt(StringDecoder.decode(""), 1);
		}
	}
	
	
	public int getVersion() {
		synchronized (lock) {
			return prefs.getInt(StringDecoder.decode(""), -1);
		}
	}
	
	
	
	public void setShown(boolean shown) {
		synchronized (lock) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean(StringDecoder.decode(""), shown);
			editor.apply();
		}
	}
	
	
	public String getLabel() {
		synchronized (lock) {
			return prefs.getString(StringDecoder.decode(""), "");
		}
	}
	
	
	
	public final String getModeName(int index) {
		switch (index) {
			case 0:
				return StringDecoder.decode("");
			case 1:
				return StringDecoder.decode("");
			case 2:
				return StringDecoder.decode("");
			case 3:
				return StringDecoder.decode("");
			default:
				return null;
		}
	}
	
	
	public boolean shouldShowPrompt() {
		// The strict flag wins outright. If it is open, the prompt is never shown, whatever is
		// stored.
		if (FeatureFlags.isGateOpenStrict()) {
			return false;
		}
		boolean defaultEnabled = FeatureFlags.isGateOpenChecked();
		// When the checked flag is closed, the method returns false without reading the store.
		if (!defaultEnabled) {
			return false;
		}
		synchronized (lock) {
			// defaultEnabled must be true at this point, so an absent key means the prompt is
			// shown.
			return prefs.getBoolean(StringDecoder.decode(""), defaultEnabled);
		}
	}
	
	
	public void setEnabledAndNotify(boolean enabled) {
		// 獲取舊值
		boolean oldValue = isEnabled();
		
		synchronized (lock) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean(StringDecoder.decode(""), enabled);
			editor.apply();
		}
		
		// 觸發變更通知
		if (oldValue != enabled) {
			// Notifies only on a real change, so writing the same value again stays silent.
			SettingChangeListener.notifyBoolean(StringDecoder.decode(""), oldValue, enabled);
		}
	}
	
	
	public void setAutoPlay(boolean autoPlay) {
		synchronized (lock) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean(StringDecoder.decode(""), autoPlay);
			editor.apply();
		}
	}
	
	
	public void setNightMode(boolean nightMode) {
		synchronized (lock) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean(StringDecoder.decode(""), nightMode);
			editor.apply();
		}
	}
	
	
	/**
	 * Always writes true and sends no change notification.
	 */
	public void markShown() {
		synchronized (lock) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean(StringDecoder.decode(""), true);
			editor.apply();
		}
	}

	
	public boolean isTrackingEnabled() {
		// The analytics flag supplies the result only while nothing is stored, and any stored
		// value overrides it.
		boolean defaultEnabled = FeatureFlags.isAnalyticsOn();
		synchronized (lock) {
			return prefs.getBoolean(StringDecoder.decode(""), defaultEnabled);
		}
	}

	
	public int getCounter() {
		synchronized (lock) {
			// Returns 0 when the key has never been written.
			return prefs.getInt(StringDecoder.decode(""), 0);
		}
	}
}
