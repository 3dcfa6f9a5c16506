/*
 * Builds signed requests to a VIP backend and turns its JSON replies into goods groups, orders,
 * rewards, countdown data and messages. Most request methods read the current time, a decoded
 * version string and the logged-in user id (empty when absent). They pack selected values into a
 * map, pass it through CryptoUtils.encode and sign, then hand the URL and a callback object
 * holding those same values to RequestExecutor.execute. The parsers read JSON only through opt
 * getters, so missing keys become empty strings, zero or false. parseMessage, toReward and
 * parseOrderList return null unless Signer.verify accepts the reply's signature. Shared static
 * state is INSTANCE, the goodsGroups cache and version, and every request method rethrows failures
 * unchecked through sneakyThrow.
 */
package app.settings;

import android.content.Context;
import android.os.Build;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.filter.camera.lite.utils.GoodsExtra;
import com.filter.camera.lite.utils.VipGoods;
import com.filter.camera.lite.utils.VipGoodsGroup;
import com.filter.camera.lite.utils.VipOrder;
import com.photo.edit.free.CameraApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import velvolor.AppFlags;

import app.core.common.account.UserInfo;
import app.core.common.base.StringDecoder;
import app.core.common.base.config.DefaultHostCache;
import app.core.common.base.net.ApiResult;
import app.core.common.base.net.RequestExecutor;

import feature.reward.FeatureGate;

import lib.core.app.AppContextHolder;
import lib.core.app.info.AppVersionUtils;
import lib.core.app.network.NetworkUtils;
import lib.device.info.DeviceInfo;
import lib.storage.prefs.PrefsStore;

import support.KeyValuePair;
import support.Pairs;
import support.collections.CryptoUtils;
import support.collections.ListUtils;
import support.collections.MapBuilder;
import support.jvm.internal.ObjectOps;
import support.text.Strings;

public final class VipRepository {
  /**
   * reportEvent compares orderId against this value to pick its endpoint.
   */
  public static final String TAG = StringDecoder.decode("");
  /**
   * Assigned in the static block; getStoredToken passes it as the second argument to
   * PrefsStore.getString.
   */
  public static final String KEY;

  public static final VipRepository INSTANCE;

  /**
   * A plain static field with no synchronization, read and written only through getVersion and
   * setVersion.
   */
  public static int version;

  /**
   * Starts as an empty list. getGoodsGroups treats any non-empty content as a cache hit, and
   * setGoodsGroups replaces the whole list.
   */
  public static List<VipGoodsGroup> goodsGroups;

  static {
    StringDecoder.decode("");
    StringDecoder.decode("");
    KEY = StringDecoder.decode("");
    // INSTANCE is the object parseOrderList uses to reach parseOrders, instead of the receiver it
    // was called on.
    INSTANCE = new VipRepository();
    // Starting empty means getCachedGroups returns a list rather than null until setGoodsGroups is
    // given something else.
    goodsGroups = new ArrayList<>();
  }

  // static bridges to the instance parsers
  public static final List accessParseGroups(VipRepository repository, Object json) {
    return repository.parseGroups(json);
  }

  public static final String accessParseMessage(VipRepository repository, Object json) {
    return repository.parseMessage(json);
  }

  public static final Reward accessToReward(VipRepository repository, Object json) {
    return repository.toReward(json);
  }

  public static final OrderResult accessParseOrderInfo(VipRepository repository, Object json) {
    return repository.parseOrderInfo(json);
  }

  public static final CountdownInfo accessParseCountdown(VipRepository repository, Object json) {
    return repository.parseCountdown(json);
  }

  public static final ApiResult accessParseOrderList(VipRepository repository, Object json) {
    return repository.parseOrderList(json);
  }

  public static final String accessGetStoredToken(VipRepository repository) {
    return repository.getStoredToken();
  }

  /**
   * Returns the cached groups when there are any, otherwise runs a request against the default API
   * base URL plus a decoded path. This method does not write the result into goodsGroups itself;
   * only setGoodsGroups does that here.
   */
  public final List<VipGoodsGroup> getGoodsGroups() {
    try {
      List<VipGoodsGroup> groups = getCachedGroups();
      if (!groups.isEmpty()) return groups;
      return RequestExecutor.execute(ObjectOps.join(DefaultHostCache.getDefaultApiBaseUrl(), StringDecoder.decode("")),
              Callback3.TAG, Callback5.TAG);
    } catch (Throwable t) {
      // sneakyThrow always throws, so this throw is never reached; it only satisfies Java's rule
      // that the method must return or throw.
      throw sneakyThrow(t);
    }
  }

  /**
   * Returns null without any network call when no user is logged in or FeatureGate reports the
   * feature unavailable for the app context.
   */
  public final Reward fetchReward() {
    try {
      UserInfo userInfo = UserInfo.INSTANCE;
      if (!userInfo.isLoggedIn()) return null;
      Context context = AppContextHolder.getContext();
      if (!FeatureGate.INSTANCE.isAvailable(context)) return null;
      String gpPkg = StringDecoder.decode("");
      long time = System.currentTimeMillis();
      String userId = userInfo.getUserId();
      String uid = userId == null ? "" : userId;
      // Signs exactly two values, the decoded package string and the timestamp as a decimal string
      // (a time of 1700000000000 becomes "1700000000000"). The same time and token are passed to
      // Callback2, so the request carries the values that were signed. sign may return null here.
      String playToken = sign(CryptoUtils.encode(MapBuilder.build(Pairs.pair(StringDecoder.decode(""), gpPkg), Pairs.pair(StringDecoder.decode(""), String.valueOf(time)))));
      // The endpoint ends with the user id, so a null id produces a URL that ends in the decoded
      // path alone.
      String base = DefaultHostCache.getDefaultApiBaseUrl() + StringDecoder.decode("") + uid;
      return RequestExecutor.execute(base, new Callback2(time, playToken, gpPkg), Callback6.TAG);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * The signature covers only the timestamp, version and user id. The product, activity, type, pay
   * account, ad id and scene reach the request solely through Callback8 and are not signed.
   */
  public final OrderResult submitOrder(VipOrder product, String activity, String type, String payAccount, int advId, String scene) {
    try {
      long time = System.currentTimeMillis();
      String ver = StringDecoder.decode("");
      String uid = UserInfo.INSTANCE.getUserId();
      if (uid == null) {
        uid = "";
      }
      String salt = sign(CryptoUtils.encode(MapBuilder.build(Pairs.pair(StringDecoder.decode(""), String.valueOf(time)), Pairs.pair(StringDecoder.decode(""), ver), Pairs.pair(StringDecoder.decode(""), uid))));
      String base = DefaultHostCache.getDefaultApiBaseUrl() + StringDecoder.decode("") + uid;
      return RequestExecutor.execute(base, new Callback8(time, salt, ver, product, activity, type, payAccount, advId, scene), Callback9.TAG);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Builds a signed payment report whose endpoint depends on the outcome. When success is true,
   * txId must be non-null, because its length is read on that path.
   */
  public final String reportEvent(String event, String orderId, boolean success, String txId, int amount) {
    try {
      String ver = StringDecoder.decode("");
      String uid = UserInfo.INSTANCE.getUserId();
      if (uid == null) {
        uid = "";
      }
      KeyValuePair[] pairs = new KeyValuePair[5];
      pairs[0] = Pairs.pair(StringDecoder.decode(""), ver);
      pairs[1] = Pairs.pair(StringDecoder.decode(""), uid);
      pairs[2] = Pairs.pair(StringDecoder.decode(""), orderId);
      pairs[3] = Pairs.pair(StringDecoder.decode(""), event);
      pairs[4] = Pairs.pair(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis()));
      // The map must be mutable because one more entry may be added below, before signing.
      Map payInfo = MapBuilder.buildMutable(pairs);
      // On success the report gains one extra entry: txId under one decoded key when it is
      // non-empty, otherwise event under another. Because sign runs later, the signature covers
      // this entry.
      if (success) {
        if (txId.length() > 0) {
          payInfo.put(StringDecoder.decode(""), txId);
        } else {
          payInfo.put(StringDecoder.decode(""), event);
        }
      }
      CryptoUtils.encode(payInfo);
      // The body carries device id and channel (empty when null), the constant 1, two decoded
      // constants and the device model. It goes to Callback12 unsigned.
      JSONObject body = new JSONObject();
      String didKey = StringDecoder.decode("");
      String did = DeviceInfo.getDeviceId(AppContextHolder.getContext());
      body.put(didKey, did != null ? did : "");
      String channelKey = StringDecoder.decode("");
      String channel = DeviceInfo.getChannel(AppContextHolder.getContext());
      body.put(channelKey, channel != null ? channel : "");
      body.put(StringDecoder.decode(""), 1);
      body.put(StringDecoder.decode(""), StringDecoder.decode(""));
      body.put(StringDecoder.decode(""), Build.MODEL);
      body.put(StringDecoder.decode(""), StringDecoder.decode(""));
      String signature = sign(payInfo);
      // Three endpoints are chosen. With orderId equal to TAG, success true and txId "", the first
      // suffix is used. The same call with txId "abc" uses the second. Any call with success false
      // uses the third.
      boolean isDeviceLocked = ObjectOps.equal(orderId, TAG) && success && txId.length() == 0;
      String hostSuffix = isDeviceLocked ? StringDecoder.decode("") : success ? StringDecoder.decode("") : StringDecoder.decode("");

      // amount is passed only to the callback and is not part of the signed map.
      return RequestExecutor.execute(ObjectOps.join(DefaultHostCache.getDefaultApiBaseUrl(), hostSuffix), new Callback12(ver, signature, uid, orderId, event, body, amount, payInfo), Callback7.TAG);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Signs six values: an empty string, the time, version, user id, and page and size as decimal
   * strings. For page 2 and size 20 the map holds "2" and "20". Callback11 receives the identical
   * values, so the request matches its signature.
   */
  public final ApiResult<VipOrder> requestOrders(int page, int size) {
    try {
      long time = System.currentTimeMillis();
      String ver = StringDecoder.decode("");
      String userId = UserInfo.INSTANCE.getUserId();
      String uid = userId == null ? "" : userId;
      String salt = sign(CryptoUtils.encode(MapBuilder.build(Pairs.pair(StringDecoder.decode(""), ""), Pairs.pair(StringDecoder.decode(""), String.valueOf(time)), Pairs.pair(StringDecoder.decode(""), ver), Pairs.pair(StringDecoder.decode(""), uid), Pairs.pair(StringDecoder.decode(""), String.valueOf(page)), Pairs.pair(StringDecoder.decode(""), String.valueOf(size)))));
      return RequestExecutor.execute(ObjectOps.join(DefaultHostCache.getDefaultApiBaseUrl(), StringDecoder.decode("")), new Callback11("", time, salt, ver, uid, page, size), Callback4.TAG);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Returns null when NetworkUtils reports no network. Otherwise it sends ten device attributes,
   * both signed and copied into a JSON object.
   */
  public final CountdownInfo reportDevice() {
    try {
      Context context = AppContextHolder.getContext();
      boolean netAvail = NetworkUtils.isNetworkAvailable(context);
      if (!netAvail) return null;
      AppFlags.INSTANCE.setDebugMode(true);
      Context appContext = CameraApp.Companion.getAppContext();
      String pkg = appContext.getPackageName();
      KeyValuePair[] pairs = new KeyValuePair[10];
      String deviceIdKey = StringDecoder.decode("");
      String deviceId = DeviceInfo.getDeviceId(appContext);
      // getDeviceId is called a second time for the value, so the first call only decides between
      // the id and an empty string.
      pairs[0] = Pairs.pair(deviceIdKey, deviceId != null ? DeviceInfo.getDeviceId(appContext) : "");
      pairs[1] = Pairs.pair(StringDecoder.decode(""), StringDecoder.decode(""));
      pairs[2] = Pairs.pair(StringDecoder.decode(""), DeviceInfo.getChannel(appContext) != null ? DeviceInfo.getChannel(appContext) : "");
      pairs[3] = Pairs.pair(StringDecoder.decode(""), String.valueOf(AppVersionUtils.getVersionCode(appContext, pkg)));
      pairs[4] = Pairs.pair(StringDecoder.decode(""), StringDecoder.decode(""));
      pairs[5] = Pairs.pair(StringDecoder.decode(""), Build.MODEL);
      pairs[6] = Pairs.pair(StringDecoder.decode(""), ShaderFilter.getBuildTag() != null ? ShaderFilter.getBuildTag() : "");
      pairs[7] = Pairs.pair(StringDecoder.decode(""), pkg);
      // The raw offset is in milliseconds and ignores daylight saving. A zone of UTC+8 gives
      // "28800000" and UTC gives "0".
      pairs[8] = Pairs.pair(StringDecoder.decode(""), String.valueOf(TimeZone.getDefault().getRawOffset()));
      pairs[9] = Pairs.pair(StringDecoder.decode(""), "");
      Map reportData = MapBuilder.buildMutable(pairs);
      CryptoUtils.encode(reportData);
      // Signing happens before the copy into JSON, and the loop copies every entry, so the JSON
      // holds the signed values. The String casts hold because every value put above is a String.
      String signature = sign(reportData);
      JSONObject jsonDevice = new JSONObject();
      for (Object obj : reportData.entrySet()) {
        Map.Entry entry = (Map.Entry) obj;
        jsonDevice.put((String) entry.getKey(), (String) entry.getValue());
      }
      String token = StringDecoder.decode("");
      String userInfoToken = StringDecoder.decode("");
      String userId = UserInfo.INSTANCE.getUserId();
      String uid = userId != null ? userId : "";
      return RequestExecutor.execute(ObjectOps.join(DefaultHostCache.getDefaultApiBaseUrl(), token), new Callback1(signature, userInfoToken, uid, jsonDevice), Callback10.TAG);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Returns an empty list for anything that is not a JSONArray. Each element that is an object is
   * kept only when Strings.contains matches the stored token against one of its fields. A missing
   * field reads as an empty string.
   */
  public final List<VipGoodsGroup> parseGroups(Object json) {
    ArrayList<VipGoodsGroup> groups = new ArrayList<>();
    String targetType = getStoredToken();
    if (json instanceof JSONArray) {
      JSONArray arr = (JSONArray) json;
      int len = arr.length();
      if (len > 0) {
        int i = 0;
        // next is computed before the body so the loop visits indices 0 to len-1 and exits after
        // the last one. Null or non-object elements are skipped rather than ending the loop.
        while (true) {
          int next = i + 1;
          JSONObject item = arr.optJSONObject(i);
          if (item != null
                  && Strings.contains(targetType, arr.optJSONObject(i).optString(StringDecoder.decode("")), false, 2, null)) {
            groups.add(parseGroup(item));
          }
          if (next >= len) return groups;
          i = next;
        }
      }
    }
    return groups;
  }

  /**
   * A missing goods array reaches parseGoodsList as null and yields an empty list. A missing
   * integer field yields 0.
   */
  public final VipGoodsGroup parseGroup(JSONObject json) {
    String type = json.optString(StringDecoder.decode(""));
    String type2 = json.optString(StringDecoder.decode(""));
    List<VipGoods> list = parseGoodsList(json.optJSONArray(StringDecoder.decode("")));
    int firstOrder = json.optInt(StringDecoder.decode(""));
    return new VipGoodsGroup(type, type2, list, firstOrder);
  }

  /**
   * A null array yields ListUtils.emptyList, while an empty array yields a new ArrayList. The loop
   * follows the same index scheme as parseGroups and skips non-object elements.
   */
  public final List<VipGoods> parseGoodsList(JSONArray json) {
    if (json == null) {
      return ListUtils.emptyList();
    }
    ArrayList<VipGoods> list = new ArrayList<>();
    int i = 0;
    int len = json.length();
    if (len > 0) {
      while (true) {
        int next = i + 1;
        JSONObject item = json.optJSONObject(i);
        if (item != null) {
          list.add(parseGoods(item));
        }
        if (next >= len) return list;
        i = next;
      }
    }
    return list;
  }

  /**
   * Two string arrays go through toStringList, so missing arrays become empty lists. The nested
   * extra object is passed to parseGoodsExtra as returned by optJSONObject.
   */
  public final VipGoods parseGoods(JSONObject json) {
    List<String> list = toStringList(json.optJSONArray(StringDecoder.decode("")));
    List<String> list2 = toStringList(json.optJSONArray(StringDecoder.decode("")));
    GoodsExtra extra = parseGoodsExtra(json.optJSONObject(StringDecoder.decode("")));
    return new VipGoods(json.optString(StringDecoder.decode("")),
            json.optString(StringDecoder.decode("")),
            json.optString(StringDecoder.decode("")),
            json.optString(StringDecoder.decode("")),
            json.optString(StringDecoder.decode("")),
            json.optString(StringDecoder.decode("")),
            json.optInt(StringDecoder.decode("")),
            json.optString(StringDecoder.decode("")),
            list, list2, extra);
  }

  /**
   * Always returns a new mutable list, empty when the array is null or has no elements.
   */
  public final List<String> toStringList(JSONArray json) {
    List<String> list = new ArrayList<>();
    if (json == null) return list;
    int len = json.length();
    if (len <= 0) return list;
    int i = 0;
    while (true) {
      String item = json.optString(i);
      if (item != null) {
        list.add(item);
      }
      i++;
      if (i >= len) return list;
    }
  }

  /**
   * json must be non-null. Absent keys give empty strings, except the two reads that supply
   * decoded fallback values.
   */
  public final GoodsExtra parseGoodsExtra(JSONObject json) {
    String a = json.optString(StringDecoder.decode(""));
    String a2 = json.optString(StringDecoder.decode(""));
    String b = json.optString(StringDecoder.decode(""));
    String c = json.optString(StringDecoder.decode(""));
    String d = json.optString(StringDecoder.decode(""));
    String e = json.optString(StringDecoder.decode(""));
    String f = json.optString(StringDecoder.decode(""));
    String g = json.optString(StringDecoder.decode(""));
    String h = json.optString(StringDecoder.decode(""));
    String i = json.optString(StringDecoder.decode(""), StringDecoder.decode(""));
    String j = json.optString(StringDecoder.decode(""), StringDecoder.decode(""));
    String k = json.optString(StringDecoder.decode(""));
    String l = json.optString(StringDecoder.decode(""));
    // Arguments are not passed in read order: g goes in the fifth slot, ahead of d, e and f.
    return new GoodsExtra(a, a2, b, c, g, d, e, f, h, i, j, k, l);
  }

  /**
   * Returns null for anything that is not a JSONObject. Otherwise it builds the result from five
   * numeric fields and one string, with zero or empty values for missing keys.
   */
  public final CountdownInfo parseCountdown(Object json) {
    if (!(json instanceof JSONObject)) return null;
    JSONObject obj = (JSONObject) json;
    long a = obj.optLong(StringDecoder.decode(""));
    long b = obj.optLong(StringDecoder.decode(""));
    long c = obj.optLong(StringDecoder.decode(""));
    int d = obj.optInt(StringDecoder.decode(""));
    long e = obj.optLong(StringDecoder.decode(""));
    String f = obj.optString(StringDecoder.decode(""));
    return new CountdownInfo(a, b, c, d, e, f);
  }

  /**
   * Rebuilds a two-entry map from the reply's timestamp and message and checks it against the
   * reply's signature. The message is returned only when verification succeeds, and null is
   * returned otherwise, including for non-object input.
   */
  public final String parseMessage(Object json) {
    if (json instanceof JSONObject) {
      JSONObject obj = (JSONObject) json;
      long optLong = obj.optLong(StringDecoder.decode(""));
      String signature = obj.optString(StringDecoder.decode(""));
      String message = obj.optString(StringDecoder.decode(""));
      boolean valid = Signer.verify(CryptoUtils.encode(MapBuilder.build(Pairs.pair(StringDecoder.decode(""), String.valueOf(optLong)), Pairs.pair(StringDecoder.decode(""), message.toString()))), "", signature);
      return valid ? message : null;
    }
    return null;
  }

  /**
   * Same loop and null handling as parseGoodsList: null yields ListUtils.emptyList and non-object
   * elements are skipped.
   */
  public final List<VipOrder> parseOrders(JSONArray json) {
    if (json == null) {
      return ListUtils.emptyList();
    }
    ArrayList<VipOrder> list = new ArrayList<>();
    int i = 0;
    int len = json.length();
    if (len > 0) {
      while (true) {
        int next = i + 1;
        JSONObject item = json.optJSONObject(i);
        if (item != null) {
          list.add(parseOrder(item));
        }
        if (next >= len) return list;
        i = next;
      }
    }
    return list;
  }

  /**
   * Three string, one int, three long and three more string fields are read. Any missing one
   * becomes empty or zero.
   */
  public final VipOrder parseOrder(JSONObject json) {
    String a = json.optString(StringDecoder.decode(""));
    String a2 = json.optString(StringDecoder.decode(""));
    int a3 = json.optInt(StringDecoder.decode(""));
    return new VipOrder(a, a2, a3, json.optLong(StringDecoder.decode("")), json.optLong(StringDecoder.decode("")), json.optLong(StringDecoder.decode("")), json.optString(StringDecoder.decode("")), json.optString(StringDecoder.decode("")), json.optString(StringDecoder.decode("")));
  }

  /**
   * Returns null for non-object input. Otherwise it reads two strings, a boolean and a long, with
   * opt defaults.
   */
  public final OrderResult parseOrderInfo(Object json) {
    if (!(json instanceof JSONObject)) return null;
    JSONObject obj = (JSONObject) json;
    String a = obj.optString(StringDecoder.decode(""));
    boolean b = obj.optBoolean(StringDecoder.decode(""));
    long c = obj.optLong(StringDecoder.decode(""));
    String d = obj.optString(StringDecoder.decode(""));
    return new OrderResult(a, b, c, d);
  }

  /**
   * Verifies the reply over its two longs and one int, each turned to a decimal string. Only after
   * verification passes are the int and the second long stored in CommonSharedPrefs, so a rejected
   * reply writes nothing.
   */
  public final Reward toReward(Object json) {
    if (!(json instanceof JSONObject)) return null;
    JSONObject obj = (JSONObject) json;
    long a = obj.optLong(StringDecoder.decode(""));
    String b = obj.optString(StringDecoder.decode(""));
    int c = obj.optInt(StringDecoder.decode(""));
    long d = obj.optLong(StringDecoder.decode(""));
    boolean valid = Signer.verify(CryptoUtils.encode(MapBuilder.build(Pairs.pair(StringDecoder.decode(""), String.valueOf(a)), Pairs.pair(StringDecoder.decode(""), String.valueOf(c)), Pairs.pair(StringDecoder.decode(""), String.valueOf(d)))), "", b);
    if (!valid) return null;
    int fVal = c;
    CommonSharedPrefs.putInt(StringDecoder.decode(""), AppContextHolder.getContext(), StringDecoder.decode(""), fVal);
    CommonSharedPrefs.putLong(StringDecoder.decode(""), AppContextHolder.getContext(), StringDecoder.decode(""), d);
    return new Reward(c, d);
  }

  /**
   * Verifies the reply's time and success flag, with the flag as "true" or "false", before
   * trusting it. A missing order array still yields a result with an empty list.
   */
  public final ApiResult<VipOrder> parseOrderList(Object json) {
    if (!(json instanceof JSONObject)) return null;
    JSONObject obj = (JSONObject) json;
    long time = obj.optLong(StringDecoder.decode(""));
    boolean success = obj.optBoolean(StringDecoder.decode(""));
    String sign = obj.optString(StringDecoder.decode(""));
    boolean valid = Signer.verify(CryptoUtils.encode(MapBuilder.build(Pairs.pair(StringDecoder.decode(""), String.valueOf(time)), Pairs.pair(StringDecoder.decode(""), String.valueOf(success)))), "", sign);
    if (!valid) return null;
    ApiResult<VipOrder> result = new ApiResult<>();
    result.setSuccess(success);
    result.setData(INSTANCE.parseOrders(obj.optJSONArray(StringDecoder.decode(""))));
    return result;
  }

  /**
   * parseGroups uses this value to decide which goods groups to keep.
   */
  public final String getStoredToken() {
    return PrefsStore.INSTANCE.getString(StringDecoder.decode(""), KEY);
  }

  public final void setGoodsGroups(List<VipGoodsGroup> value) {
    goodsGroups = value;
  }

  public final List<VipGoodsGroup> getCachedGroups() {
    return goodsGroups;
  }

  public final int getVersion() {
    return version;
  }

  public final void setVersion(int value) {
    version = value;
  }

  /**
   * Any Exception from Signer.sign becomes a null result. Callers pass that null on to their
   * callbacks without checking it.
   */
  public final String sign(Map<String, String> map) {
    try {
      String result = Signer.sign(map, "");
      return result;
    } catch (Exception e) {
      return null;
    }
  }

  // rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased at run time, so the original throwable, checked or
    // not, propagates unwrapped. The RuntimeException return type lets callers write throw
    // sneakyThrow(t).
    throw (T) thrown;
  }
}
