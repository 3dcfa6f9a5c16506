/*
 * Builds several of the app's panels directly on a bare FragmentActivity. It checks what each
 * shows and which host callbacks its taps reach: the settings catalog and preset tabs, the spiral
 * and frame panels, the preview page, the stored session, the ImageCache list state, and a few
 * INSTANCE singletons for events, once-only runs, a stored flag and a bold title. Panels whose
 * back action shows an interstitial dialog are finished with closeAd, and only then does their
 * last callback arrive. Kotlin INSTANCE objects live for the whole process, so handlers added to
 * them here stay in place. Only PresetMenu's registration is undone.
 */
package com.telsalix.cameraorpcts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.camera.preview.CameraActivity;
import app.core.sdk.internal.crypto.CryptoUtil;
import app.core.sdk.internal.session.AdSettings2;
import app.core.ui.main.bean.Entry;
import app.core.ui.main.data.model.item.ListItem;
import app.ui.EventDispatcher;
import app.ui.EventSource;
import app.ui.FlagHolder;
import app.ui.OnceRunner;
import app.ui.common.page.spiral.menu.view.CacheWriter;
import app.ui.common.page.spiral.menu.view.Listener;
import app.ui.common.page.spiral.presenter.SpiralMenuPresenter;
import app.ui.home.settings.menu.channel.ChannelResolver;
import app.ui.main.feature.base.Routes;
import app.ui.main.page.frame.job.Job;
import app.ui.menu.MenuItem;
import app.ui.menu.MenuItemRegistry;
import app.ui.preset.option.tabs.menu.PresetMenu;
import app.ui.preview.fragment.PreviewFragment;
import velvolor.ExceptionLayout;
import velvolor.FrameMenuView;
import velvolor.ImageCache;
import velvolor.TextViewUpdater;

import kotlin.Pair;
import kotlin.Unit;

/** The menus and panels of part C and the remaining first-commit pieces, as the app (or its editor) makes them. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    /**
     * A plain FragmentActivity run through setup. It gives the panels a themed context, a content
     * frame and a fragment manager.
     */
    private static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static List<Integer> ids(List<MenuItem> items) {
        List<Integer> ids = new ArrayList<>();
        for (MenuItem item : items) {
            ids.add(item.id);
        }
        return ids;
    }

    /** Closes the interstitial that a panel's back button shows. */
    private static void closeAd() {
        // The latest dialog must exist and be showing. Clicking its ad_close view and idling lets
        // the panel carry on with its back action.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad != null && ad.isShowing());
        ad.findViewById(R.id.ad_close).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void settingsCatalogAndPresetPanelShowTheirMenus() {
        FragmentActivity activity = host();
        // This is the catalog class from the settings package, not the session class of the same
        // simple name used further down.
        app.ui.home.settings.menu.catalog.AdSettings2 catalog = new app.ui.home.settings.menu.catalog.AdSettings2();
        ChannelResolver bar = new ChannelResolver(activity);
        List<MenuItem> tapped = new ArrayList<>();
        bar.setOnItemClick(item -> {
            tapped.add(item);
            return Unit.INSTANCE;
        });
        // populate fills the bar's sections, and each section must hold exactly one item. The
        // order checked below has 41005 at the end, after 41008.
        catalog.populate(bar);
        List<MenuItem> shown = new ArrayList<>();
        for (int i = 0; i < bar.sections.size(); i++) {
            assertEquals("one item a section", 1, bar.sections.get(i).items.size());
            shown.add(bar.sections.get(i).items.get(0));
        }
        assertEquals(Arrays.asList(41001, 41002, 41003, 41004, 41006, 41007, 41008, 41005), ids(shown));
        View last = bar.cells.get(7);
        // Clicking the eighth cell selects it and clears the first cell, and reports its item to
        // the listener. The cell is a LinearLayout whose second child is its title.
        last.performClick();
        assertTrue(last.isSelected());
        assertFalse(bar.cells.get(0).isSelected());
        assertEquals(R.drawable.ary, shown.get(7).selectedIconRes);
        assertEquals(41005, tapped.get(0).id);
        assertEquals(activity.getString(R.string.amy), ((TextView) ((android.widget.LinearLayout) last).getChildAt(1)).getText());

        PresetMenu menu = new PresetMenu();
        // Registered only for this block. finally unregisters it even if an assertion fails, so it
        // does not stay in the shared registry.
        MenuItemRegistry.register(menu);
        try {
            app.ui.preset.option.tabs.channel.ChannelResolver panel = new app.ui.preset.option.tabs.channel.ChannelResolver(activity);
            menu.buildTabs(panel);
            // The panel shows four tab titles. It starts on tab 71001, whose list is empty, and
            // clicking the second title selects the primary tab. That fills eight presets in
            // order, ending with 72005.
            assertEquals(4, panel.titles.getChildCount());
            assertEquals(activity.getString(R.string.an), ((TextView) panel.titles.getChildAt(1)).getText());
            assertEquals(71001, panel.selectedTab.item.id);
            assertTrue(((ChannelResolver) panel.content.getChildAt(0)).sections.get(0).items.isEmpty());
            panel.titles.getChildAt(1).performClick();
            assertEquals(menu.getPrimaryTab(), panel.selectedTab);
            List<MenuItem> presets = ((ChannelResolver) panel.content.getChildAt(0)).sections.get(0).items;
            assertEquals(Arrays.asList(72001, 72002, 72003, 72004, 72006, 72007, 72008, 72005), ids(presets));
            assertEquals(71004, menu.extraTab.item.id);
        } finally {
            MenuItemRegistry.unregister(menu);
        }
    }

    @Test
    public void spiralAndFramePanelsHandTheirTapsToTheirHost() {
        FragmentActivity activity = host();
        List<String> calls = new ArrayList<>();
        Listener spiral = new Listener(7, 0, R.drawable.ark);
        CacheWriter spiralPage = new CacheWriter();
        spiralPage.setModel(new SpiralMenuPresenter(spiralPage, new SpiralMenuPresenter.Host() {
            @Override
            public List<Listener> loadSpirals() {
                // The host offers two spirals, 7 and 8. The assertion below reads the menu as a
                // close cell plus one spiral, so only spiral 7 is shown.
                return Arrays.asList(spiral, new Listener(8, 1, R.drawable.arl));
            }

            @Override
            public void applySpiral(Listener s) {
                calls.add("apply " + s.id);
            }

            @Override
            public void closeSpiral() {
                calls.add("close");
            }

            @Override
            public void releaseSpiral() {
                calls.add("release");
            }
        }));
        MenuItem tool = new MenuItem(1);
        tool.title = "spiral";
        spiralPage.setMenuItem(tool);
        View view = spiralPage.createView(LayoutInflater.from(activity));
        activity.setContentView(view);
        assertEquals("spiral", ((TextView) view.findViewById(R.id.b19)).getText().toString());
        assertEquals("close cell and the group's spiral", 2, spiralPage.spiralMenu.getChildCount());
        // Selecting the spiral cell applies spiral 7. Together with the following taps, this
        // yields apply, close and release in that order.
        spiralPage.spiralMenu.getChildAt(1).performClick();
        assertTrue(spiralPage.spiralMenu.getChildAt(1).isSelected());
        spiralPage.spiralMenu.getChildAt(0).performClick();
        view.findViewById(R.id.anm).performClick();
        view.findViewById(R.id.iz).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("apply 7", "close", "release"), calls);
        // The back action's close arrives only after the interstitial is dismissed, as the fourth
        // call.
        closeAd();
        assertEquals("back closes after the ad", "close", calls.get(3));
        // The menu width is 160 dp turned into pixels with the display density and truncated by
        // the int cast.
        assertEquals((int) (160 * activity.getResources().getDisplayMetrics().density), spiralPage.getMenuWidth(view));

        calls.clear();
        app.ui.main.page.frame.view.popup.CacheWriter framePage = new app.ui.main.page.frame.view.popup.CacheWriter();
        framePage.setModel(new Job() {
            @Override
            public void start() {
                calls.add("start");
                // start() is the only place frames are supplied, so the panel gets items only when
                // it calls start.
                framePage.frameView.setItems(Collections.singletonList(new FrameMenuView.Frame(3, 1, R.drawable.arm)));
            }

            @Override
            public void handleFrame(FrameMenuView.Frame frame) {
                calls.add("frame " + frame.id);
            }

            @Override
            public void close() {
                calls.add("close");
            }

            @Override
            public void cancel() {
                calls.add("cancel");
            }
        });
        View frames = framePage.createView(LayoutInflater.from(activity));
        activity.setContentView(frames);
        View reload = frames.findViewById(R.id.ny);
        // Before setIndex(1), the reload view shows. Clicking it with index 1 calls start, which
        // fills frameView and hides reload.
        assertEquals("group 0 has no frame", View.VISIBLE, reload.getVisibility());
        framePage.setIndex(1);
        reload.performClick();
        assertEquals(View.GONE, reload.getVisibility());
        framePage.frameView.getChildAt(1).performClick();
        frames.findViewById(R.id.anm).performClick();
        frames.findViewById(R.id.iz).performClick();
        ShadowLooper.idleMainLooper();
        closeAd();
        // The recorded order is start, frame 3 from the frame cell, then cancel, and close only
        // after the interstitial is gone.
        assertEquals(Arrays.asList("start", "frame 3", "cancel", "close"), calls);
        framePage.onDestroy();
        // onDestroy empties frameView.
        assertEquals(0, framePage.frameView.getChildCount());
    }

    @Test
    public void previewPageOpensItsRouteAndGoesBack() {
        FragmentActivity activity = host();
        // Routes.instance maps the route name "camera" to CameraActivity. The fragment argument
        // names that route.
        Routes.instance.put("camera", CameraActivity.class);
        PreviewFragment page = new PreviewFragment();
        Bundle args = new Bundle();
        args.putString("", "camera");
        page.setArguments(args);
        List<String> resolved = new ArrayList<>();
        page.setController(() -> resolved.add("resolved"));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View transform = page.getView().findViewById(R.id.tvTransformation);
        // The transform button already has an animation attached when the view is created.
        assertNotNull("the button pulses", transform.getAnimation());

        // One click starts CameraActivity and calls the controller once. The page does not consume
        // back presses.
        transform.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Collections.singletonList("resolved"), resolved);
        assertFalse(page.onBackPressed());

        // The page's back button marks it dismissed and finishes the host activity.
        page.getView().findViewById(R.id.iv_preview_back).performClick();
        assertTrue(page.dismissed);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sessionOfTheAppStartIsStoredEncrypted() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AdSettings2 session = AdSettings2.getInstance(app);
        // userId and deviceId are already filled by the app's start, before this test saves
        // anything.
        assertFalse("made at the app's start", session.userId.isEmpty() || session.deviceId.isEmpty());
        session.save("token-1", "user-1");
        assertEquals("token-1", session.getToken());
        // Reads the raw stored value, which must not contain the token as plain text.
        String stored = AdSettings2.getContext().getSharedPreferences(AdSettings2.prefsName, Context.MODE_PRIVATE)
                .getString(AdSettings2.enabled2, null);
        assertFalse(stored.contains("token-1"));
        // Decrypting with CryptoUtil and the package key must give JSON whose field matches
        // session.extra.
        JSONObject json = new JSONObject(CryptoUtil.decrypt(AdSettings2.PrefsHelper.packageKey(), stored, stored));
        assertEquals("the hidden keys are one key: the last value stays", session.extra, json.getString(""));
    }

    @Test
    public void listStateRunsItsStepsOnTheMainScope() {
        FragmentActivity activity = host();
        ExceptionLayout state = new ExceptionLayout(activity, null);
        // ImageCache drives the ExceptionLayout it is given and reports row lists to its listener.
        ImageCache cache = new ImageCache(state);
        List<List<ListItem>> heard = new ArrayList<>();
        cache.setListener(heard::add);

        // showLoading sets LOADING at once. After 200 ms of main-looper time, the state has become
        // CONTENT.
        cache.showLoading();
        assertEquals(ExceptionLayout.State.LOADING, state.getLayoutState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(ExceptionLayout.State.CONTENT, state.getLayoutState());

        // Each Pair holds an optional error (message and code) and an optional entry list. A first
        // load whose first entry is inactive reports no rows, while a load whose first entry is
        // active reports both rows.
        cache.show(new Pair<>(null, Collections.singletonList(new Entry("a", false))));
        ShadowLooper.idleMainLooper();
        assertTrue("a first load whose first entry is inactive shows no rows", heard.get(0).isEmpty());
        cache.show(new Pair<>(null, Arrays.asList(new Entry("b", true), new Entry("c", false))));
        ShadowLooper.idleMainLooper();
        assertEquals(2, heard.get(1).size());
        // Error code -999 gives NO_NETWORK, and the listener is handed the two earlier rows again.
        // Code 500 shows its message as a toast.
        cache.show(new Pair<>(new Pair<>("offline", -999), null));
        ShadowLooper.idleMainLooper();
        assertEquals(ExceptionLayout.State.NO_NETWORK, state.getLayoutState());
        assertEquals("rows shown before stay", 2, heard.get(2).size());
        cache.show(new Pair<>(new Pair<>("server error", 500), null));
        ShadowLooper.idleMainLooper();
        assertEquals("server error", ShadowToast.getTextOfLatestToast());

        // After release and an idle, the cache no longer holds a listener.
        cache.release();
        ShadowLooper.idleMainLooper();
        assertNull(ImageCache.listener(cache));
    }

    @Test
    public void smallPiecesKeepTheirRules() {
        List<String> heard = new ArrayList<>();
        EventDispatcher.Migration event = new EventDispatcher.Migration();
        EventDispatcher.INSTANCE.addHandler(e -> {
            heard.add("handler");
            return Unit.INSTANCE;
        });
        EventSource.INSTANCE.subscribe(new EventSource.EventObserver() {
            @Override
            public void update(EventSource source, EventDispatcher.Migration e) {
                heard.add(e == event ? "observer" : "other");
            }
        });
        // One dispatch reaches the added handler first and then the EventSource observer, which is
        // handed the same event object.
        EventDispatcher.INSTANCE.dispatch(event);
        assertEquals(Arrays.asList("handler", "observer"), heard);

        List<EventDispatcher.Migration> once = new ArrayList<>();
        OnceRunner.INSTANCE.run(event, e -> {
            once.add(e);
            return Unit.INSTANCE;
        });
        // A second run with a new Migration instance does not call its block. The once-only check
        // therefore does not depend on which event instance is passed.
        OnceRunner.INSTANCE.run(new EventDispatcher.Migration(), e -> {
            once.add(e);
            return Unit.INSTANCE;
        });
        assertEquals(Collections.singletonList(event), once);

        Context app = RuntimeEnvironment.getApplication();
        // trySetFlag returns true and stores true in the preferences.
        assertTrue(FlagHolder.INSTANCE.trySetFlag());
        assertTrue(app.getSharedPreferences(FlagHolder.prefKey, Context.MODE_PRIVATE).getBoolean(FlagHolder.prefName, false));
        FlagHolder.INSTANCE.clearFlag();
        // Reading with a default of true shows that clearFlag writes false instead of removing the
        // key.
        assertFalse(app.getSharedPreferences(FlagHolder.prefKey, Context.MODE_PRIVATE).getBoolean(FlagHolder.prefName, true));

        TextView title = new TextView(app);
        TextViewUpdater.INSTANCE.invoke(app, title);
        // The style is tested bit by bit, so any bold style, including bold italic, passes.
        assertNotEquals(0, title.getTypeface().getStyle() & Typeface.BOLD);
    }
}
