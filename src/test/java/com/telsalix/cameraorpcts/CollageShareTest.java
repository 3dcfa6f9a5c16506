/*
 * Tests the collage path end to end: from the home tab through photo pre-selection, the puzzle
 * page, and the preview's save and share. It also covers the photo limit, the album filter, the
 * share sheet's overflow cell and the photo-source dialog. Every test starts from the ten
 * MediaStore photos inserted in setup and a cleared FileProvider root cache. Navigation is
 * followed by popping started intents and building each next activity by hand with open or
 * openShareSheet, which first checks that the intent targets the expected class. Lists are polled
 * with await until ready rather than read right after setup, and their cells are reached through
 * cell, which lays a list out at 1080 pixels wide.
 */
package com.telsalix.cameraorpcts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

import app.camera.preview.CameraActivity;
import app.player.video.base.ui.share.ShareActivity;
import lib.media.core.base.layout.GridSpacingDecoration;
import velvolor.Activity2;
import velvolor.HostActivity;
import velvolor.PickShareActivity;
import velvolor.PreviewActivity;
import velvolor.PuzzleActivity;
import velvolor.PuzzleSelectActivity;
import velvolor.TabsFragment;

/** Collage from the home page, its save and share, the share sheet and the photo-source dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageShareTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Ten photos in MediaStore, newest first: red and blue in the album "DCIM", eight green ones in "Pictures". */
    @Before
    public void photos() throws Exception {
        // the file provider keeps its roots statically: drop those of the last test's folders
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so reflection has to open it; clearing the map makes
        // FileProvider read its roots again for this test's folders.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Stores the privacy consent as given before any screen is built.
        app.getSharedPreferences("privacy_consent", Context.MODE_PRIVATE).edit().putBoolean("agreed", true).commit();
        for (int i = 0; i < 10; i++) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "p" + i + ".png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // The first two photos go to DCIM and bucket 1, the other eight to Pictures and bucket
            // 2, which gives three album entries: all, DCIM and Pictures.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, i < 2 ? "DCIM/Camera/" : "Pictures/Download/");
            values.put(MediaStore.Images.Media.BUCKET_ID, i < 2 ? 1L : 2L);
            // Dates fall from 1000 for p0 to 991 for p9, so a newest-first query lists p0 (red),
            // then p1 (blue), then the greens.
            values.put(MediaStore.Images.Media.DATE_ADDED, 1000 - i);
            Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // Each photo is a single 40 by 40 colour, so any pixel of it, or of a collage cell
            // drawn from it, identifies the photo.
            Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(i == 0 ? Color.RED : i == 1 ? Color.BLUE : Color.GREEN);
            try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs at most 500 rounds of 10 ms, about five seconds of real time; each round runs the
        // main looper so results posted to it are delivered.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** A tap, a second after the last, so that debounced clicks take it. */
    private static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The cell at {@code position} of a laid-out list. */
    private static View cell(RecyclerView list, int position) {
        // Width is fixed at 1080 and height capped at 1920. The first layout sizes the list, and
        // the second is needed because scrollToPosition takes effect only at the next layout pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.scrollToPosition(position);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // findViewHolderForAdapterPosition returns null if the position has no bound holder, so
        // asking for a cell past the end fails with an exception here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // Checks the started intent's target before building, so a wrong screen fails with a clear
        // mismatch.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static RecyclerView grid(android.app.Activity page) throws InterruptedException {
        RecyclerView grid = page.findViewById(R.id.photo_grid);
        // The grid counts as ready once an adapter is attached and the grid is visible.
        await(() -> grid.getAdapter() != null && grid.getVisibility() == View.VISIBLE);
        return grid;
    }

    /** The colour of the photo at {@code position} of the puzzle page's grid. */
    private static int colorOf(PuzzleActivity puzzle, int position) {
        // The path comes from the puzzle page's own shown list, so the expected colours follow
        // that page's order, not the order of insertion.
        return BitmapFactory.decodeFile(puzzle.photoPicker.shown.get(position).getPath()).getPixel(0, 0);
    }

    /** Home page → collage: the pre-selection page over the device's photos. */
    private PuzzleSelectActivity openCollage() throws InterruptedException {
        TabsFragment main = Robolectric.buildActivity(TabsFragment.class).setup().get();
        ShadowLooper.idleMainLooper();
        tap(main.findViewById(R.id.img_create));
        // Consumes the intent started by the create tap.
        return open(PuzzleSelectActivity.class, nextStarted());
    }

    /** A share target of the device: an app whose activity takes images by ACTION_SEND. */
    private void shareApp(String pkg) throws Exception {
        ComponentName component = new ComponentName(pkg, pkg + ".Share");
        // The label is the package name, so a cell's text shows which app it stands for.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component).nonLocalizedLabel = pkg;
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // ACTION_SEND, the default category and an image type match a share intent for a picture,
        // so each added app is found by that query.
        filter.addDataType("image/*");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /**
     * The share sheet, with the device answering its layout-inflater lookup, whose service name is hidden (""):
     * unanswered, the lookup gives null and the first cell fails.
     */
    private PickShareActivity openShareSheet(Intent intent) {
        assertEquals(PickShareActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PickShareActivity> controller = Robolectric.buildActivity(PickShareActivity.class, intent);
        // get() returns the activity before any lifecycle call; this is the point where its base
        // context can take the service before onCreate runs inside setup.
        PickShareActivity sheet = controller.get();
        ShadowContextImpl base = Shadow.extract(sheet.getBaseContext());
        base.setSystemService("", LayoutInflater.from(sheet));
        controller.setup();
        ShadowLooper.idleMainLooper();
        return sheet;
    }

    @Test
    public void collageFromHomeIsDrawnSavedToMyWorksAndShared() throws Exception {
        PuzzleSelectActivity select = openCollage();
        RecyclerView photos = grid(select);
        assertEquals(10, photos.getAdapter().getItemCount());
        tap(cell(photos, 0));
        tap(cell(photos, 1));
        // Bitmaps for the selection arrive later than the taps, so their count is polled.
        await(() -> select.selectedBitmaps.size() == 2);
        assertEquals("2", ((TextView) select.findViewById(R.id.tv_selected_sheets)).getText().toString());
        tap(select.findViewById(R.id.tv_next_step));

        PuzzleActivity puzzle = open(PuzzleActivity.class, nextStarted());
        RecyclerView puzzlePhotos = grid(puzzle);
        tap(cell(puzzlePhotos, 0));
        tap(cell(puzzlePhotos, 1));
        RecyclerView templates = puzzle.findViewById(R.id.puzzle_list);
        // The template list fills later, so the test waits for its three entries before tapping
        // the first.
        await(() -> templates.getAdapter().getItemCount() == 3);
        tap(cell(templates, 0));

        PreviewActivity preview = open(PreviewActivity.class, nextStarted());
        Bitmap collage = ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.preview_image)).getDrawable()).getBitmap();
        int left = collage.getPixel(200, 200);
        // The pixels at x 200 and 700 on row 200 must be the two photos' colours, compared as sets
        // so either photo may come first.
        assertEquals("the two photos side by side", new HashSet<>(Arrays.asList(colorOf(puzzle, 0), colorOf(puzzle, 1))),
                new HashSet<>(Arrays.asList(left, collage.getPixel(700, 200))));

        // save: the full-screen ad page over the photo first; once it closes, the loading dialog while the
        // interstitial stand-in has no ad, then the copy into My works
        preview.findViewById(R.id.preview_save).performClick();
        // The save click is not spaced by tap, and the first thing it starts is the full-screen
        // page checked here.
        Intent adPage = nextStarted();
        assertEquals(HostActivity.class.getName(), adPage.getComponent().getClassName());
        // Delivering RESULT_OK for that page is what lets the preview go on with the save.
        shadowOf(preview).receiveResult(adPage, Activity.RESULT_OK, null);
        // Runs the queued fragment transaction now, so the progress dialog can be found before the
        // looper runs and removes it.
        preview.getSupportFragmentManager().executePendingTransactions();
        assertNotNull("loading dialog", preview.getSupportFragmentManager().findFragmentByTag("progress"));
        ShadowLooper.idleMainLooper();
        assertNull(preview.getSupportFragmentManager().findFragmentByTag("progress"));
        assertEquals(preview.getString(R.string.preview_saved),
                ((TextView) preview.findViewById(R.id.preview_state)).getText().toString());
        // The newest work is first in the list; its file must be in the works folder and keep the
        // collage's pixel at (200, 200).
        File saved = new File(GridSpacingDecoration.INSTANCE.getItems().get(0));
        assertEquals(GridSpacingDecoration.getWorksDir(app), saved.getParentFile());
        assertEquals(left, BitmapFactory.decodeFile(saved.getPath()).getPixel(200, 200));
        // The last broadcast sent must carry the saved file's file URI.
        Intent scan = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(Uri.fromFile(saved), scan.getData());

        // share: the sheet gets the saved file and sends it to the chosen app
        shareApp("com.example.chat");
        tap(preview.findViewById(R.id.preview_share));
        PickShareActivity sheet = openShareSheet(nextStarted());
        GridLayout cells = sheet.findViewById(R.id.gridLayout);
        // There is one cell, for the one registered app.
        assertEquals(1, cells.getChildCount());
        tap(cells.getChildAt(0).findViewById(R.id.item_root));
        Intent sent = nextStarted();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(new ComponentName("com.example.chat", "com.example.chat.Share"), sent.getComponent());
        // Only the end of the stream's path is compared, since the URI's path need not be the
        // file's own path.
        assertTrue(((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith(saved.getName()));
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void selectionStopsAtTheLimitAndASelectedPhotoCanBeRemoved() throws Exception {
        PuzzleSelectActivity select = openCollage();
        RecyclerView photos = grid(select);
        int max = select.getResources().getInteger(R.integer.max_pictures_count);
        // Runs up to i = max, one tap past the limit. This needs max_pictures_count below ten,
        // since cell(photos, max) must exist among the ten photos.
        for (int i = 0; i <= max; i++) {
            tap(cell(photos, i));
        }
        assertEquals(select.getString(R.string.already_reached_limit), ShadowToast.getTextOfLatestToast());
        // The extra tap must not add a bitmap, so the count settles at max.
        await(() -> select.selectedBitmaps.size() == max);

        RecyclerView strip = select.findViewById(R.id.rcv_selected_pictures);
        // The strip's first cell is the first photo picked, shown.get(0), so tapping it frees that
        // photo in all three places checked below.
        tap(cell(strip, 0));
        assertEquals(max - 1, select.selectedPaths.size());
        assertEquals(String.valueOf(max - 1), ((TextView) select.findViewById(R.id.tv_selected_sheets)).getText().toString());
        assertEquals(max - 1, select.pictureAdapter.selected.size());
        assertTrue("the photo is free again", !select.pictureAdapter.selected.contains(select.pictureAdapter.shown.get(0)));
    }

    @Test
    public void albumDropDownFiltersThePhotosByAlbum() throws Exception {
        PuzzleSelectActivity select = openCollage();
        RecyclerView photos = grid(select);
        TextView title = select.findViewById(R.id.photo_bucket_title);
        assertEquals(select.getString(R.string.album_recent), title.getText().toString());
        tap(title);
        RecyclerView albums = select.findViewById(R.id.rv_album_bucket);
        assertEquals("all, DCIM, Pictures", 3, albums.getAdapter().getItemCount());
        // Entry 1 is DCIM, holding the red and blue photos; entry 0 later returns to all ten.
        tap(cell(albums, 1));
        assertEquals("DCIM", title.getText().toString());
        assertEquals(2, photos.getAdapter().getItemCount());
        tap(title);
        tap(cell(albums, 0));
        assertEquals(10, photos.getAdapter().getItemCount());
    }

    @Test
    public void theEighthCellOfTheShareSheetBecomesMore() throws Exception {
        // Nine apps are more than the sheet's eight cells, so it shows seven apps and then the
        // More cell.
        for (int i = 0; i < 9; i++) {
            shareApp("com.example.app" + i);
        }
        // An empty file is enough, because the sheet is given the file's path, not its contents.
        File photo = new File(app.getCacheDir(), "shared.png");
        assertTrue(photo.createNewFile());
        Intent intent = new Intent(app, PickShareActivity.class)
                .putStringArrayListExtra(PickShareActivity.EXTRA_APP_LIST, new ArrayList<>(Arrays.asList(photo.getPath())));
        PickShareActivity sheet = openShareSheet(intent);
        GridLayout cells = sheet.findViewById(R.id.gridLayout);
        // Cells 0 to 6 hold apps and cell 7 is More, as the next two checks show.
        assertEquals(8, cells.getChildCount());
        assertTrue(((TextView) cells.getChildAt(6).findViewById(R.id.appName)).getText().toString().startsWith("com.example.app"));
        assertEquals(sheet.getString(R.string.store_more), ((TextView) cells.getChildAt(7).findViewById(R.id.appName)).getText().toString());
        tap(cells.getChildAt(7).findViewById(R.id.item_root));
        // The More cell hands the choice to the system chooser.
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
    }

    @Test
    public void photoSourceDialogLeadsToTheEditorOrTheCameraScreen() throws Exception {
        TabsFragment main = Robolectric.buildActivity(TabsFragment.class).setup().get();
        // Each round builds a new dialog, so getLatestDialog refers to the one just shown.
        new ShareActivity(main).show();
        ShadowLooper.idleMainLooper();
        // The tapped option leads to an AlertDialog, whose positive button then starts the next
        // screen.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.asn));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Activity2.class.getName(), nextStarted().getComponent().getClassName());

        // The second round repeats the same steps with the other option and expects the camera
        // screen.
        new ShareActivity(main).show();
        ShadowLooper.idleMainLooper();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.aox));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(CameraActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
