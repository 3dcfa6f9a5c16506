/*
 * Drives the sticker editor under Robolectric, from the home page's effects icon through the photo
 * picker into StickerEditorActivity, and checks the editor's tools, panels, filters and save. It
 * also tests some parts on their own: handle taps on a bare canvas, the layer limit, watermark
 * layout, the tool menus and blend shaders. Before each test, consent is stored as agreed, and two
 * solid-colour PNGs are served through a MediaStore provider with read permission granted, so the
 * picker has rows. Asynchronous loading is waited for with await, which idles the main looper
 * between short sleeps. Taps move the shadow clock forward first.
 */
package com.telsalix.cameraorpcts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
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
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ads.core.core.core.host.Host;
import app.editor.background.common.sticker.panel.tip.ActionHandler;
import app.editor.background.effect.menu.catalog.ItemCatalog;
import app.editor.background.sticker.StickerEditorActivity;
import app.editor.background.sticker.StickerEditorView;
import app.editor.background.sticker.ui.state.ApplyTask;
import app.editor.core.photo.params.AdLoaderParams;
import app.editor.core.photo.render.effects.EffectSticker;
import app.editor.layer.BaseDrawable;
import app.editor.layer.LayerOperationListener;
import app.editor.layer.StickerCanvas;
import app.editor.layer.StickerCanvasView;
import app.filter.blend.mode.BlendMode;
import app.filter.blend.mode.BlendNode;
import app.render.effect.blend.ShaderConfig;
import app.ui.editor.canvas.element.LayerElement;
import app.ui.editor.canvas.layer.corner.ChannelResolver;
import app.ui.editor.canvas.model.overlay.tip.TipPosition;
import app.ui.menu.MenuItem;
import app.ui.preset.option.prefs.PrefsHelper;
import lib.media.core.base.layout.GridSpacingDecoration;
import photo.picker.core.impl.PickerActivity;
import velvolor.TabsFragment;

/** The sticker editor from the home page's effects entry: stickers, panels, filters, save, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class StickerEditorTest {
    /**
     * The Robolectric application, used for prefs, files and the record of started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Static, so the provider instance that Robolectric creates can read the paths set before each
     * test; empty until then.
     */
    private static String[] images = {};

    /** The device's images, as MediaStore lists them. */
    public static final class Images extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query answers a single DATA column with one row per path in images, in array
            // order, whatever its URI, selection or order. Row 0 is the red photo and row 1 the
            // blue one.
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

        /**
         * Only query returns data: getType and insert return null, and delete and update report
         * zero rows.
         */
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
        // Storing agreed consent in privacy_consent lets the main screen open without the consent
        // dialog.
        app.getSharedPreferences("privacy_consent", Context.MODE_PRIVATE).edit().putBoolean("agreed", true).commit();
        // The red photo is 40x30 and the blue one 20x20; later checks look for background widths
        // of 40 and 20.
        images = new String[]{photo("red.png", Color.RED, 40, 30).getPath(), photo("blue.png", Color.BLUE, 20, 20).getPath()};
        // Registers Images under the MediaStore authority, so MediaStore image queries reach it.
        Robolectric.setupContentProvider(Images.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
    }

    /**
     * Writes a solid bitmap of the given colour and size as a lossless PNG in the cache folder and
     * returns the file. Reusing a name overwrites the earlier file.
     */
    private File photo(String name, int color, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Polls up to 300 times, idling the looper and then sleeping 10 ms each round, about three
     * seconds in all. If the condition is still false after the loop, it fails with "timed out".
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Moves the clock forward a second so debounced clicks accept the tap, clicks, then runs any
     * work the click posted.
     */
    private static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks the photo at {@code row} in the picker that was just started. */
    private void pick(int row) {
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(PickerActivity.class.getName(), picker.getComponent().getClassName());
        // The picker is built from the recorded intent, and the first child of its content root is
        // the photo list.
        PickerActivity page = Robolectric.buildActivity(PickerActivity.class, picker).setup().get();
        ListView list = (ListView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // Position and id are both row, which matches the provider's row order.
        list.performItemClick(list, row, row);
        ShadowLooper.idleMainLooper();
    }

    /** From the home page: the effects icon, the red photo picked, the editor. */
    private StickerEditorView openEditor() {
        // Consent is already stored, so the effects icon can be tapped straight away.
        TabsFragment main = Robolectric.buildActivity(TabsFragment.class).setup().get();
        ShadowLooper.idleMainLooper();
        tap(main.findViewById(R.id.img_texiao));
        pick(0);
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(StickerEditorActivity.class.getName(), edit.getComponent().getClassName());
        StickerEditorActivity activity = Robolectric.buildActivity(StickerEditorActivity.class, edit).setup().get();
        ShadowLooper.idleMainLooper();
        // Only the editor view is returned; the activity is not kept.
        return activity.editor;
    }

    /** Taps the tool of {@code id} in the tool menu. */
    private static void tool(StickerEditorView editor, int id) {
        // Finds the tool's position by id without a bound check, so an id missing from the menu
        // runs past the end and throws.
        int index = 0;
        while (editor.toolItems.get(index).id != id) {
            index++;
        }
        // Scrolling first gets a holder bound at that position, because
        // findViewHolderForAdapterPosition returns only laid-out items.
        editor.tools.scrollToPosition(index);
        ShadowLooper.idleMainLooper();
        tap(editor.tools.findViewHolderForAdapterPosition(index).itemView);
    }

    /**
     * Maps items to their ids in order, so whole menus can be compared as lists.
     */
    private static List<Integer> ids(List<MenuItem> items) {
        List<Integer> ids = new ArrayList<>();
        for (MenuItem item : items) {
            ids.add(item.id);
        }
        return ids;
    }

    /**
     * Sends one single-pointer event at view coordinates, with down time and event time both set
     * to now.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Maps the point at fractions u and v of the layer's own width and height through its matrix
     * to canvas coordinates. For example, u 1 and v 1 give the bottom-right corner.
     */
    private static float[] corner(BaseDrawable layer, float u, float v) {
        float[] point = {u * layer.getWidth(), v * layer.getHeight()};
        layer.getMatrix().mapPoints(point);
        return point;
    }

    @Test
    public void effectsIconOpensTheEditorWithThePickedPhotoItsToolsAndSubTools() {
        StickerEditorView editor = openEditor();
        // A background 40 wide is the red photo, which shows that row 0 was picked.
        assertEquals(40, editor.canvas.getBackgroundBitmap().getWidth());
        // The tool menu matches the catalog's list for StickerEditorView.MENU, id for id and in
        // order.
        assertEquals(ids(new ItemCatalog().loadItems(StickerEditorView.MENU)), ids(editor.toolItems));
        TextView first = (TextView) editor.tools.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(editor.getContext().getString(R.string.amz), first.getText().toString());

        tool(editor, 22022);
        RecyclerView subTools = editor.findViewById(R.id.aix);
        // Tool 22022 shows eight sub-tools. The first opens the parameter dialog, whose slider
        // drives the background renderer's settings.
        assertEquals(8, subTools.getAdapter().getItemCount());
        tap(subTools.findViewHolderForAdapterPosition(0).itemView);
        // Slider progress 100 gives brightness 1.5, checked to within 0.001.
        editor.paramDialog.slider.setProgress(100);
        assertEquals(1.5f, editor.canvas.getBackgroundEditRendererBean().brightness, 0.001f);
    }

    @Test
    public void stickersGoOnTheCanvasWhereTheirHandlesZoomFlipCopyAndDeleteThem() throws Exception {
        StickerEditorView editor = openEditor();
        tool(editor, 22013);
        // The sticker list loads asynchronously. Once it holds four items, tapping the first adds
        // one sticker, which also arrives later.
        await(() -> editor.stickerList.getDataCount() == 4);
        RecyclerView list = editor.stickerList.list;
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        await(() -> editor.canvas.getStickerCount() == 1);
        tap(editor.findViewById(R.id.ann));
        BaseDrawable sun = editor.canvas.getLayersList().get(0);
        assertNotNull(sun.selectedItem);

        View view = editor.canvas.view;
        // The layer is selected so its handles react, and the scale is read before the drag for
        // comparison.
        editor.canvas.selectLayer(sun);
        float scale = editor.canvas.getScale();
        float[] center = corner(sun, 0.5f, 0.5f);
        float[] handle = corner(sun, 1f, 1f);
        // Drags the bottom-right handle to the point mirrored through it away from the centre,
        // which doubles the centre-to-handle distance and so must double the scale. For example,
        // with the centre at (50,50) and the handle at (60,60), the drag ends at (70,70).
        touch(view, MotionEvent.ACTION_DOWN, handle[0], handle[1]);
        touch(view, MotionEvent.ACTION_MOVE, 2 * handle[0] - center[0], 2 * handle[1] - center[1]);
        touch(view, MotionEvent.ACTION_UP, 2 * handle[0] - center[0], 2 * handle[1] - center[1]);
        assertEquals(2 * scale, editor.canvas.getScale(), 0.01f);

        // A tap on the top-right handle flips the layer, leaving a negative x scale in its matrix.
        float[] flip = corner(sun, 1f, 0f);
        touch(view, MotionEvent.ACTION_DOWN, flip[0], flip[1]);
        touch(view, MotionEvent.ACTION_UP, flip[0], flip[1]);
        float[] values = new float[9];
        sun.getMatrix().getValues(values);
        assertTrue("flipped", values[Matrix.MSCALE_X] < 0);
        // A tap on the bottom-left handle adds a copy that becomes the handled layer. A tap on the
        // copy's top-left handle then deletes it.
        float[] copy = corner(sun, 0f, 1f);
        touch(view, MotionEvent.ACTION_DOWN, copy[0], copy[1]);
        touch(view, MotionEvent.ACTION_UP, copy[0], copy[1]);
        assertEquals(2, editor.canvas.getStickerCount());
        BaseDrawable copied = editor.canvas.getHandingLayer();
        float[] delete = corner(copied, 0f, 0f);
        touch(view, MotionEvent.ACTION_DOWN, delete[0], delete[1]);
        touch(view, MotionEvent.ACTION_UP, delete[0], delete[1]);
        assertEquals(1, editor.canvas.getStickerCount());

        // the locked crown waits for the rewarded ad, which the stand-in never grants
        tap(list.findViewHolderForAdapterPosition(2).itemView);
        await(() -> editor.canvas.getStickerCount() == 2);
        tap(editor.findViewById(R.id.ann));
        // The host still reports 22013 as available after the locked item has been tapped and its
        // sticker added.
        assertTrue(Host.provider.isAvailable("22013"));
        // Cancel removes the sticker added from the locked item, leaving one.
        tap(editor.findViewById(R.id.sticker_panel_cancel));
        assertEquals(1, editor.canvas.getStickerCount());

        // the masked copy of the photo: its hidden background colour stops it being made
        assertThrows(StringIndexOutOfBoundsException.class, () -> tool(editor, 22024));
    }

    @Test
    public void aStickerPackageIsExtractedAndItsPictureAdded() throws Exception {
        StickerEditorView editor = openEditor();
        tool(editor, 22013);
        await(() -> editor.stickerList.getDataCount() == 4);
        // Item 3 comes as a package, which is unpacked under materials/205/pack in the files
        // folder before its picture is added.
        tap(editor.stickerList.list.findViewHolderForAdapterPosition(3).itemView);
        await(() -> editor.canvas.getStickerCount() == 1);
        assertTrue(new File(app.getFilesDir(), "materials/205/pack/sticker.png").isFile());
    }

    @Test
    public void backgroundEffectsPagesAndTheStickerPanelsTips() throws Exception {
        StickerEditorView editor = openEditor();
        tool(editor, 22026);
        // The mask page fills with two items asynchronously. Picking one puts a 64-wide background
        // on the canvas while the panel is open.
        await(() -> editor.backgroundPanel.maskPage.getChildCount() == 2);
        tap(editor.backgroundPanel.maskPage.getChildAt(0));
        await(() -> editor.canvas.getBackgroundBitmap().getWidth() == 64);
        // Cancel restores the 40-wide photo. Confirm, below, keeps the change and records one
        // background action.
        tap(editor.findViewById(R.id.sticker_panel_cancel));
        assertEquals(40, editor.canvas.getBackgroundBitmap().getWidth());
        tool(editor, 22026);
        await(() -> editor.backgroundPanel.maskPage.getChildCount() == 2);
        tap(editor.backgroundPanel.maskPage.getChildAt(1));
        await(() -> editor.canvas.getBackgroundBitmap().getWidth() == 64);
        tap(editor.findViewById(R.id.sticker_panel_confirm));
        assertEquals(1, editor.backgroundState.actions.size());
        // After confirm, an original background may remain only if background settings have also
        // been set.
        assertFalse(editor.hasOriginalBackground() && editor.backgroundSettings == null);
        tool(editor, 22026);
        // The import button goes back through the picker, and row 1, the 20x20 blue photo, sets
        // the background width.
        tap(editor.backgroundPanel.importButton);
        pick(1);
        await(() -> editor.canvas.getBackgroundBitmap().getWidth() == 20);

        tool(editor, 22025);
        // The materials are in the panel content's second child; the wait is for its first group
        // to hold one item.
        LinearLayout materials = (LinearLayout) editor.panelContent.getChildAt(1);
        await(() -> ((ViewGroup) materials.getChildAt(0)).getChildCount() == 1);
        tap(((ViewGroup) materials.getChildAt(0)).getChildAt(0));
        await(() -> editor.canvas.getCurrentEffectsSticker() != null);
        EffectSticker glow = editor.canvas.getCurrentEffectsSticker();
        // The effect sticker made from that item has type 3 and stores SCREEN as its blend mode
        // ordinal.
        assertEquals(3, glow.getType());
        assertEquals(PorterDuff.Mode.SCREEN.ordinal(), glow.getParams().activity.blendMode);
        tap(editor.findViewById(R.id.sticker_panel_confirm));
        // Confirming leaves one record in the sticker helper.
        assertEquals(1, editor.stickerHelper.records.size());

        tool(editor, 22018);
        // The page strip has two pages. Tapping the second leaves the navigator on the page it was
        // on, while the host reports Premium as available.
        assertEquals(2, editor.pagesStrip.getChildCount());
        String first = editor.navigator.current.getId();
        tap(editor.pagesStrip.getChildAt(1));
        assertTrue(Host.provider.isAvailable("Premium"));
        assertEquals(first, editor.navigator.current.getId());

        // the sticker panel's coach marks show once each: the retry button's, then, that one tapped away, the list's
        tool(editor, 22013);
        ShadowLooper.idleMainLooper();
        // PrefsHelper keeps the tips' state as an int under an empty key: 1 after the first tip,
        // then 257 once the second is shown.
        assertEquals(1, PrefsHelper.getInt("", 0));
        View tip = ActionHandler.tipView;
        assertTrue(ActionHandler.tipView.isAttached());
        // An ACTION_UP on the tip detaches it, and a new tip then takes its place in
        // ActionHandler.tipView.
        touch(tip, MotionEvent.ACTION_UP, 1, 1);
        assertFalse(tip.isAttachedToWindow());
        assertEquals(257, PrefsHelper.getInt("", 0));
        assertTrue(ActionHandler.tipView.isAttached());
    }

    @Test
    public void theFilterStripDownloadsAFilterAndAppliesItThroughTheGlFilters() throws Exception {
        StickerEditorView editor = openEditor();
        tool(editor, 22019);
        // filterItems stays null until the filters have loaded. Then there are five items in four
        // groups, and the first group is labelled with R.string.original.
        await(() -> editor.filterList.filterItems != null);
        assertEquals(5, editor.filterList.filterItems.size());
        assertEquals(4, editor.filterList.groupLayout.getChildCount());
        assertEquals(editor.getContext().getString(R.string.original),
                ((TextView) editor.filterList.groupLayout.getChildAt(0)).getText().toString());

        // Calls the strip's click handler directly with item 1's sticker. The editor then records
        // it as the previous action under key 101 and renders.
        editor.filterList.onItemClick(1, editor.filterList.filterItems.get(1).sticker);
        await(() -> editor.activeAction.previous != null && editor.lastRender != null);
        assertEquals("101", editor.activeAction.previous.getKey());
        // The render must have used every listed GL program, and its blend node must hold a valid
        // shader.
        assertTrue(editor.lastRender.programs.containsAll(
                List.of("GroundTile", "Shadows", "MultiplyBlend", "Erase", "Mask", "Shape", "Color", "GaussianBlur", "PointSpriteV0")));
        assertTrue(editor.lastRender.blend.shaderValid);
        // Intensity progress 40 sets the action's intensity to 0.4.
        editor.intensity.setProgress(40);
        assertEquals(0.4f, editor.activeAction.previous.intensity, 0.001f);

        // Confirm replaces the model's action with an ApplyTask for the same key, and the last
        // wait polls that task's done flag.
        tap(editor.findViewById(R.id.sticker_panel_confirm));
        assertTrue(editor.model.getAction() instanceof ApplyTask);
        assertEquals("101", editor.model.getAction().getKey());
        await(() -> ((ApplyTask) editor.model.getAction()).done);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveWritesThePhotoWithItsCornerWatermarkIntoTheWorks() throws Exception {
        StickerEditorView editor = openEditor();
        tap(editor.findViewById(R.id.sticker_save));
        // The wait is for any toast text, which must then be R.string.ahd.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(editor.getContext().getString(R.string.ahd), ShadowToast.getTextOfLatestToast());
        // Exactly one work is listed, decoded from its path. It is 40 wide, red at the top-left,
        // but not red at (39,29), the last pixel of the 40x30 photo, where the corner watermark
        // goes.
        assertEquals(1, GridSpacingDecoration.INSTANCE.getItems().size());
        Bitmap saved = BitmapFactory.decodeFile(GridSpacingDecoration.INSTANCE.getItems().get(0));
        assertEquals(40, saved.getWidth());
        assertEquals(Color.RED, saved.getPixel(0, 0));
        assertNotEquals(Color.RED, saved.getPixel(39, 29));
    }

    @Test
    public void handleTapsGoToTheirCanvasCallOrToTheListener() {
        // Builds a bare canvas over a view with no attribute set, outside any activity.
        StickerCanvas canvas = new StickerCanvas(new StickerCanvasView(app, null));
        List<String> calls = new ArrayList<>();
        // The dynamic proxy implements the listener by appending each called method's name to
        // calls, so the test can check which callbacks ran and in what order.
        canvas.setOperationListener((LayerOperationListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LayerOperationListener.class}, (proxy, method, args) -> calls.add(method.getName())));
        EffectSticker sticker = new EffectSticker(new AdLoaderParams(), Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        canvas.attachLayer(sticker);
        canvas.attachLayer(new EffectSticker(new AdLoaderParams(), Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        // Two layers are attached and the first is selected; each handler below gets the same
        // ACTION_UP at (0,0).
        canvas.selectLayer(sticker);
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0);
        // Clearing drops any callbacks fired while attaching and selecting.
        calls.clear();

        new app.editor.layer.touch.ActionHandler().onActionUp(canvas, event);
        // This touch ActionHandler reports only onLayerEdited.
        assertEquals(List.of("onLayerEdited"), calls);
        new app.editor.layer.touch.BasePage().onActionUp(canvas, event);
        // BasePage moves the selected sticker to index 1 of the two layers.
        assertSame(sticker, canvas.getLayersList().get(1));
        new app.editor.layer.touch.AdLoaderParams().onActionUp(canvas, event);
        // The touch AdLoaderParams adds a copy, which makes three layers.
        assertEquals(3, canvas.getStickerCount());
        calls.clear();
        new app.editor.layer.touch.AdSettings2().onActionUp(canvas, event);
        new app.editor.layer.touch.AppStringProvider().onActionUp(canvas, event);
        new app.editor.layer.touch.BaseActivity().onActionUp(canvas, event);
        new app.editor.layer.touch.EffectSticker().onActionUp(canvas, event);
        new app.editor.layer.touch.MultiActionTouchHandler().onActionDown(canvas, event);
        new app.editor.layer.touch.MultiActionTouchHandler().onActionUp(canvas, event);
        // Four handlers each report one tap callback, and the group handler reports its down and
        // its up, in call order.
        assertEquals(List.of("onAdSettings2Tap", "onAppStringProviderTap", "onBaseActivityTap", "onEffectStickerTap",
                "onGroupLayerTouchDown", "onGroupLayerTouchUp"), calls);
        new app.editor.layer.touch.ClearTouchHandler().onActionUp(canvas, event);
        // ClearTouchHandler removes one layer, leaving two.
        assertEquals(2, canvas.getStickerCount());
    }

    @Test
    public void theBackgroundPanelAddsAtMostFifteenLayers() {
        StickerEditorView editor = openEditor();
        // The canvas is filled with fifteen layers first. Adding the photo picked through tool
        // 22011 is then refused with a toast, and the count stays at 15.
        for (int i = 0; i < 15; i++) {
            editor.canvas.attachLayer(new EffectSticker(new AdLoaderParams(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        }
        tool(editor, 22011);
        pick(1);
        assertEquals("a2n 15", ShadowToast.getTextOfLatestToast());
        assertEquals(15, editor.canvas.getStickerCount());
    }

    @Test
    public void theWatermarkTakesAFifthOfTheWidthOrMoreBesideItsTip() {
        float[] widths = new float[3];
        TipPosition[] positions = {TipPosition.NONE, TipPosition.TOP, TipPosition.BOTTOM};
        // Lays out an 800x100 watermark in a 1000x1000 box for each tip position; every result
        // ends at the box's bottom-right corner.
        for (int i = 0; i < 3; i++) {
            ChannelResolver watermark = new ChannelResolver(new LayerElement(), Bitmap.createBitmap(800, 100, Bitmap.Config.ARGB_8888));
            watermark.setTip(new app.ui.editor.canvas.model.overlay.tip.TipView(positions[i]), true);
            watermark.layout(new RectF(0, 0, 1000, 1000));
            RectF bounds = watermark.getBounds();
            widths[i] = bounds.width();
            assertEquals(1000f, bounds.right, 0.01f);
            assertEquals(1000f, bounds.bottom, 0.01f);
        }
        // Without a tip the watermark is 200 wide, a fifth of 1000. A top tip makes it 400 wide
        // and a bottom tip 500.
        assertEquals(200f, widths[0], 0.01f);
        assertEquals(400f, widths[1], 0.01f);
        assertEquals(500f, widths[2], 0.01f);
    }

    @Test
    public void theMenusHaveTheirToolsInOrder() {
        ItemCatalog catalog = new ItemCatalog();
        assertEquals(List.of(22019, 22006, 22018, 22021, 22024, 22025, 22022, 22007), ids(catalog.loadItems(21101)));
        assertEquals(List.of(22001, 22002, 22003, 12032, 12034, 12035, 12036, 12033), ids(catalog.loadItems(22022)));
        // 21150's list is 21200's with 22026 placed after 22022.
        assertEquals(List.of(22019, 22006, 22013, 22018, 22021, 22024, 22025, 22022, 22026, 22008, 22007, 22009, 22011, 22012),
                ids(catalog.loadItems(21150)));
        assertEquals(List.of(22019, 22006, 22013, 22018, 22021, 22024, 22025, 22022, 22008, 22007, 22009, 22011, 22012),
                ids(catalog.loadItems(21200)));
        // The first item of menu 21102 carries the title and icon resources checked below.
        MenuItem filter = catalog.loadItems(21102).get(0);
        assertEquals(R.string.amz, filter.titleRes);
        assertEquals(R.drawable.a8o, filter.iconRes);
    }

    @Test
    public void aBlendModeDrawsWithItsProgramAndModesWithoutOneAreNotValid() {
        ShaderConfig config = ShaderConfig.compile();
        BlendNode node = new BlendNode();
        // Compiles the shader set and sets up a 4x4 blend node, whose shader then follows the
        // blend mode.
        node.init(config, 4, 4);
        node.setBlendMode(BlendMode.Multiply);
        // Multiply uses the MultiplyBlend program's index and leaves the shader valid.
        assertEquals(config.getIndices().get("MultiplyBlend").intValue(), node.getShader());
        assertTrue(node.shaderValid);
        node.setBlendMode(BlendMode.Hue);
        // Hue gets the NormalBlend index. Subtract gets -2 and leaves the shader marked invalid.
        assertEquals(config.getIndices().get("NormalBlend").intValue(), node.getShader());
        node.setBlendMode(BlendMode.Subtract);
        assertEquals(-2, node.getShader());
        assertFalse(node.shaderValid);
    }
}
