/*
 * Tests the settings layer under Robolectric: the channel resolver's enabled flag and switch, the
 * encrypting prefs store, the system property reader, the deep-link handler and the remote config
 * fetch with its two JSON parsers. Setting changes are read back from the log under
 * SettingChangeListener's tag, and prefs are checked both through the store and through the raw
 * SharedPreferences file. The tests share process-wide state: singletons, ActionHandler's resolver
 * and system properties. For that reason, the config test removes its host property in a finally
 * block.
 */
package com.telsalix.cameraorpcts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.core.common.base.config.DefaultHostCache;
import app.core.common.navigation.router.AdSettings2;
import app.core.common.util.deeplink.ActionHandler;
import app.core.lib.base.events.SettingChangeListener;
import app.core.lib.base.settings.ChannelResolver;
import app.core.sdk.common.data.model.remote.config.Config;
import app.core.sdk.common.model.Entry;
import app.core.sdk.common.result.ParseResult;
import app.prefs.json.AdLoaderParams;
import app.prefs.json.ConditionalJsonWriter;
import app.prefs.json.JsonArrayHandler;
import app.storage.prefs.PrefsStore;
import app.storage.prefs.PrefsWriter;
import app.storage.prefs.SystemPropertyReader;
import kotlin.UninitializedPropertyAccessException;
import velvolor.WebPageActivity;

/** The settings store, encrypted prefs, deep links and the remote configuration. */
@RunWith(RobolectricTestRunner.class)
public class SettingsStorageTest {

    /**
     * Returns the newest message under the listener's tag, so each assertion sees only the latest
     * change. If nothing was logged yet, the index is -1 and the get throws
     * IndexOutOfBoundsException.
     */
    private static String lastChange() {
        java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(SettingChangeListener.TAG);
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void settingsStoreKeepsAValueAndReportsTheChange() {
        ChannelResolver settings = ChannelResolver.getInstance();
        // Setting true first makes the following false a real change, which is logged with an
        // empty prefix as old and new value.
        settings.setEnabledAndNotify(true);
        assertTrue(settings.isEnabled());
        settings.setEnabledAndNotify(false);
        assertFalse(settings.isEnabled());
        assertEquals(": true -> false", lastChange());

        // the switch reports the value it stores, also when it stays the same
        settings.setSwitchState(false);
        // Unlike the enabled flag's true and false text, the switch writes its values as 0 and 1.
        assertEquals(": 0 -> 0", lastChange());
        settings.setSwitchState(true);
        assertEquals(": 0 -> 1", lastChange());
    }

    @Test
    public void encryptedPrefsKeepTheValueEncrypted() {
        Context ctx = RuntimeEnvironment.getApplication();
        // The save and the later write use the same file and key, so the load below must return
        // the newer value.
        PrefsStore.save(ctx, "secure", "token", "first");
        PrefsWriter.writeValue(ctx, "secure", "token", "second");
        String stored = ctx.getSharedPreferences("secure", Context.MODE_PRIVATE).getString("token", null);
        // The raw stored string is searched for the plain value, which shows the writer keeps it
        // in another form.
        assertFalse(stored.contains("second"));
        assertEquals("second", PrefsStore.load(ctx, "secure", "token"));
        assertNull("nothing stored", PrefsStore.load(ctx, "secure", "other"));
        // The entry is overwritten with a string the store did not write. Load then returns null
        // instead of throwing.
        ctx.getSharedPreferences("secure", Context.MODE_PRIVATE).edit().putString("token", "c2Vjb25k").commit();
        assertNull("not cipher text", PrefsStore.load(ctx, "secure", "token"));
    }

    @Test
    public void systemPropertyIsReadNotCleared() {
        System.setProperty("settings.test.prop", "v1");
        // The property must still be set after the reader has run, which the second assertion
        // checks directly with System.getProperty.
        assertEquals("v1", SystemPropertyReader.readProperty("settings.test.prop"));
        assertEquals("v1", System.getProperty("settings.test.prop"));
    }

    @Test
    public void deepLinkOpensWebLinksInTheAppOnceTheRouterIsInstalled() {
        Activity ctx = Robolectric.buildActivity(Activity.class).setup().get();
        // With the resolver set to null, canHandle throws Kotlin's
        // UninitializedPropertyAccessException instead of answering.
        ActionHandler.setResolver(null);
        assertThrows(UninitializedPropertyAccessException.class, () -> ActionHandler.canHandle("https://a.b/c"));

        // After an AdSettings2 router is installed on the current view, an https link with a query
        // is handled and a market link is not.
        ActionHandler.currentView.install(new AdSettings2());
        assertTrue(ActionHandler.canHandle("https://a.b/c?d=1"));
        assertFalse(ActionHandler.canHandle("market://details"));
        // An unhandled link starts no activity, seen through Robolectric's record of started
        // activities.
        ActionHandler.navigate("market://details", ctx, null);
        assertNull(shadowOf(ctx).getNextStartedActivity());

        // A handled link starts WebPageActivity with the whole URL, query included, in EXTRA_URL.
        ActionHandler.navigate("https://a.b/c?d=1", ctx, null);
        Intent page = shadowOf(ctx).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://a.b/c?d=1", page.getStringExtra(WebPageActivity.EXTRA_URL));
    }

    @Test
    public void remoteConfigIsFetchedAndParsed() throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress for the base URL;
        // a backlog of 0 takes the default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets a 200 with the same small JSON body; the length given to
        // sendResponseHeaders matches the bytes written.
        server.createContext("/", exchange -> {
            byte[] reply = "{\"ads\":1}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        // The host property points at the local server, so the value 1 parsed below can only have
        // come from that reply.
        System.setProperty(DefaultHostCache.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            ParseResult<Config> fetched = AdLoaderParams.INSTANCE.fetchConfig(2, 0L);
            // The config's values hold the JSON object the server sent, so optInt reads 1 for the
            // ads key.
            assertEquals(1, fetched.getData().getValues().optInt("ads"));
        } finally {
            // Clearing the property and stopping the server in finally means a failed assertion
            // does not leave a dead host set for later tests.
            System.clearProperty(DefaultHostCache.PROPERTY);
            server.stop(0);
        }
    }

    @Test
    public void remoteConfigParsersTakeOnlyConfigsAndEntryLists() throws Exception {
        // Here a JSON object gives a successful result and an empty JSON array a failed one.
        assertTrue(new ConditionalJsonWriter(5L, 3).invoke(new JSONObject("{\"a\":1}")).isSuccess());
        assertFalse(new ConditionalJsonWriter(0L, 3).invoke(new JSONArray()).isSuccess());

        // A JSON array of entry objects parses to an Entry marked as coming from the server, while
        // a bare JSON object gives a failed result.
        Entry fresh = JsonArrayHandler.INSTANCE.invoke(new JSONArray("[{\"id\":7}]")).getData();
        assertTrue(fresh.isFromServer());
        assertFalse(JsonArrayHandler.INSTANCE.invoke(new JSONObject()).isSuccess());
    }
}
