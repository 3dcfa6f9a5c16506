/*
 * Drives the VIP purchase flow under Robolectric against a local HTTP server. Before each test the
 * server starts on a free loopback port, and its address goes to the app through a system
 * property, so the app's network calls land there. The server records each request body in bodies
 * and answers with whatever reply holds, so a test sets reply before it triggers the call that
 * reply should shape. The helpers open the VIP page, tap through the order dialog and poll the
 * main looper with await until a background result arrives. Tests then check toasts, started
 * Intents and whether the page is finishing.
 */
package com.telsalix.cameraorpcts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chaos.plugin.iap.model.IAPResult;
import com.photo.edit.free.vip.VipBuyActivity;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.account.login.AccountSdk;
import app.billing.ui.vip.MultiActionTouchHandler;
import app.common.lib.data.model.ItemCatalog;
import app.common.lib.data.model.VipInfo;
import app.core.common.account.UserInfo;
import app.core.common.base.config.DefaultHostCache;
import app.settings.VipRepository;
import cn.credit.account.login.PhoneLoginActivity;
import com.filter.camera.common.pref.CommonSharedPrefs;
import platform.gate.base.AppGate;
import velvolor.ace;

/** VIP page, order dialog and its pay ways, VIP state, VIP server, login and app-start set-up. */
@RunWith(RobolectricTestRunner.class)
public class VipOrderTest {
    private HttpServer server;
    /**
     * Written by the server's handler thread and read on the test thread, hence the copy-on-write
     * list; entries keep the order in which requests arrived.
     */
    private final List<String> bodies = new CopyOnWriteArrayList<>();
    /**
     * Volatile because the handler thread reads it on each request after a test has reassigned it;
     * the same reply answers every path.
     */
    private volatile String reply = "{\"\":true}";

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, read back below; a backlog of 0 takes the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context matches every path, so any endpoint the app calls gets this same
        // handler.
        server.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            // The length is the byte count of the UTF-8 reply; a character count would differ for
            // any non-ASCII reply.
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        // Set only after start, so the chosen port is known; stopServer clears the property again.
        System.setProperty(DefaultHostCache.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        System.clearProperty(DefaultHostCache.PROPERTY);
        server.stop(0);
    }

    /**
     * Polls up to 500 times with a 10 ms sleep, roughly five seconds. Each round drains the main
     * looper so callbacks posted from worker threads run before done is checked. Throws an
     * AssertionError if done never turns true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    private static VipBuyActivity openVipPage() {
        // setup runs the activity through create, start, resume and visible; the extra idle runs
        // anything those steps posted.
        VipBuyActivity page = Robolectric.buildActivity(VipBuyActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return page;
    }

    private static View openOrderDialog(VipBuyActivity page) {
        page.findViewById(R.id.vip_buy).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog is looked up by the tag order, which the vip_buy click is expected to add;
        // dialogGone checks the same tag.
        Fragment dialog = page.getSupportFragmentManager().findFragmentByTag("order");
        return dialog.getView();
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static boolean dialogGone(VipBuyActivity page) {
        return page.getSupportFragmentManager().findFragmentByTag("order") == null;
    }

    /**
     * Each call takes one Intent from the application's started queue, or null when none is
     * queued.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void orderDialogPaysBehindTheAgreementGateAndEndsUnpaid() throws Exception {
        VipBuyActivity page = openVipPage();
        View dialog = openOrderDialog(page);
        // The toast text expected whenever billing is unavailable: string ajc formatted with
        // string atp.
        String installMessage = page.getString(R.string.ajc, page.getString(R.string.atp));

        // the gate is closed: its agreement page opens, and agreeing opens the gate
        tap(dialog, R.id.order_pay);
        // The first pay tap starts the gate activity instead of paying. Launching it with that
        // Intent shows the agreement dialog, whose positive button is clicked next.
        Intent gate = nextStarted();
        assertEquals(ace.class.getName(), gate.getComponent().getClassName());
        Robolectric.buildActivity(ace.class, gate).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // the store has no billing: its purchase fails with the install message
        ShadowToast.reset();
        tap(dialog, R.id.order_pay);
        await(() -> installMessage.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());

        // the server makes an order, the pay SDK fails it, the dialog closes and the outcome is reported
        tap(dialog, R.id.order_pay_sdk);
        // Two bodies at least: the order request and the outcome report both reach the server.
        await(() -> dialogGone(page) && bodies.size() >= 2);
        assertFalse(page.isFinishing());

        // the in-app purchase screen shows its guide and ends cancelled
        dialog = openOrderDialog(page);
        ShadowToast.reset();
        tap(dialog, R.id.order_pay_iap);
        await(() -> dialogGone(page));
        assertEquals(installMessage, ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }

    @Test
    public void serverWithoutAnOrderEndsTheOrderWithTheFailureMessage() throws Exception {
        // A reply with no fields, so the order request gets nothing usable back.
        reply = "{}";
        VipBuyActivity page = openVipPage();
        View dialog = openOrderDialog(page);
        // Opens the gate directly instead of through the agreement page.
        AppGate.of(page).open("");
        tap(dialog, R.id.order_pay_sdk);
        await(() -> dialogGone(page));
        assertEquals(page.getString(R.string.ary), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardAdClosesUnrewardedAndUnlocksNothing() {
        VipBuyActivity page = openVipPage();
        View dialog = openOrderDialog(page);
        tap(dialog, R.id.order_unlock);
        // The dialog staying open and the page not finishing are the whole outcome checked here.
        assertFalse(dialogGone(page));
        assertFalse(page.isFinishing());
    }

    @Test
    public void lifetimeVipRefusesANewOrder() {
        VipBuyActivity page = openVipPage();
        // 11 × 365 × 24 × 3600 × 1000 = 346,896,000,000 ms; the long literal keeps the product
        // from overflowing int.
        long elevenYears = 11L * 365 * 24 * 3600 * 1000;
        // Gives the page a VipInfo whose expiry lies eleven years ahead, so the next order request
        // meets an existing long membership.
        page.vip.handleOrderResult(new VipInfo(1, System.currentTimeMillis() + elevenYears), null);
        // A one-slot array lets the lambda store the result, since a lambda may capture only
        // effectively final locals.
        IAPResult[] result = new IAPResult[1];
        page.vip.openOrder(page, 0, "", r -> result[0] = r);
        String refusal = page.getString(R.string.bh);
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        // The refusal arrives synchronously, because result is set without idling the looper.
        assertFalse(result[0].success);
        assertEquals(refusal, result[0].message);
    }

    @Test
    public void vipPageChecksAndRestoresTheVipStateAndUnlocksNothing() throws Exception {
        VipBuyActivity page = openVipPage();
        // the purchase poll ran once: the continue flag is spent
        await(() -> !CommonSharedPrefs.getBoolean("", page, "", true));
        // The sleep and one more idle let work posted after the flag flipped run before the checks
        // that nothing started and no one logged in.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertFalse(page.isFinishing());
        assertNull(nextStarted());
        assertFalse(UserInfo.INSTANCE.isLoggedIn());
    }

    @Test
    public void vipServerCallsCarryTheirBodiesAndRefuseInvalidSignatures() throws Exception {
        // A one-element array reply, so the goods group list holds exactly one entry.
        reply = "[{\"\":\"\"}]";
        assertEquals(1, VipRepository.INSTANCE.getGoodsGroups().size());
        reply = "{\"\":\"1\"}";
        assertNotNull(VipRepository.INSTANCE.reportDevice());
        // order list and message answers carry a signature the app cannot check: refused
        assertNull(VipRepository.INSTANCE.requestOrders(1, 20));
        assertNull(VipRepository.INSTANCE.reportEvent("pay", "o1", false, "", 0));
        assertNull(VipRepository.INSTANCE.toReward(new JSONObject(reply)));
        // The JSONObject constructor throws JSONException on a body that isn't a JSON object,
        // which would fail the test.
        for (String body : bodies) {
            new JSONObject(body);
        }
        // the reward needs a signed-in user
        assertNull(VipRepository.INSTANCE.fetchReward());
    }

    @Test
    public void expiredSessionOpensTheLoginPageWhichConfirmsNothing() {
        Context app = RuntimeEnvironment.getApplication();
        // Sends result code 40005 through the login listener with the application context; the
        // listener is expected to start the login page.
        AccountSdk.loginListener.onResult(app, 40005, "");
        Intent login = nextStarted();
        assertEquals(PhoneLoginActivity.class.getName(), login.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(PhoneLoginActivity.class, login).setup().get();
        // The login page finishes at once with RESULT_CANCELED, and the user stays logged out.
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
        assertFalse(UserInfo.INSTANCE.isLoggedIn());
    }

    @Test
    public void vipEventIsPostedOnTheHubAndLogged() {
        // Posting event 6 must leave at least one log line under the [LiveEventBus] tag, captured
        // by ShadowLog.
        ItemCatalog.post(new ItemCatalog.Event<>(6));
        assertFalse(ShadowLog.getLogsForTag("[LiveEventBus]").isEmpty());
    }

    @Test
    public void webViewSetUpLeavesAnEmptyDataFolderAlone() throws Exception {
        File data = Files.createTempDirectory("data").toFile();
        // Overrides only getDataDir, so web view set-up sees a fresh, empty temporary folder
        // instead of the app's own data folder.
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public File getDataDir() {
                return data;
            }
        };
        new MultiActionTouchHandler().initWebView(context);
        // The folder still existing shows that set-up left the empty folder in place.
        assertTrue(data.isDirectory());
    }
}
