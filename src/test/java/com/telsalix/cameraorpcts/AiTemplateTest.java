/*
 * Robolectric tests of the AI template screen against a template server started on loopback for
 * each test. Setup marks privacy consent as agreed and points the app.ai.base system property at
 * that server. app.api.base is pointed there only inside the free-template test, and teardown
 * restores both properties to their earlier values. openTemplates drives the home screen's AI icon
 * into TemplateActivity and waits for its two category tabs. The helpers then dig out a category's
 * pager, a page's view and its PlayVideoView, and the last two tests call the shuffle and
 * media-source code directly.
 */
package com.telsalix.cameraorpcts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.ai.image.server.TemplateServer;
import app.ai.image.template.ImageTemplate;
import app.ai.image.template.ShuffleSortContinuation;
import app.ai.image.template.VideoInfo;
import app.ai.image.template.player.source.DefaultSourceProvider;
import app.ai.image.template.player.video.EmptyResult;
import app.camera.ui.home.template.tab.TemplatePageFragment;
import app.media.ui.feature.template.ActionHandler;
import app.media.ui.feature.template.DialogHost;
import app.player.video.base.ui.share.ShareActivity;
import app.utils.common.helper.ActivityStack;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import velvolor.CategoryActivity;
import velvolor.PlayVideoView;
import velvolor.TabsFragment;
import velvolor.TemplateActivity;

/** The AI templates, from the home page's AI colour icon, against the AI server stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class AiTemplateTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private TemplateServer server;
    private String oldAi;
    private String oldApi;

    @Before
    public void server() throws Exception {
        app.getSharedPreferences("privacy_consent", Context.MODE_PRIVATE).edit().putBoolean("agreed", true).commit();
        server = TemplateServer.start(app);
        // setProperty returns the value it replaced, and teardown uses it to restore the property.
        oldAi = System.setProperty("app.ai.base", server.baseUrl());
        // Only read here: the test that needs app.api.base sets it itself, and teardown puts the
        // old value back.
        oldApi = System.getProperty("app.api.base");
    }

    @After
    public void stop() {
        server.close();
        restore("app.ai.base", oldAi);
        restore("app.api.base", oldApi);
    }

    /**
     * System.setProperty rejects a null value, so a property that was unset before is cleared
     * instead.
     */
    private static void restore(String key, String value) {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // the players' own threads run on the device clock: it moves on with each wait
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // Each turn moves the main looper 20 ms of device time and sleeps 10 ms of real time.
            // So 500 turns give at most 10 s of device time and about 5 s of real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void tap(View view) {
        // Moves the device clock on one second before each click, so two taps never fall at the
        // same device instant. After the click, it runs what the click posted.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private Intent nextStarted() {
        // Pops the next started intent, so each call consumes one; the free-template test uses
        // peek instead to look without consuming.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Set by openTemplates. The free-template test pauses and resumes the screen through it, so
     * the screen's onResume runs again.
     */
    private ActivityController<TemplateActivity> controller;

    /** Home page, AI colour icon: the template screen with its category tabs loaded. */
    private TemplateActivity openTemplates() throws Exception {
        ActivityController<TabsFragment> mainScreen = Robolectric.buildActivity(TabsFragment.class).setup();
        TabsFragment main = mainScreen.get();
        ShadowLooper.idleMainLooper();
        // with the hidden names, the VIP page's boolean flag sits in the slot the template tab reads as an int
        app.getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("", false).commit();
        tap(main.findViewById(R.id.img_aicolor));
        Intent intent = nextStarted();
        assertEquals(TemplateActivity.class.getName(), intent.getComponent().getClassName());
        mainScreen.pause().stop();
        controller = Robolectric.buildActivity(TemplateActivity.class, intent).setup();
        TemplateActivity screen = controller.get();
        // Tabs fill in after the server answers, so the wait ends only once both categories are
        // there.
        await(() -> tabs(screen).getTabCount() == 2);
        return screen;
    }

    private static TabLayout tabs(TemplateActivity screen) {
        return screen.findViewById(R.id.template_tab_layout);
    }

    /** The category page on screen, and its template pager. */
    private static ViewPager2 pager(TemplateActivity screen, int tab) {
        // The container fragment holds one category fragment per tab, and that fragment's root
        // view is the template pager.
        return (ViewPager2) ((TemplatePageFragment) ((app.camera.ui.home.template.tab.CacheWriter) screen
                .getSupportFragmentManager().findFragmentById(R.id.ai_template_container)).fragments.get(tab)).getView();
    }

    private static View page(ViewPager2 pager, int position) {
        // A ViewPager2 keeps its pages in an inner RecyclerView at child 0. A page not yet laid
        // out has no holder, so this returns null and callers wait.
        RecyclerView list = (RecyclerView) pager.getChildAt(0);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static PlayVideoView player(View page) {
        return ((velvolor.VideoContainerView) page.findViewById(R.id.a50)).getPlayVideoView();
    }

    /**
     * Checks the two category titles, and that the first page's preview plays with visible
     * progress. Moving to page 1 must then pause the first player, start the second and set the
     * selected index to 1.
     */
    @Test
    public void aiIconOpensCategoriesWhosePreviewsPlayInTurn() throws Exception {
        TemplateActivity screen = openTemplates();
        assertEquals("Hot", tabs(screen).getTabAt(0).getText().toString());
        assertEquals("New", tabs(screen).getTabAt(1).getText().toString());
        ViewPager2 pager = pager(screen, 0);
        await(() -> page(pager, 0) != null && player(page(pager, 0)).isPlaying());
        ProgressBar progress = page(pager, 0).findViewById(R.id.progress_horizontal);
        await(() -> progress.getProgress() > 0);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // the next template: the first pauses, the second (progressive, over loopback) plays
        PlayVideoView first = player(page(pager, 0));
        pager.setCurrentItem(1, false);
        await(() -> page(pager, 1) != null && player(page(pager, 1)).isPlaying());
        assertFalse(first.isPlaying());
        assertEquals(1, ActionHandler.Companion.getInstance().getSelectedIndex());
    }

    @Test
    public void aFreeTemplateUploadsThePhotoButItsResultWaitsBehindTheRewardAndAPaidOneStaysLocked() throws Exception {
        TemplateActivity screen = openTemplates();
        ViewPager2 pager = pager(screen, 0);
        await(() -> page(pager, 1) != null || page(pager, 0) != null);
        // the paid template: its unlock dialog, no photo source
        pager.setCurrentItem(1, false);
        await(() -> page(pager, 1) != null);
        // Page 1 holds the paid template: its a_e control opens a plain AlertDialog instead of the
        // photo source dialog.
        tap(page(pager, 1).findViewById(R.id.a_e));
        Dialog locked = ShadowDialog.getLatestDialog();
        assertTrue(locked instanceof AlertDialog && locked.isShowing());
        locked.dismiss();
        // the free one: the photo source dialog, the photo comes back from the picker
        pager.setCurrentItem(0, false);
        await(() -> page(pager, 0) != null);
        tap(page(pager, 0).findViewById(R.id.a_e));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareActivity);
        ShadowDialog.getLatestDialog().dismiss();
        File photo = new File(app.getCacheDir(), "face.jpg");
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // the image server answers from here on (before, its replies would reach the VIP state too)
        System.setProperty("app.api.base", server.baseUrl());
        DialogHost.onPhotoPicked(photo.getPath());
        // Pausing and resuming runs onResume again, which takes the pending request from
        // DialogHost and starts TemplateGenerator with it.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        // the reward ad with its hint; closed before its end, it unlocks no result, though the photo went up
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotNull(ad.findViewById(R.id.ad_close));
        ViewGroup content = ActivityStack.currentActivity().findViewById(android.R.id.content);
        await(() -> content.findViewWithTag("<tag_hookview>") != null);
        tap(ad.findViewById(R.id.ad_close));
        await(() -> server.getFiles().size() == 1);
        // The upload is a JPEG, and JPEG bytes start with 0xFF, so the first stored byte shows the
        // photo reached the server.
        assertEquals((byte) 0xFF, server.getFiles().get(0)[0]);
        // The reward-needed toast shows that the result stays locked after the early close.
        assertEquals(app.getString(R.string.ai_reward_needed), ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(app).peekNextStartedActivity();
        assertTrue(next == null || !CategoryActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    /**
     * The strip's groups match the tabs. Picking a strip template switches to its category tab,
     * which brings an interstitial, and to its page; shuffle then replaces a paid current template
     * with a free one.
     */
    @Test
    public void templateStripGroupsShuffleAndSelection() throws Exception {
        TemplateActivity screen = openTemplates();
        LinearLayout groups = screen.findViewById(R.id.tg);
        await(() -> groups.getChildCount() == 2);
        assertEquals("Hot", ((TextView) groups.getChildAt(0)).getText().toString());
        RecyclerView strip = screen.findViewById(R.id.and);
        assertEquals(3, strip.getAdapter().getItemCount());
        // a template of the second group: its tab (with the tab switch's interstitial) and its page
        strip.getLayoutManager().scrollToPosition(2);
        ShadowLooper.idleMainLooper();
        tap(strip.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(1, tabs(screen).getSelectedTabPosition());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ad_close));
        ShadowDialog.getLatestDialog().dismiss();
        ViewPager2 pager = pager(screen, 1);
        await(() -> page(pager, 0) != null);
        // Strip item 2 is template 201 in the second group, and its preview is an HLS stream.
        assertEquals(201, ActionHandler.Companion.getInstance().getCurrentTemplate().getTemplateId());
        assertTrue(((PlayVideoView) player(page(pager, 0))).getUrl().endsWith("/hls/index.m3u8"));
        // the paid template from the strip, then shuffle: a free one takes its place
        strip.getLayoutManager().scrollToPosition(1);
        ShadowLooper.idleMainLooper();
        tap(strip.findViewHolderForAdapterPosition(1).itemView);
        // Item 1 is paid template 102. b39 shuffles, and the wait ends once the current template
        // has isPayed 0.
        assertEquals(102, ActionHandler.Companion.getInstance().getCurrentTemplate().getTemplateId());
        tap(screen.findViewById(R.id.b39));
        await(() -> ActionHandler.Companion.getInstance().getCurrentTemplate().isPayed == 0);
    }

    /**
     * Builds a template with only the id and sort value set; every other field keeps its default.
     */
    private static ImageTemplate template(int id, int sort) {
        ImageTemplate template = new ImageTemplate();
        template.templateId = id;
        template.sort = sort;
        return template;
    }

    @Test
    public void shuffleKeepsTheSortOrderAcrossItsGaps() throws Exception {
        ArrayList<ImageTemplate> list = new ArrayList<>(Arrays.asList(template(3, 200), template(1, 0), template(2, 100)));
        // runBlocking drives the shuffle continuation to its end on this thread, so the list is
        // reordered in place before the checks.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ShuffleSortContinuation(list, null));
        // Sort values 200, 0 and 100 start out of order under ids 3, 1 and 2. Afterwards the list
        // is in sort order, ids 1, 2, 3, and the last sort value may rise by at most 7, to between
        // 200 and 207.
        assertEquals(1, list.get(0).templateId);
        assertEquals(2, list.get(1).templateId);
        assertEquals(3, list.get(2).templateId);
        assertTrue(list.get(2).sort >= 200 && list.get(2).sort <= 207);
    }

    @Test
    public void mediaSourceByUrl() {
        EmptyResult.sourceProvider = new DefaultSourceProvider(app);
        EmptyResult player = EmptyResult.newInstance(app, null);
        File dir = new File(app.getCacheDir(), "video");
        // The kind of source follows the URL: an index.m3u8 path gives HLS, while an .mp4 over
        // HTTP and a rawresource URI for a bundled clip both give progressive sources. The other
        // arguments are the same for all three.
        MediaSource hls = player.createMediaSource("http://127.0.0.1/x/index.m3u8", true, true, false, dir, "");
        MediaSource progressive = player.createMediaSource("http://127.0.0.1/x/a.mp4", true, true, false, dir, "");
        MediaSource raw = player.createMediaSource("rawresource:///" + R.raw.ai_preview, true, true, false, dir, "");
        assertTrue(hls instanceof HlsMediaSource);
        assertTrue(progressive instanceof ProgressiveMediaSource);
        assertTrue(raw instanceof ProgressiveMediaSource);
    }
}
