/*
 * Walks the app's first-run path under Robolectric by driving real activities and reading back the
 * intents they start, since nothing launches the next screen on its own. Each step builds its
 * activity from the intent the previous one recorded, through start, which also drains the main
 * looper so posted work has run. Taps go through click, which moves the shadow clock forward
 * before clicking. Dialogs are found through ShadowDialog's latest dialog. Consent agreed in one
 * activity is still stored when the same test starts the main screen again, and the once-only
 * consent check depends on that.
 */
package com.telsalix.cameraorpcts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.photo.edit.free.vip.VipBuyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import lib.media.core.base.layout.GridSpacingDecoration;
import velvolor.GridActivity;
import velvolor.TabsFragment;
import velvolor.TrialSplashActivity;

/** The app's start path, as a new user walks it: trial page, VIP page, main screen, works. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    /**
     * Pops the next started-activity intent recorded on the application, or null when none is
     * left. Each call takes one intent, so calls must follow the order the activities were
     * started.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start and resume, and idling afterwards runs any messages those
        // callbacks posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** A tap, a second after the last, so that the screens' debounced clicks take it. */
    private static void click(View root, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        root.findViewById(id).performClick();
        // Idling after the click runs the posted results of the tap, such as a dismissed dialog or
        // a page switch, before the caller checks them.
        ShadowLooper.idleMainLooper();
    }

    private static View dialogRoot() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A null result covers both cases: no dialog was ever shown, or the latest one has been
        // dismissed.
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    @Test
    public void trialPageOpensTheVipPageWhoseCloseLeadsToTheMainScreen() throws Exception {
        // A null intent builds the activity with no extras, as a plain start would.
        TrialSplashActivity trial = start(TrialSplashActivity.class, null);
        TextView tvTry = trial.findViewById(R.id.tvTry);
        assertEquals(trial.getString(R.string.z5), tvTry.getText().toString());
        assertEquals(trial.getString(R.string.z4), ((TextView) trial.findViewById(R.id.tvTips)).getText().toString());
        assertNotNull("the try button pulses", tvTry.getAnimation());

        // This first tap on the page is made with a plain performClick, without advancing the
        // clock.
        tvTry.performClick();
        Intent vip = nextStarted();
        assertEquals(VipBuyActivity.class.getName(), vip.getComponent().getClassName());
        // The trial page finishes once it has started the VIP page.
        assertTrue(trial.isFinishing());

        VipBuyActivity page = start(VipBuyActivity.class, vip);
        View empty = page.findViewById(R.id.vip_empty);
        // Polls up to 250 times at 20 ms each, about five seconds in all, idling the looper each
        // round so results posted by background work are delivered. The loop stops early once the
        // empty view is visible.
        for (int i = 0; i < 250 && empty.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("no server answers: the empty state", View.VISIBLE, empty.getVisibility());
        page.findViewById(R.id.vip_close).performClick();
        // The close button starts TabsFragment, which is built as an activity in the other tests.
        assertEquals(TabsFragment.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void backOnTheTrialPagePlaysTheExitAnimationAndStays() {
        TrialSplashActivity trial = start(TrialSplashActivity.class, null);
        // Back leaves the trial page open, and the try button still has an animation set
        // afterwards.
        trial.onBackPressed();
        assertFalse(trial.isFinishing());
        assertNotNull(((View) trial.findViewById(R.id.tvTry)).getAnimation());
    }

    @Test
    public void consentAgreeGoesOnAndIsNotAskedAgain() {
        TabsFragment main = start(TabsFragment.class, null);
        // On a first start the main screen shows the consent dialog; its decor view is the root
        // used for finding the buttons.
        View dialog = dialogRoot();
        assertNotNull("first start asks for consent", dialog);
        click(dialog, R.id.btn_agree);
        assertNull(dialogRoot());
        assertFalse(main.isFinishing());

        // Reset forgets the dismissed dialog, so a non-null result below could only be a new
        // dialog from the second start; the agreement stored by the first start is what keeps it
        // away.
        ShadowDialog.reset();
        start(TabsFragment.class, null);
        assertNull("consent is asked once", dialogRoot());
    }

    @Test
    public void consentNeedsTwoDisagreesToCloseTheApp() {
        TabsFragment main = start(TabsFragment.class, null);
        View dialog = dialogRoot();
        // The first disagree keeps the app open and changes the same dialog's title and disagree
        // text, read from the view tree already held.
        click(dialog, R.id.btn_disagree);
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.nc_camera_user_agreement_title_2),
                ((TextView) dialog.findViewById(R.id.titleView)).getText().toString());
        assertEquals(main.getString(R.string.nc_camera_disagree_then_exit),
                ((TextView) dialog.findViewById(R.id.btn_disagree)).getText().toString());
        // A second disagree on the changed button finishes the main screen.
        click(dialog, R.id.btn_disagree);
        assertTrue(main.isFinishing());
    }

    @Test
    public void bottomTabsSwitchThePagerAndMarkTheSelectedTab() {
        TabsFragment main = start(TabsFragment.class, null);
        // Each main-screen test after the consent ones agrees first and then works on the screen.
        click(dialogRoot(), R.id.btn_agree);
        ViewPager2 pager = main.findViewById(R.id.pager_content);
        // The pager starts on page 0 with the main tab selected. Tapping the mine tab moves it to
        // page 1 and moves the selected state with it.
        assertEquals(0, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.ll_tab_main).isSelected());
        assertNotNull("the home page shows", main.findViewById(R.id.img_liji_create));

        // The tabs live in the activity's own window, so the decor view, not the dialog, is the
        // root for this click.
        click(main.getWindow().getDecorView(), R.id.ll_tab_mine);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.ll_tab_mine).isSelected());
        assertFalse(main.findViewById(R.id.ll_tab_main).isSelected());
        assertNotNull("the mine page shows", main.findViewById(R.id.iv_my_zuoping));
    }

    @Test
    public void mineWorksOpensTheGridWithTheSavedWorksOrTheEmptyState() throws Exception {
        TabsFragment main = start(TabsFragment.class, null);
        click(dialogRoot(), R.id.btn_agree);
        click(main.getWindow().getDecorView(), R.id.ll_tab_mine);
        // The works entry is on the mine page, which the tab tap before it brings up.
        click(main.getWindow().getDecorView(), R.id.iv_my_zuoping);
        Intent works = nextStarted();
        assertEquals(GridActivity.class.getName(), works.getComponent().getClassName());

        // With no saved works the grid shows its empty layout.
        GridActivity empty = start(GridActivity.class, works);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_empty).getVisibility());

        // Writes one 4x4 PNG into the works folder given by GridSpacingDecoration, then builds a
        // new grid from the same intent so that it lists the file.
        File dir = GridSpacingDecoration.getWorksDir(RuntimeEnvironment.getApplication());
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "work.png"))) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        GridActivity grid = start(GridActivity.class, works);
        RecyclerView list = grid.findViewById(R.id.recycler_content);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The one saved file gives one adapter item.
        assertEquals(1, list.getAdapter().getItemCount());
        // The back button finishes the grid.
        click(grid.getWindow().getDecorView(), R.id.img_back);
        assertTrue(grid.isFinishing());
    }
}
