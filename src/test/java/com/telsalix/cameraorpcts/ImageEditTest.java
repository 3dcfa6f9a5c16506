/*
 * Drives the filter editor end to end under Robolectric with native graphics. From the home tabs
 * page, tapping the filter entry starts a picker, and picking a photo starts ImageEditActivity.
 * The tests then check the loaded bitmap, the categories, applying a filter, compare, save, home,
 * choosing another photo, the no-network state and the back dialog. Before each test, privacy
 * consent is stored as agreed, two solid-colour PNGs are written, and a stub MediaStore provider
 * is registered that lists them. Started activities are not launched by the framework: each step
 * takes the next started intent from the shadow application and builds that activity itself.
 */
package com.telsalix.cameraorpcts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import lib.media.core.base.layout.GridSpacingDecoration;
import photo.editor.app.config.ExitConfig;
import photo.picker.core.impl.PickerActivity;
import velvolor.EditCanvasView;
import velvolor.ExceptionLayout;
import velvolor.ImageEditActivity;
import velvolor.TabsFragment;

/** Online filter editing from the home page's filter entry. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Static because Robolectric creates the provider instance, which has no link to the test
     * object. photos() fills it before each test.
     */
    private static String[] images = {};
    private File red;
    private File blue;

    /** The device's images, as MediaStore lists them. */
    public static final class Images extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its uri, projection or selection, gets one DATA column listing
            // the paths in images in order, so picker row 0 is red and row 1 is blue. All write
            // methods below do nothing.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : images) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void photos() throws Exception {
        // commit writes synchronously, so the consent flag is stored before the first activity
        // starts.
        app.getSharedPreferences("privacy_consent", Context.MODE_PRIVATE).edit().putBoolean("agreed", true).commit();
        // Red is 40x30 and blue is 20x20, so a bitmap width of 40 or 20 tells which photo the
        // canvas holds.
        red = photo("red.png", Color.RED, 40, 30);
        blue = photo("blue.png", Color.BLUE, 20, 20);
        images = new String[]{red.getPath(), blue.getPath()};
        // Registered under MediaStore.AUTHORITY so that MediaStore image queries reach Images.
        Robolectric.setupContentProvider(Images.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
    }

    private File photo(String name, int color, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, and the quality value 100 is ignored for that format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private Intent nextStarted() {
        // getNextStartedActivity removes one intent per call. Each call therefore returns the next
        // activity start in order, or null if there is none.
        return shadowOf(app).getNextStartedActivity();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs up to 300 rounds of idle-and-sleep, about 3 seconds. Unlike the plain polling loop
        // in ExtractTest, this one asserts the condition at the end.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        // Idling runs the work the click posted to the main looper, such as starting the next
        // activity.
        ShadowLooper.idleMainLooper();
    }

    /** Picks the photo at {@code row} in the picker that was just started. */
    private PickerActivity pick(int row) {
        Intent picker = nextStarted();
        assertEquals(PickerActivity.class.getName(), picker.getComponent().getClassName());
        PickerActivity page = Robolectric.buildActivity(PickerActivity.class, picker).setup().get();
        ListView list = (ListView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // Position and id are both row, which is the index into images.
        list.performItemClick(list, row, row);
        ShadowLooper.idleMainLooper();
        return page;
    }

    /** From the home page: filter entry, pick the red photo, the editor with its categories. */
    private ImageEditActivity openEditor() throws Exception {
        // TabsFragment is started as an activity here and serves as the home page.
        TabsFragment main = Robolectric.buildActivity(TabsFragment.class).setup().get();
        ShadowLooper.idleMainLooper();
        tap(main.findViewById(R.id.img_filter));
        // The picker must finish after a pick, and the pick must start ImageEditActivity with the
        // photo.
        assertTrue("the picker closes", pick(0).isFinishing());
        Intent edit = nextStarted();
        assertEquals(ImageEditActivity.class.getName(), edit.getComponent().getClassName());
        ImageEditActivity editor = Robolectric.buildActivity(ImageEditActivity.class, edit).setup().get();
        // Advances the main looper's clock by 600 ms, so work posted with delays within that time
        // runs before the test goes on.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return editor;
    }

    private static ExceptionLayout state(ImageEditActivity editor) {
        return editor.findViewById(R.id.exception_layout);
    }

    @Test
    public void filterEntryOpensTheEditorWithThePickedPhotoAndTheHomeCategories() throws Exception {
        ImageEditActivity editor = openEditor();
        // Waits for the CONTENT state before checking the canvas. A width of 40 shows the red
        // photo was loaded.
        await(() -> state(editor).getLayoutState() == ExceptionLayout.State.CONTENT);
        EditCanvasView canvas = editor.findViewById(R.id.edit_canvas_view);
        assertEquals(40, canvas.getBitmap().getWidth());
        // three filter categories on the server; the home page offers two of them
        RecyclerView tabs = editor.findViewById(R.id.rv_tab_category_list);
        assertEquals(2, tabs.getAdapter().getItemCount());
        // The adapter's count and the activity's own category count must agree.
        assertEquals(2, editor.getCategoryCount());
    }

    @Test
    public void filterCompareSaveAndHome() throws Exception {
        ImageEditActivity editor = openEditor();
        // Waits until the filters group of the first category exists and holds its cells.
        await(() -> editor.findViewById(R.id.category_filters) != null
                && ((ViewGroup) editor.findViewById(R.id.category_filters)).getChildCount() > 0);
        EditCanvasView canvas = editor.findViewById(R.id.edit_canvas_view);
        // Compared by identity below: applying a filter must give the canvas a new Bitmap object.
        Bitmap before = canvas.getBitmap();
        // the first category's second filter: mono
        ((ViewGroup) editor.findViewById(R.id.category_filters)).getChildAt(1).performClick();
        await(() -> canvas.getBitmap() != before);
        // A grey pixel has equal red, green and blue channels, which the mono filter should
        // produce from red.
        int pixel = canvas.getBitmap().getPixel(0, 0);
        assertEquals(Color.red(pixel), Color.green(pixel));
        assertEquals(Color.green(pixel), Color.blue(pixel));

        View compare = editor.findViewById(R.id.iv_comparison);
        long now = SystemClock.uptimeMillis();
        // While the compare button is held down, the original image shows and the canvas is
        // INVISIBLE, not GONE. Lifting the finger shows the canvas again.
        compare.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.imageOriginal).getVisibility());
        assertEquals(View.INVISIBLE, canvas.getVisibility());
        compare.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(View.VISIBLE, canvas.getVisibility());

        tap(editor.findViewById(R.id.tv_save));
        // Saving adds exactly one item to the list held by GridSpacingDecoration.INSTANCE.
        assertEquals(1, GridSpacingDecoration.INSTANCE.getItems().size());

        tap(editor.findViewById(R.id.iv_home));
        // Home starts TabsFragment again and finishes the editor.
        assertEquals(TabsFragment.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void pickingAnotherPhotoReloadsTheEditor() throws Exception {
        ImageEditActivity editor = openEditor();
        // The select button starts the picker again. Picking row 1 must load the blue photo into
        // the same editor, which the width of 20 checks.
        tap(editor.findViewById(R.id.iv_select));
        pick(1);
        EditCanvasView canvas = editor.findViewById(R.id.edit_canvas_view);
        assertEquals(20, canvas.getBitmap().getWidth());
    }

    @Test
    public void noNetworkShowsItsStateAndRetryLoads() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active NetworkInfo means getActiveNetworkInfo reports no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ImageEditActivity editor = openEditor();
        // The NO_NETWORK state is checked right after opening, without waiting for any load.
        assertEquals(ExceptionLayout.State.NO_NETWORK, state(editor).getLayoutState());

        // Reconnects as connected Wi-Fi before tapping retry, which must then reach CONTENT.
        shadowOf(connectivity).setActiveNetworkInfo(
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        tap(state(editor).findViewById(R.id.exception_retry));
        await(() -> state(editor).getLayoutState() == ExceptionLayout.State.CONTENT);
    }

    @Test
    public void backAsksBeforeLeavingOnlyWhenTheExitDialogIsOn() throws Exception {
        ImageEditActivity editor = openEditor();
        // With the exit setting at its default, back shows a dialog and the editor stays open.
        editor.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertFalse(editor.isFinishing());

        // The reset clears the latest dialog, so the null check below sees only what the second
        // editor shows.
        ShadowDialog.reset();
        // Writing false under ExitConfig.KEY turns the dialog off. A second editor is then opened
        // from a fresh home page.
        app.getSharedPreferences(ExitConfig.FILE, Context.MODE_PRIVATE).edit().putBoolean(ExitConfig.KEY, false).commit();
        ImageEditActivity other = openEditor();
        other.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(other.isFinishing());
    }
}
