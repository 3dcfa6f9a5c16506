/*
 * Reaches the web page and the about page the way a user does. fromMine records privacy consent,
 * starts the main screen, switches to the mine tab and taps an entry, and start then launches the
 * Intent that tap started. The web-page tests talk to the page's WebView through its shadow: the
 * Chrome client's alert and prompt hooks and the _nativeWindow JavaScript interface. prompt feeds
 * a message to onJsPrompt and returns what the page answered. The last test builds an HTTP task
 * against a MockWebServer and checks that it fails before any request.
 */
package com.telsalix.cameraorpcts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.charset.IllegalCharsetNameException;
import java.time.Duration;

import app.browser.webview.ConfiguredWebView;
import app.net.request.OkHttpTask;
import app.web.engine.NativeWindowInterface;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import velvolor.AboutActivity;
import velvolor.TabsFragment;
import velvolor.WebPageActivity;

/** The mine page's web pages with their JS bridge, the about page, and the HTTP task. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs anything the activity posted during setup.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void click(View root, int id) {
        // Moves the shadowed system clock a second forward, so two clicks in a row are one second
        // apart as the click handlers see them.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Main screen (consent given) → mine tab → the given entry; the Intent it starts. */
    private static Intent fromMine(int entry) {
        // commit, unlike apply, writes synchronously, so the flag is stored before the main screen
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("privacy_consent", Context.MODE_PRIVATE)
                .edit().putBoolean("agreed", true).commit();
        TabsFragment main = start(TabsFragment.class, null);
        click(main.getWindow().getDecorView(), R.id.ll_tab_mine);
        click(main.getWindow().getDecorView(), entry);
        return nextStarted();
    }

    private static String prompt(WebView web, String message) {
        // The completion callback does nothing; getStringResult returns the string the page
        // confirmed, or null if it confirmed none.
        JsPromptResult result = new JsPromptResult(r -> { });
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        // onJsPrompt must return true, meaning the page handled the prompt, for bridge calls and
        // plain prompts alike.
        assertTrue(chrome.onJsPrompt(web, "bt", message, "", result));
        return result.getStringResult();
    }

    @Test
    public void minePrivacyOpensTheWebPageWhoseEventsReachTheBrowserClient() {
        Intent privacy = fromMine(R.id.ll_yinsi);
        assertEquals(WebPageActivity.class.getName(), privacy.getComponent().getClassName());
        WebPageActivity page = start(WebPageActivity.class, privacy);
        WebView web = page.findViewById(R.id.web_page_view);
        assertTrue(web instanceof ConfiguredWebView);
        assertEquals(page.getString(R.string.bt), shadowOf(web).getLastLoadedUrl());

        JsResult alert = new JsResult(r -> { });
        // The page's client handles the alert by showing a native AlertDialog that carries the
        // message.
        assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, "bt", "hello", alert));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("hello", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void aPagesBridgeCallIsAnsweredAndItsCacheCleanUpKeepsOtherCaches() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // One file under the image cache folder and one under the WebView HTTP cache; opening the
        // page must remove only the second.
        File image = new File(cache, "image_manager_disk_cache/a.0");
        File web = new File(cache, "WebView/Default/HTTP Cache/b");
        // mkdirs and createNewFile both return false for an existing path, so leftover files from
        // an earlier run fail this check.
        assertTrue(image.getParentFile().mkdirs() && image.createNewFile());
        assertTrue(web.getParentFile().mkdirs() && web.createNewFile());

        WebPageActivity page = start(WebPageActivity.class, fromMine(R.id.ll_yinsi));
        assertTrue("not the web view's: kept", image.exists());
        assertFalse("the web view's cache: cleaned", web.exists());

        WebView view = page.findViewById(R.id.web_page_view);
        // A bridge call is __jsExec__: followed by a JSON array of method name, JSON argument
        // string and callback id; the prompt answer is the method's return value.
        assertEquals("1.0", prompt(view, "__jsExec__:[\"getVersionName\",\"{}\",\"cb1\"]"));
        NativeWindowInterface window = (NativeWindowInterface) shadowOf(view).getJavascriptInterface("_nativeWindow");
        // The same methods can also be called directly through exec on the registered interface.
        assertEquals("1", window.exec("getVersionCode", "", "cb2"));
        window.exec("closePage", "{}", "cb3");
        assertTrue(page.isFinishing());
    }

    @Test
    public void theBridgeParsesItsCallsAndAnswersUnknownOnesWithNothing() {
        WebPageActivity page = start(WebPageActivity.class, fromMine(R.id.ll_yinsi));
        WebView view = page.findViewById(R.id.web_page_view);
        // The init message answers with digits only.
        assertTrue(prompt(view, "__jsExec_init__:").matches("\\d+"));
        // An unknown method, a truncated array and a non-JSON argument each answer the empty
        // string instead of throwing.
        assertEquals("", prompt(view, "__jsExec__:[\"noSuchMethod\",\"{}\",\"cb1\"]"));
        assertEquals("", prompt(view, "__jsExec__:[\"getVersionName\""));
        assertEquals("", prompt(view, "__jsExec__:[\"getVersionName\",\"not json\",\"cb1\"]"));

        // A message without the bridge prefix gets no string answer; the page shows its own dialog
        // with the message instead.
        assertNull("not a bridge call: the page's own prompt dialog", prompt(view, "your name?"));
        assertEquals("your name?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aboutShowsTheProvidersLabelTitleAndVersion() {
        Intent intent = fromMine(R.id.ll_about_us);
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        AboutActivity about = start(AboutActivity.class, intent);
        assertEquals(about.getString(R.string.c6), ((TextView) about.findViewById(R.id.about_label)).getText().toString());
        assertEquals(about.getString(R.string.bt), ((TextView) about.findViewById(R.id.about_title)).getText().toString());
        // The first argument is the failure message; the version field is expected to be empty.
        assertEquals("hidden", "", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
        click(about.getWindow().getDecorView(), R.id.about_back);
        assertTrue(about.isFinishing());
    }

    @Test
    public void theHttpTaskStopsAtItsHiddenCharsetBeforeAnyRequest() throws Exception {
        // try-with-resources shuts the mock server down even when an assertion fails.
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("ok"));
            server.start();
            try {
                // build with method 34 throws IllegalCharsetNameException, which the catch below
                // expects, so execute is never reached.
                new OkHttpTask(RuntimeEnvironment.getApplication()).newBuilder().url2(server.url("/a").toString())
                        .method(34).build().execute();
                fail("the task was built");
            } catch (IllegalCharsetNameException expected) {
                assertNotNull(expected);
            }
            // Zero recorded requests shows that the failure came before any network traffic.
            assertEquals(0, server.getRequestCount());
        }
    }
}
