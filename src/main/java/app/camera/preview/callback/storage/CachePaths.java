/*
 * Resolves named directory paths for the app, preferring a directory reported by the shared app
 * context and otherwise reading a stored setting. Each directory getter passes its key to
 * resolvePath. That method asks AppContextHolder's context for an external directory under the
 * key, then under one fixed fallback key. Only when both attempts give null or blank text does the
 * getter read the key from the PREF_FILE store through BitmapLoader, with a default chosen per
 * getter. All key and default strings are assigned once in the static initializer, before any
 * getter can run.
 */
package app.camera.preview.callback.storage;

import app.camera.preview.callback.AppContextHolder;
import common.core.base.util.StringDecoder;

import core.settings.store.BitmapLoader;

import kotlin.text.StringsKt;

/** Resolves directory paths from the app context or from stored settings. */
public final class CachePaths {
    /**
     * Name of the settings store passed to every BitmapLoader read in this class.
     */
    public static final String PREF_FILE;
    /**
     * Default for most getters when the stored setting is missing or read as null; getTempDir,
     * getBackupDir and getConfigValue use their own defaults instead.
     */
    public static final String DEFAULT_VALUE;
    public static final String KEY_IMAGE;
    public static final String KEY_THUMB;
    public static final String KEY_ROOT;
    public static final String KEY_LOG;
    public static final String KEY_EXPORT;
    public static final String KEY_FILE;
    public static final String KEY_SHARED;
    public static final String KEY_DATA;
    public static final String KEY_TRASH;
    public static final String KEY_BACKUP;
    public static final String KEY_CONFIG;
    public static final String KEY_TEMP;
    public static final String KEY_CROP;
    public static final String FALLBACK_EMPTY;
    public static final String DEFAULT_BACKUP;
    public static final String DEFAULT_TEMP;

    static {
        // Runs once at class load, so every final field below is set before the first getter call.
        StringDecoder.decode("");
        PREF_FILE = StringDecoder.decode("");
        DEFAULT_VALUE = StringDecoder.decode("");
        StringDecoder.decode("");
        KEY_IMAGE = StringDecoder.decode("");
        KEY_THUMB = StringDecoder.decode("");
        KEY_ROOT = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        KEY_LOG = StringDecoder.decode("");
        KEY_EXPORT = StringDecoder.decode("");
        StringDecoder.decode("");
        KEY_FILE = StringDecoder.decode("");
        KEY_SHARED = StringDecoder.decode("");
        KEY_DATA = StringDecoder.decode("");
        KEY_TRASH = StringDecoder.decode("");
        KEY_BACKUP = StringDecoder.decode("");
        KEY_CONFIG = StringDecoder.decode("");
        KEY_TEMP = StringDecoder.decode("");
        KEY_CROP = StringDecoder.decode("");
        FALLBACK_EMPTY = StringDecoder.decode("");
        DEFAULT_BACKUP = StringDecoder.decode("");
        DEFAULT_TEMP = StringDecoder.decode("");
    }

    /**
     * Returns the context-provided root directory with a trailing slash, else the stored root
     * setting, else DEFAULT_VALUE.
     */
    public static final String getRootDir()
    {
        String exter = resolvePath(KEY_ROOT);
        if (exter != null) return exter;
        String value = BitmapLoader.INSTANCE.read(PREF_FILE, KEY_ROOT, DEFAULT_VALUE);
        // Replaces a null read with DEFAULT_VALUE, so the stored-setting path returns the default
        // rather than null.
        return (value == null)
                ? DEFAULT_VALUE
                : value;
    }

    /** Returns the prefixed directory for the key, else the one for the fixed fallback key, else null. */
    public static final String resolvePath(String subPath)
    {
        // Rewrites occurrences of one decoded substring in the key before the lookup, matching
        // case-sensitively because ignoreCase is false.
        String path = StringsKt.replace(subPath, StringDecoder.decode(""), StringDecoder.decode(""), false);
        AppContextHolder.AppContext context = AppContextHolder.getContext();
        // A missing context counts the same as no directory, so a null context moves straight on
        // to the fallback attempt.
        String exter = context == null ? null : context.getExternalDir(path);
        // Blank results such as "   " are rejected like null, so only a non-blank directory d is
        // returned, as the decoded prefix followed by d and "/".
        if (exter != null && !StringsKt.isBlank(exter)) {
            return StringDecoder.decode("") + exter + "/";
        }
        AppContextHolder.AppContext fallbackContext = AppContextHolder.getContext();
        // This lookup uses a fixed key rather than the rewritten one, so a non-blank result here
        // is returned for every key whose own lookup failed.
        String fallback = fallbackContext == null ? null : fallbackContext.getExternalDir(StringDecoder.decode(""));
        if (fallback != null && !StringsKt.isBlank(fallback)) {
            return StringDecoder.decode("") + fallback + "/";
        }
        // Null tells the calling getter to fall back to the stored setting.
        return null;
    }

    public static final String getImageDir()
    {
        String exter = resolvePath(KEY_IMAGE);
        if (exter != null) return exter;
        String value = BitmapLoader.INSTANCE.read(PREF_FILE, KEY_IMAGE, DEFAULT_VALUE);
        return (value == null)
                ? DEFAULT_VALUE
                : value;
    }

    public static final String getThumbDir()
    {
        String exter = resolvePath(KEY_THUMB);
        if (exter != null) return exter;
        String value = BitmapLoader.INSTANCE.read(PREF_FILE, KEY_THUMB, DEFAULT_VALUE);
        return (value == null)
                ? DEFAULT_VALUE
                : value;
    }

    public static final String getTempDir()
    {
        String exter = resolvePath(KEY_TEMP);
        if (exter != null) return exter;
        // Uses DEFAULT_TEMP instead of DEFAULT_VALUE, both as the read default and as the null
        // replacement.
        String value = BitmapLoader.INSTANCE.read(PREF_FILE, KEY_TEMP, DEFAULT_TEMP);
        return (value == null)
                ? DEFAULT_TEMP
                : value;
    }

    public static final String getFileDir()
    {
        String exter = resolvePath(KEY_FILE);
        if (exter != null) return exter;
        String value = BitmapLoader.INSTANCE.read(PREF_FILE, KEY_FILE, DEFAULT_VALUE);
        return (value == null)
                ? DEFAULT_VALUE
                : value;
    }

    public static final String getDataDir()
    {
        String exter = resolvePath(KEY_DATA);
        if (exter != null) return exter;
        String value = BitmapLoader.INSTANCE.read(PREF_FILE, KEY_DATA, DEFAULT_VALUE);
        return (value == null)
                ? DEFAULT_VALUE
                : value;
    }

    public static final String getLogDir()
    {
        String exter = resolvePath(KEY_LOG);
        if (exter != null) return exter;
        String value = BitmapLoader.INSTANCE.read(PREF_FILE, KEY_LOG, DEFAULT_VALUE);
        return (value == null)
                ? DEFAULT_VALUE
                : value;
    }

    /**
     * Unlike the directory getters, reads the config key straight from the store without
     * consulting the context, defaulting to FALLBACK_EMPTY.
     */
    public static final String getConfigValue()
    {
        String value = BitmapLoader.INSTANCE.read(PREF_FILE, KEY_CONFIG, FALLBACK_EMPTY);
        return (value == null)
                ? FALLBACK_EMPTY
                : value;
    }

    public static final String getTrashDir()
    {
        String exter = resolvePath(KEY_TRASH);
        if (exter != null) return exter;
        String value = BitmapLoader.INSTANCE.read(PREF_FILE, KEY_TRASH, DEFAULT_VALUE);
        return (value == null)
                ? DEFAULT_VALUE
                : value;
    }

    public static final String getBackupDir()
    {
        String exter = resolvePath(KEY_BACKUP);
        if (exter != null) return exter;
        // Uses DEFAULT_BACKUP instead of DEFAULT_VALUE, both as the read default and as the null
        // replacement.
        String value = BitmapLoader.INSTANCE.read(PREF_FILE, KEY_BACKUP, DEFAULT_BACKUP);
        return (value == null)
                ? DEFAULT_BACKUP
                : value;
    }

    public static final String getExportDir()
    {
        String exter = resolvePath(KEY_EXPORT);
        if (exter != null) return exter;
        String value = BitmapLoader.INSTANCE.read(PREF_FILE, KEY_EXPORT, DEFAULT_VALUE);
        return (value == null)
                ? DEFAULT_VALUE
                : value;
    }

    public static final String getSharedDir()
    {
        String exter = resolvePath(KEY_SHARED);
        if (exter != null) return exter;
        String value = BitmapLoader.INSTANCE.read(PREF_FILE, KEY_SHARED, DEFAULT_VALUE);
        return (value == null)
                ? DEFAULT_VALUE
                : value;
    }

    /**
     * Follows the same order for the crop key: the context directory, then the stored crop
     * setting, then DEFAULT_VALUE.
     */
    public static final String getCropDir()
    {
        String exter = resolvePath(KEY_CROP);
        if (exter != null) return exter;
        String value = BitmapLoader.INSTANCE.read(PREF_FILE, KEY_CROP, DEFAULT_VALUE);
        return (value == null)
                ? DEFAULT_VALUE
                : value;
    }
}
