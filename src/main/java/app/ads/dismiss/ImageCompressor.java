/*
 * Sends a family of requests through ItemCatalog, prepares local images for them, and turns JSON
 * replies into typed result lists. Each send method joins AdSettings2.savedPath() with a path
 * constant decoded once at class load, wraps its arguments in a payload object, and picks a mapper
 * that shapes the reply. Methods that carry a file first pass its path through compressThumbnail
 * or compressForUpload. Both of those take a cache location from getCompressedPath and reuse a
 * file already there; otherwise they decode, downsample, rotate and re-encode to JPEG. The parse
 * methods read JSONObject replies into ResultList items and tolerate missing keys and non-object
 * array entries.
 */
package app.ads.dismiss;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.annotation.VisibleForTesting;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.sdk.media.exif.AdLoaderParams;
import common.core.base.util.StringDecoder;
import app.core.sdk.api.config.AdSettings2;
import app.core.sdk.api.storage.CacheFiles;
import app.core.sdk.api.network.ItemCatalog;
import app.core.sdk.api.network.AppStringProvider;
import app.core.sdk.api.network.ResultList;
import app.core.sdk.api.network.AdapterBinder;
import app.ads.sdk.core.dismiss.ArrayPayload;
import app.ads.sdk.core.dismiss.FlaggedPayload;
import app.ads.sdk.core.dismiss.FullPayloadBuilder;
import app.ads.sdk.core.dismiss.IntListPayload;
import app.ads.sdk.core.dismiss.ObjectListMapper;
import app.ads.sdk.core.dismiss.StringValueMapper;
import app.ads.sdk.core.dismiss.TimedPayload;

import lib.core.app.AppContextHolder;

import runtime.base.util.ValueUtils;
import runtime.text.StringUtils;
import runtime.text.TextSearch;

/**
 * Holds no instance state, so the single INSTANCE can serve callers; the only state that lasts
 * between calls is the files the compress methods write to disk.
 */
public final class ImageCompressor {
    /**
     * Keys and path segments are filled by the static block below, once when the class loads;
     * request methods join them onto AdSettings2.savedPath() rather than building paths inline.
     */
    public static final String JPEG_SUFFIX;
    public static final String ITEMS_KEY;
    public static final String MODE_GET;
    public static final String MODE_POST;
    public static final String PATH_DEVICE;
    public static final String PATH_ARRAY;
    public static final String PATH_EVENT;
    public static final String PATH_EVENT_ID;
    public static final String PATH_TIMED;
    public static final String PATH_INT_LIST;
    /**
     * Created last in the static block, after every constant above has been assigned.
     */
    public static final ImageCompressor INSTANCE;

    static {
        // decoded but not kept
        StringDecoder.decode("");
        StringDecoder.decode("");
        JPEG_SUFFIX = StringDecoder.decode("");
        ITEMS_KEY = StringDecoder.decode("");
        MODE_GET = StringDecoder.decode("");
        MODE_POST = StringDecoder.decode("");
        PATH_DEVICE = StringDecoder.decode("");
        PATH_ARRAY = StringDecoder.decode("");
        StringDecoder.decode("");
        PATH_EVENT = StringDecoder.decode("");
        PATH_EVENT_ID = StringDecoder.decode("");
        PATH_TIMED = StringDecoder.decode("");
        PATH_INT_LIST = StringDecoder.decode("");
        StringDecoder.decode("");
        INSTANCE = new ImageCompressor();
    }

    /**
     * These static bridges pass their arguments unchanged to the matching instance parser and add
     * no checks of their own.
     */
    public static final ResultList access$parseTokens(ImageCompressor imageCompressor, Object obj) {
        return imageCompressor.parseTokens(obj);
    }

    public static final ResultList access$parseImageList(ImageCompressor imageCompressor, Object obj, int i, int i2) {
        return imageCompressor.parseImageList(obj, i, i2);
    }

    public static final String access$parseValue(ImageCompressor imageCompressor, Object obj) {
        return imageCompressor.parseValue(obj);
    }

    public static final ResultList access$parseImages(ImageCompressor imageCompressor, Object obj) {
        return imageCompressor.parseImages(obj);
    }

    /**
     * Always runs the file at str through compressThumbnail, so a missing file sends the original
     * path string. z goes both into TimedPayload and into ItemCatalog's flag argument.
     * EventNameMapper shapes the reply into the returned String.
     */
    public final String sendTimedPayload(int i, String str, AdapterBinder listener, boolean z) throws AppStringProvider {
        String joinedPath = ValueUtils.joinPath(AdSettings2.savedPath(), PATH_TIMED);
        String resolved = compressThumbnail(str);
        return (String) ItemCatalog.request(joinedPath, resolved, new TimedPayload(z, str, i), listener, null, EventNameMapper.INSTANCE, z, 16, null);
    }

    /**
     * Uses ItemCatalog.query rather than request, on the ITEMS_KEY path, and ObjectListMapper
     * builds the list reply. sendActionEvent queries the same path with an ActionEvent body
     * instead.
     */
    public final ResultList<Token> sendUserId(String str) throws AppStringProvider {
        return ItemCatalog.query(ValueUtils.joinPath(AdSettings2.savedPath(), ITEMS_KEY), new UserIdEvent(str), ObjectListMapper.INSTANCE);
    }

    /**
     * Sends no file, since the second argument is empty, and has no listener. The inputs are
     * reordered for FullPayloadBuilder (i first, then str3, str2, str), so a change to either
     * signature must keep that mapping in step.
     */
    public final ResultList<Token> sendFullPayload(String str, String str2, String str3, IntQuad intQuad, int i, String str4, String str5) throws AppStringProvider {
        return (ResultList) ItemCatalog.request(ValueUtils.joinPath(AdSettings2.savedPath(), PATH_DEVICE), "", new FullPayloadBuilder(i, str3, str2, str, str4, str5, intQuad), null, null, ObjectListMapper.INSTANCE, false, 16, null);
    }

    public final String sendDeviceEvent(String str, String str2, String str3, int i, String str4, String str5, String str6, String str7) throws AppStringProvider {
        return (String) ItemCatalog.request(ValueUtils.joinPath(AdSettings2.savedPath(), PATH_EVENT), "", new DeviceEvent(str, str2, str3, i, str4, str5, str6, str7), null, null, EventNameMapper.INSTANCE, false, 16, null);
    }

    /**
     * ArrayPayload also takes its inputs in a different order than this method: i, str3, the
     * array, then str and str2.
     */
    public final ResultList<Token> sendArrayPayload(String str, String str2, String str3, JSONArray jSONArray, int i) throws AppStringProvider {
        return (ResultList) ItemCatalog.request(ValueUtils.joinPath(AdSettings2.savedPath(), PATH_ARRAY), "", new ArrayPayload(i, str3, jSONArray, str, str2), null, null, ObjectListMapper.INSTANCE, false, 16, null);
    }

    /**
     * Matches sendTimedPayload except for the target: it posts a TimedEvent to the PATH_INT_LIST
     * path, which uploadIntItems also uses.
     */
    public final String sendTimedEvent(int i, String str, AdapterBinder listener, boolean z) throws AppStringProvider {
        String joinedPath = ValueUtils.joinPath(AdSettings2.savedPath(), PATH_INT_LIST);
        String resolved = compressThumbnail(str);
        return (String) ItemCatalog.request(joinedPath, resolved, new TimedEvent(z, str, i), listener, null, EventNameMapper.INSTANCE, z, 16, null);
    }

    /**
     * The only request here that uses EventIdMapper for the reply; no file or listener is
     * attached.
     */
    public final String sendEventId(String str, String str2, String str3, int i) throws AppStringProvider {
        return (String) ItemCatalog.request(ValueUtils.joinPath(AdSettings2.savedPath(), PATH_EVENT_ID), "", new EventIdPayload(str, str2, str3, i), null, null, EventIdMapper.INSTANCE, false, 16, null);
    }

    public final ResultList<Token> sendActionEvent(String str, int i) throws AppStringProvider {
        return ItemCatalog.query(ValueUtils.joinPath(AdSettings2.savedPath(), ITEMS_KEY), new ActionEvent(i, str), ObjectListMapper.INSTANCE);
    }

    /**
     * The cast works only because EventJsonMapper produces a ResultList; a mapper returning
     * another type would throw ClassCastException here. SessionEvent takes i, str4, str2, str3,
     * str and the array in that order.
     */
    public final ResultList<AlbumItem> sendSessionEvent(String str, String str2, String str3, String str4, JSONArray jSONArray, int i) throws AppStringProvider {
        return (ResultList) ItemCatalog.request(ValueUtils.joinPath(AdSettings2.savedPath(), MODE_POST), "", new SessionEvent(i, str4, str2, str3, str, jSONArray), null, null, EventJsonMapper.INSTANCE, false, 16, null);
    }

    /**
     * Mask bit 4 resets listener to null and bit 16 resets z to true; other bits are ignored, and
     * list, str and i pass through as given. Example: mask 20 applies both defaults, so the file
     * is compressed and no listener is attached.
     */
    public static String uploadIntList$default(ImageCompressor imageCompressor, List list, String str, AdapterBinder listener, int i, boolean z, int i2, Object obj) throws AppStringProvider {
        if ((i2 & 4) != 0) {
            listener = null;
        }
        if ((i2 & 16) != 0) {
            z = true;
        }
        return imageCompressor.uploadIntList(list, str, listener, i, z);
    }

    /**
     * Compression runs only when z is true; otherwise an empty file path is sent. The same z goes
     * into IntListPayload and into ItemCatalog's flag, so both see one value.
     */
    public final String uploadIntList(List<Integer> list, String str, AdapterBinder listener, int i, boolean z) throws AppStringProvider {
        String folder = ValueUtils.joinPath(AdSettings2.savedPath(), StringDecoder.decode(""));
        return (String) ItemCatalog.request(folder, z ? compressThumbnail(str) : "", new IntListPayload(i, list, z, str), listener, null, EventNameMapper.INSTANCE, z, 16, null);
    }

    /**
     * Same defaults as uploadIntList$default: bit 4 clears listener and bit 16 sets z to true.
     */
    public static String uploadIntItems$default(ImageCompressor imageCompressor, List list, String str, AdapterBinder listener, int i, boolean z, int i2, Object obj) throws AppStringProvider {
        if ((i2 & 4) != 0) {
            listener = null;
        }
        if ((i2 & 16) != 0) {
            z = true;
        }
        return imageCompressor.uploadIntItems(list, str, listener, i, z);
    }

    /**
     * Unlike uploadIntList, this compresses the file whatever z is, and it posts to PATH_INT_LIST.
     */
    public final String uploadIntItems(List<Integer> list, String str, AdapterBinder listener, int i, boolean z) throws AppStringProvider {
        String joinedPath = ValueUtils.joinPath(AdSettings2.savedPath(), PATH_INT_LIST);
        String resolved = compressThumbnail(str);
        return (String) ItemCatalog.request(joinedPath, resolved, new IntListPayload(i, list, z, str), listener, null, EventNameMapper.INSTANCE, z, 16, null);
    }

    /**
     * Bit 2 clears listener and bit 4 sets z to false, so the default path uses thumbnail
     * compression.
     */
    public static ResultList loadMediaItems$default(ImageCompressor imageCompressor, String str, AdapterBinder listener, boolean z, int i, int i2, Object obj) throws AppStringProvider {
        if ((i2 & 2) != 0) {
            listener = null;
        }
        if ((i2 & 4) != 0) {
            z = false;
        }
        return imageCompressor.loadMediaItems(str, listener, z, i);
    }

    /**
     * z picks compressForUpload (1024 px or 1 MB limits, with quality stepping) or
     * compressThumbnail (2000 px or 5 MB, single pass). The bounds-only decode then reads the
     * width, height and MIME type of whichever file came back, and DecodeOptions receives those
     * options as the reply mapper. ItemCatalog's flag is fixed to false here, whatever z is.
     */
    public final ResultList<MediaItem2> loadMediaItems(String str, AdapterBinder listener, boolean z, int i) throws AppStringProvider {
        String thumbUrl = z ? compressForUpload(str) : compressThumbnail(str);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With bounds-only decoding, decodeFile allocates no pixels; it only fills opts, and its
        // return value is dropped.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(thumbUrl, opts);
        return (ResultList) ItemCatalog.request(ValueUtils.joinPath(AdSettings2.savedPath(), MODE_GET), thumbUrl, new ImageListRequest(i, z), listener, null, new DecodeOptions(opts), false, 80, null);
    }

    /**
     * Returns an empty ResultList, with no items set, when obj is not a JSONObject or has no item
     * array. i and i2 are fallback dimensions shared by every item, and a nested size object can
     * replace them.
     */
    public final ResultList<MediaItem2> parseImageList(Object obj, int i, int i2) {
        ResultList<MediaItem2> resultList = new ResultList<>();
        if (obj instanceof JSONObject) {
            JSONObject jSONObject = (JSONObject) obj;
            JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
            if (optJSONArray == null) {
                return resultList;
            }
            JSONObject optJSONObject = jSONObject.optJSONObject(StringDecoder.decode(""));
            // i4 starts from i and i3 from i2. The size object's first int feeds i4 and its second
            // feeds i3, keeping the parameter order.
            int i3 = i2;
            int i4 = i;
            String optString = jSONObject.optString(StringDecoder.decode(""));
            JSONObject optJSONObject2 = jSONObject.optJSONObject(StringDecoder.decode(""));
            String optString2 = jSONObject.optString(StringDecoder.decode(""));
            // Example: with defaults 720 and 1280, a size object of 640 and 480 gives i4 640 and
            // i3 480, but 640 and 0 keeps 720 and 1280.
            if (optJSONObject != null) {
                int optInt = optJSONObject.optInt(StringDecoder.decode(""));
                int optInt2 = optJSONObject.optInt(StringDecoder.decode(""));
                // both sizes must be positive to replace the defaults
                if (optInt > 0 && optInt2 > 0) {
                    i3 = optInt2;
                    i4 = optInt;
                }
            }
            // One DbMigration is built from eight optional strings of a second nested object and
            // shared by every item. When that object is absent each field is null, not the empty
            // string that optString would give.
            DbMigration dbMigration = new DbMigration(optJSONObject2 == null ? null : optJSONObject2.optString(StringDecoder.decode("")), optJSONObject2 == null ? null : optJSONObject2.optString(StringDecoder.decode("")), optJSONObject2 == null ? null : optJSONObject2.optString(StringDecoder.decode("")), optJSONObject2 == null ? null : optJSONObject2.optString(StringDecoder.decode("")), optJSONObject2 == null ? null : optJSONObject2.optString(StringDecoder.decode("")), optJSONObject2 == null ? null : optJSONObject2.optString(StringDecoder.decode("")), optJSONObject2 == null ? null : optJSONObject2.optString(StringDecoder.decode("")), optJSONObject2 == null ? null : optJSONObject2.optString(StringDecoder.decode("")));
            ArrayList arrayList = new ArrayList();
            int length = optJSONArray.length();
            if (length > 0) {
                // Works as a do-while over indexes 0 to length-1. Entries that are not JSON
                // objects are skipped with no placeholder, so the list can be shorter than the
                // array; for example, [obj, 5, obj] yields two items.
                int i5 = 0;
                while (true) {
                    int i6 = i5 + 1;
                    JSONObject optJSONObject3 = optJSONArray.optJSONObject(i5);
                    if (optJSONObject3 == null) {
                        i5 = i6;
                    } else {
                        JSONObject optJSONObject4 = optJSONObject3.optJSONObject(StringDecoder.decode(""));
                        // A missing padding object gives IntQuad(0,0,0,0), and a missing int
                        // inside one reads as 0 through optInt.
                        IntQuad padding = optJSONObject4 != null ? new IntQuad(optJSONObject4.optInt(StringDecoder.decode("")), optJSONObject4.optInt(StringDecoder.decode("")), optJSONObject4.optInt(StringDecoder.decode("")), optJSONObject4.optInt(StringDecoder.decode(""))) : new IntQuad(0, 0, 0, 0);
                        // Per-item fields come from the entry, while the dimensions, the top-level
                        // string, dbMigration and optString2 repeat into every MediaItem2.
                        arrayList.add(new MediaItem2(optJSONObject3.optInt(StringDecoder.decode("")), optJSONObject3.optString(StringDecoder.decode("")), optJSONObject3.optInt(StringDecoder.decode("")), optJSONObject3.optInt(StringDecoder.decode("")), optJSONObject3.optInt(StringDecoder.decode("")), optJSONObject3.optString(StringDecoder.decode("")), padding, i4, i3, optString, optJSONObject3.optString(StringDecoder.decode("")), dbMigration, optString2));
                        i5 = i6;
                    }
                    if (i5 >= length) {
                        break;
                    }
                }
            }
            // Reached after the whole array is read, so an empty array still sets an empty item
            // list, unlike the missing-array case, which returns before setItems.
            resultList.setItems(arrayList);
        }
        return resultList;
    }

    /**
     * Builds the path by plain concatenation of savedPath, JPEG_SUFFIX and a segment chosen by z,
     * not through ValueUtils.joinPath as the other methods do. z2 alone decides whether the file
     * is compressed, and it is also the flag passed to ItemCatalog.
     */
    public final String sendSessionActions(String str, AdapterBinder listener, int i, boolean z, boolean z2) throws AppStringProvider {
        String joinedPath = AdSettings2.savedPath() + JPEG_SUFFIX + StringDecoder.decode(z ? "" : "");
        return (String) ItemCatalog.request(joinedPath, z2 ? compressThumbnail(str) : "", new FlaggedPayload(i, z2, str), listener, null, EventNameMapper.INSTANCE, z2, 16, null);
    }

    /**
     * optString yields "" for a missing key, and any reply that is not a JSONObject also yields
     * "", so callers cannot tell an absent field from an empty one.
     */
    public final String parseValue(Object obj) {
        if (obj instanceof JSONObject) {
            return ((JSONObject) obj).optString(StringDecoder.decode(""));
        }
        return "";
    }

    /**
     * Same defaults as the other wrappers: bit 4 clears listener and bit 16 sets z to true.
     */
    public static String resolveMode$default(ImageCompressor imageCompressor, String str, String str2, AdapterBinder listener, int i, boolean z, int i2, Object obj) throws AppStringProvider {
        if ((i2 & 4) != 0) {
            listener = null;
        }
        if ((i2 & 16) != 0) {
            z = true;
        }
        return imageCompressor.resolveMode(str, str2, listener, i, z);
    }

    /**
     * str picks the endpoint and must be non-null, because str.hashCode() throws
     * NullPointerException on null. Each case matches the hash and then confirms with equals,
     * choosing between two paths; any other hash takes the default path. str2 is the file.
     */
    public final String resolveMode(String str, String str2, AdapterBinder listener, int i, boolean z) throws AppStringProvider {
        String joinedPath;
        switch (str.hashCode()) {
            case 49:
                if (!str.equals(StringDecoder.decode(""))) {
                    joinedPath = ValueUtils.joinPath(AdSettings2.savedPath(), StringDecoder.decode(""));
                    break;
                } else {
                    joinedPath = ValueUtils.joinPath(AdSettings2.savedPath(), StringDecoder.decode(""));
                    break;
                }
            case 50:
                if (!str.equals(StringDecoder.decode(""))) {
                    joinedPath = ValueUtils.joinPath(AdSettings2.savedPath(), StringDecoder.decode(""));
                    break;
                } else {
                    joinedPath = ValueUtils.joinPath(AdSettings2.savedPath(), StringDecoder.decode(""));
                    break;
                }
            case 51:
                if (!str.equals(StringDecoder.decode(""))) {
                    joinedPath = ValueUtils.joinPath(AdSettings2.savedPath(), StringDecoder.decode(""));
                    break;
                } else {
                    joinedPath = ValueUtils.joinPath(AdSettings2.savedPath(), StringDecoder.decode(""));
                    break;
                }
            default:
                joinedPath = ValueUtils.joinPath(AdSettings2.savedPath(), StringDecoder.decode(""));
                break;
        }
        // StringValueMapper turns the reply into the returned String; the file, payload and flag
        // follow the same z rule as uploadIntList.
        return (String) ItemCatalog.request(joinedPath, z ? compressThumbnail(str2) : "", new FlaggedPayload(i, z, str2), listener, null, StringValueMapper.INSTANCE, z, 16, null);
    }

    /**
     * Returns an empty ResultList without items when obj is not a JSONObject or lacks the array.
     * Each object entry becomes a Token of one string and one int, plus the top-level string
     * shared by all tokens; non-object entries are dropped.
     */
    public final ResultList<Token> parseTokens(Object obj) {
        ResultList<Token> resultList = new ResultList<>();
        if (obj instanceof JSONObject) {
            JSONObject jSONObject = (JSONObject) obj;
            JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
            if (optJSONArray == null) {
                return resultList;
            }
            String optString = jSONObject.optString(StringDecoder.decode(""));
            ArrayList arrayList = new ArrayList();
            int length = optJSONArray.length();
            if (length > 0) {
                int i = 0;
                while (true) {
                    int i2 = i + 1;
                    JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                    if (optJSONObject != null) {
                        arrayList.add(new Token(optJSONObject.optString(StringDecoder.decode("")), optJSONObject.optInt(StringDecoder.decode("")), optString));
                    }
                    if (i2 >= length) {
                        break;
                    }
                    i = i2;
                }
            }
            resultList.setItems(arrayList);
        }
        return resultList;
    }

    /**
     * Same flow as parseTokens, but each object entry yields an AlbumItem of two strings plus the
     * shared top-level string.
     */
    public final ResultList<AlbumItem> parseImages(Object obj) {
        ResultList<AlbumItem> resultList = new ResultList<>();
        if (obj instanceof JSONObject) {
            JSONObject jSONObject = (JSONObject) obj;
            JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
            if (optJSONArray == null) {
                return resultList;
            }
            String optString = jSONObject.optString(StringDecoder.decode(""));
            ArrayList arrayList = new ArrayList();
            int length = optJSONArray.length();
            if (length > 0) {
                int i = 0;
                while (true) {
                    int i2 = i + 1;
                    JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                    if (optJSONObject != null) {
                        arrayList.add(new AlbumItem(optJSONObject.optString(StringDecoder.decode("")), optJSONObject.optString(StringDecoder.decode("")), optString));
                    }
                    if (i2 >= length) {
                        break;
                    }
                    i = i2;
                }
            }
            resultList.setItems(arrayList);
        }
        return resultList;
    }

    /**
     * Targets upload size. Images wider or taller than 1024 px, or over 1 MB on disk, are decoded
     * at the power-of-two sample size from getSampleSize, rotated when the MIME type matches
     * either decoded value, and written as JPEG to the cache path. A missing source, a null decode
     * or an Exception while encoding or writing returns the original str.
     */
    @VisibleForTesting
    public final String compressForUpload(String str) {
        File file = new File(str);
        if (!file.exists()) {
            return str;
        }
        // getCompressedPath is computed from str here and in compressThumbnail alike, so whichever
        // method writes that file first decides its contents. An existing file is returned without
        // any check of its size or quality.
        String compressedPath = getCompressedPath(str);
        File file2 = new File(compressedPath);
        if (file2.exists()) {
            return compressedPath;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        // Size in MiB: a 3,145,728-byte file gives 3.0, over the 1.0 limit.
        float length = (((float) file.length()) / 1024.0f) / 1024.0f;
        // small images keep inJustDecodeBounds, so the decode below yields null and the original path is kept
        if (options.outWidth > 1024 || options.outHeight > 1024 || length > 1.0f) {
            options.inJustDecodeBounds = false;
            options.inSampleSize = getSampleSize(options.outWidth, options.outHeight);
        }
        ByteArrayOutputStream byteArrayOutputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            Bitmap decodeFile = BitmapFactory.decodeFile(str, options);
            if (decodeFile == null) {
                return str;
            }
            if (ValueUtils.matches(options.outMimeType, StringDecoder.decode(""))
                    || ValueUtils.matches(options.outMimeType, StringDecoder.decode(""))) {
                decodeFile = rotateBitmap(decodeFile, AdLoaderParams.getRotation(str) * 1.0f);
            }
            byteArrayOutputStream = new ByteArrayOutputStream();
            decodeFile.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
            // After the first encode at 90, re-encodes at 80, 70 and so on down to 20 while the
            // output exceeds 1 MiB; the loop ends before quality 10, so output still over 1 MiB at
            // 20 is written anyway. Example: 1.4 MiB at 90, 1.1 MiB at 80 and 0.9 MiB at 70 stops
            // at 70.
            for (int i = 80; byteArrayOutputStream.toByteArray().length > 1048576 && i != 10; i -= 10) {
                byteArrayOutputStream.reset();
                decodeFile.compress(Bitmap.CompressFormat.JPEG, i, byteArrayOutputStream);
            }
            // The stream is opened only after the final quality is chosen, so a failure while
            // encoding creates no file at the cache path.
            fileOutputStream = new FileOutputStream(file2);
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
            fileOutputStream.flush();
            byteArrayOutputStream.close();
            // Frees the pixels of the possibly rotated bitmap; rotateBitmap has already recycled
            // the decoded source when it produced a distinct copy.
            decodeFile.recycle();
        } catch (Exception unused) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception unused2) {
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Exception unused3) {
                }
            }
            return str;
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception unused4) {
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Exception unused5) {
                }
            }
            throw th;
        }
        // Reached only on success, where both streams were assigned; closing a
        // ByteArrayOutputStream a second time has no effect.
        try {
            fileOutputStream.close();
        } catch (Exception unused6) {
        }
        try {
            byteArrayOutputStream.close();
        } catch (Exception unused7) {
        }
        return compressedPath;
    }

    /**
     * A lighter variant: limits of 2000 px or 5 MB, a sample size from getSampleSizeLarge, and one
     * JPEG encode at quality 75 with no size target. Cache reuse, rotation, fallback to str and
     * error handling follow compressForUpload.
     */
    public final String compressThumbnail(String str) {
        File file = new File(str);
        if (!file.exists()) {
            return str;
        }
        String compressedPath = getCompressedPath(str);
        File file2 = new File(compressedPath);
        if (file2.exists()) {
            return compressedPath;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        float length = (((float) file.length()) / 1024.0f) / 1024.0f;
        // Example: a 3000 x 2000 file of 2 MB passes the width limit and decodes with inSampleSize
        // 2 (3000 is at most 4000), giving about 1500 x 1000.
        if (options.outWidth > 2000 || options.outHeight > 2000 || length > 5.0f) {
            options.inJustDecodeBounds = false;
            options.inSampleSize = getSampleSizeLarge(options.outWidth, options.outHeight);
        }
        ByteArrayOutputStream byteArrayOutputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            Bitmap decodeFile = BitmapFactory.decodeFile(str, options);
            if (decodeFile == null) {
                return str;
            }
            if (ValueUtils.matches(options.outMimeType, StringDecoder.decode(""))
                    || ValueUtils.matches(options.outMimeType, StringDecoder.decode(""))) {
                decodeFile = rotateBitmap(decodeFile, AdLoaderParams.getRotation(str) * 1.0f);
            }
            byteArrayOutputStream = new ByteArrayOutputStream();
            decodeFile.compress(Bitmap.CompressFormat.JPEG, 75, byteArrayOutputStream);
            fileOutputStream = new FileOutputStream(file2);
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
            fileOutputStream.flush();
            byteArrayOutputStream.close();
            decodeFile.recycle();
        } catch (Exception unused) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception unused2) {
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Exception unused3) {
                }
            }
            return str;
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception unused4) {
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Exception unused5) {
                }
            }
            throw th;
        }
        try {
            fileOutputStream.close();
        } catch (Exception unused6) {
        }
        try {
            byteArrayOutputStream.close();
        } catch (Exception unused7) {
        }
        return compressedPath;
    }

    /**
     * Returns the input untouched when neither side exceeds 2000 px. Otherwise it scales the
     * longer side to 2000 and keeps the aspect ratio, writes a quality-75 JPEG of the result to a
     * cache file, recycles the input and returns the scaled bitmap. Any Exception, including the
     * NullPointerException from a null bitmap, returns null.
     */
    public final Bitmap scaleBitmap(Bitmap bitmap) {
        FileOutputStream fileOutputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        Bitmap bitmap2;
        try {
            if (bitmap.getWidth() <= 2000 && bitmap.getHeight() <= 2000) {
                return bitmap;
            }
            float width = (bitmap.getWidth() * 1.0f) / bitmap.getHeight();
            // Example: 4000 x 3000 has ratio 1.333 and becomes 2000 x 1500, while 3000 x 4000 has
            // ratio 0.75 and becomes 1500 x 2000; the int casts drop fractional pixels.
            bitmap2 = width == 1.0f ? Bitmap.createScaledBitmap(bitmap, 2000, 2000, true) : width > 1.0f ? Bitmap.createScaledBitmap(bitmap, 2000, (int) (2000.0f / width), true) : Bitmap.createScaledBitmap(bitmap, (int) (2000 * width), 2000, true);
            String cacheFile = CacheFiles.cacheFile(AppContextHolder.getContext(), StringDecoder.decode(""));
            byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap2.compress(Bitmap.CompressFormat.JPEG, 75, byteArrayOutputStream);
            fileOutputStream = new FileOutputStream(new File(cacheFile));
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
            fileOutputStream.flush();
            fileOutputStream.close();
            byteArrayOutputStream.close();
            bitmap.recycle();
        } catch (Exception unused) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception unused2) {
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Exception unused3) {
                }
            }
            return null;
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception unused4) {
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Exception unused5) {
                }
            }
            throw th;
        }
        try {
            fileOutputStream.close();
        } catch (Exception unused6) {
        }
        try {
            byteArrayOutputStream.close();
        } catch (Exception unused7) {
        }
        return bitmap2;
    }

    /**
     * Returns "" for null or blank input. Otherwise it keeps the part of str before the first
     * match of a decoded marker and calls ValueUtils.ensureDir with that prefix and a decoded
     * name. It then joins a decoded name onto the prefix, so asking only for the path still
     * reaches the disk.
     */
    public final String getCompressedPath(String str) {
        if (str == null || StringUtils.isBlank(str)) {
            return "";
        }
        int indexOf = TextSearch.indexOf(str, StringDecoder.decode(""), 0, false, 6, null);
        String str2 = str.substring(0, indexOf);
        ValueUtils.ensureDir(str2, StringDecoder.decode(""));
        return ValueUtils.joinPath(str2, StringDecoder.decode(""));
    }

    /**
     * Odd sides are first raised by one. The larger side then picks a power-of-two inSampleSize: 1
     * up to 2000, then 2, 4, 8, 16 and 32 as the limit doubles up to 64000, and 64 up to 128000.
     * Example: 2001 x 1000 becomes 2002 and returns 2.
     */
    public final int getSampleSizeLarge(int i, int i2) {
        int max = Math.max(i % 2 == 1 ? i + 1 : i, i2 % 2 == 1 ? i2 + 1 : i2);
        if (max > 2000) {
            if (max <= 4000) {
                return 2;
            }
            if (max <= 8000) {
                return 4;
            }
            if (max <= 16000) {
                return 8;
            }
            if (max <= 32000) {
                return 16;
            }
            if (max <= 64000) {
                return 32;
            }
            // Above 128000, the loop finds the smallest power of two, from 64 up, that is at least
            // ceil(max / 2000). Example: max 300000 gives 150, which passes 64 and 128, so it
            // returns 256.
            if (max > 128000) {
                double ceil = Math.ceil((max * 1.0d) / 2000);
                int i3 = 6;
                while (ceil > Math.pow(2.0d, i3)) {
                    i3++;
                }
                return (int) Math.pow(2.0d, i3);
            }
            return 64;
        }
        return 1;
    }

    /**
     * Same scheme on 1024-based limits: 1 up to 1024, 2 up to 2048, doubling to 32 up to 32768,
     * and 64 up to 65536. Example: 4032 x 3024 has max 4032 and returns 4, so BitmapFactory
     * decodes about 1008 x 756.
     */
    public final int getSampleSize(int i, int i2) {
        int max = Math.max(i % 2 == 1 ? i + 1 : i, i2 % 2 == 1 ? i2 + 1 : i2);
        if (max > 1024) {
            if (max <= 2048) {
                return 2;
            }
            if (max <= 4096) {
                return 4;
            }
            if (max <= 8192) {
                return 8;
            }
            if (max <= 16384) {
                return 16;
            }
            if (max <= 32768) {
                return 32;
            }
            // Above 65536, d grows from 2^6 until it is not below ceil(max / 1024); max 100000
            // gives 98 and returns 128.
            if (max > 65536) {
                double ceil = Math.ceil((max * 1.0d) / 1024);
                double d = Math.pow(2.0d, 6.0d);
                int i3 = 6;
                while (ceil > d) {
                    i3++;
                    d = Math.pow(2.0d, i3);
                }
                return (int) d;
            }
            return 64;
        }
        return 1;
    }

    /**
     * Rotates by f degrees with filtering. The source is recycled only when ValueUtils.matches
     * reports the new bitmap as different, so a call that returns the source itself leaves it
     * usable. A null result or an Exception returns the unrotated source unrecycled.
     */
    public final Bitmap rotateBitmap(Bitmap bitmap, float f) {
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(f);
            Bitmap it = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (it == null) {
                return bitmap;
            }
            if (!ValueUtils.matches(it, bitmap)) {
                bitmap.recycle();
            }
            return it;
        } catch (Exception unused) {
            return bitmap;
        }
    }
}
