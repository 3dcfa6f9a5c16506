/*
 * Runs the whole sticker editor on one FrameLayout. onFinishInflate wires the canvas and the
 * per-tool helpers, and open then loads the photo and builds the tool menu. A tap on a tool cell
 * calls openTool, which picks a panel by the type of handler the catalog returns for that tool.
 * showPanel wraps each panel in a bar with cancel and confirm, and closePanel dispatches on the
 * same handler types so the panel keeps or drops its changes. Network and file work runs on plain
 * threads or BackgroundTask, and results come back through handler before views are touched. open
 * must follow inflation, since it uses the canvas and tool list made there.
 */
package app.editor.background.sticker;

import androidx.activity.ComponentActivity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.l.camera.lite.business.view.FilterListViewLayout;
import com.telsalix.cameraorpcts.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ad.common.loader.params.util.AdLoaderParams;
import app.ads.core.core.core.host.Host;
import app.ads.gate.AdGateManager;
import app.common.render.engine.core.filter.preset.ParamListener;
import app.common.render.engine.core.filter.preset.Registry;
import app.core.base.base.base.filter.ChannelResolver;
import app.core.base.base.base.filter.EffectSticker;
import app.core.base.base.base.filter.MultiActionTouchHandler;
import app.extract.cache.ArchiveEntry;
import app.extract.cache.ExtractManager;
import app.extract.cache.FailureListener;
import app.download.base.AdSettings;
import app.editor.background.common.sticker.catalog.ItemCatalog;
import app.editor.background.effect.menu.panel.bar.ItemSettings;
import app.editor.background.effect.menu.panel.loader.BitmapLoader;
import app.editor.background.effect.menu.panel.pager.PagePanel;
import app.editor.background.effect.menu.panel.sticker.StickerEffect;
import app.editor.background.sticker.data.filter.preset.action.ActionHandler;
import app.editor.background.sticker.ui.panel.EditorStateHandler;
import app.editor.background.sticker.ui.panel.dialog.DialogHost;
import app.editor.background.sticker.ui.state.ActiveAction;
import app.editor.background.sticker.ui.state.EditorModel;
import app.editor.background.sticker.ui.state.LayerFactory;
import app.editor.background.sticker.ui.state.LayerState;
import app.editor.background.sticker.ui.state.PendingSource;
import app.editor.core.photo.data.material.store.item.StickerResource;
import app.editor.core.photo.ui.sticker.StickerEditorCallback;
import app.editor.core.photo.ui.sticker.model.BaseActivity;
import app.editor.core.ui.background.sticker.StickerPagePresenter;
import app.editor.core.ui.background.task.BackgroundTask;
import app.editor.core.ui.model.document.host.page.Page;
import app.editor.layer.BaseDrawable;
import app.editor.layer.LayerOperationListener;
import app.editor.layer.StickerCanvas;
import app.editor.layer.StickerCanvasView;
import app.filter.blend.mode.BlendMode;
import app.host.layer.BasePage;
import app.main.common.core.data.model.entity.template.Template;
import app.main.common.core.feature.tips.item.EmptyResult;
import app.main.common.core.feature.tips.item.TemplateListView;
import app.main.common.device.DeviceUtils;
import app.main.ui.editor.view.contract.Presenter;
import app.promo.ads.model.EditRendererBean;
import app.render.effect.gl.util.FilterPipeline;
import app.toolbar.handler.AdParamsHolder;
import app.ui.editor.canvas.model.overlay.tip.TipPosition;
import app.ui.editor.canvas.model.overlay.tip.TipView;
import app.ui.menu.MenuItem;
import app.ui.menu.MenuItemRegistry;
import view.editor.renderer.EditRendererHost;
import common.ui.core.util.DisplayUtils;
import editor.app.main.ui.settings.AdSettings2;
import editor.app.main.ui.sticker.history.BackgroundState;
import editor.app.main.ui.sticker.loader.Tasks;
import editor.app.main.ui.sticker.view.StickerEditorViewCallback;
import lib.media.core.base.layout.GridSpacingDecoration;
import velvolor.AnimatedPanel;
import velvolor.StateLayout;

/**
 * The sticker editor: the canvas with the photo, the tool menu of the catalog (menu 21150), and the panel
 * of the tool chosen, which slides up over the menu with a cancel and a confirm button:
 * <ul>
 * <li>stickers (22013): the sticker pages' stickers ({@link EmptyResult} page, {@link StickerEditorView$5});
 * a locked sticker waits for a rewarded ad;</li>
 * <li>pages (22018): the sticker pages ({@link StickerPagePresenter}); a page of locked stickers waits for a
 * rewarded ad;</li>
 * <li>filters (22019): the filter strip ({@link FilterListViewLayout}) with its intensity slider, through
 * {@link EditorStateHandler} and the GL filters;</li>
 * <li>adjust (22022): the adjust tools ({@code panel.list.AdLoaderParams}), each with its parameter
 * dialog;</li>
 * <li>effects (22025): the effects materials ({@link StickerEditorCallback}) and their blends;</li>
 * <li>background (22026): the backgrounds, the recent ones and the gallery import
 * ({@link StickerEditorViewCallback});</li>
 * <li>add (22011): a picture from the gallery as a sticker layer, at most 15 layers;</li>
 * <li>edit (22024): a masked copy of the photo in the shape of the layer in hand;</li>
 * <li>move (22006) and zoom (22005): the canvas's edit mode; the other tools show their sub-tools.</li>
 * </ul>
 * Save renders the canvas into the works folder.
 */
public class StickerEditorView extends FrameLayout implements app.editor.background.sticker.ui.panel.StickerEditorView,
        app.editor.core.photo.ui.sticker.StickerEditorView, app.editor.core.ui.background.sticker.StickerEditorView,
        editor.app.main.ui.sticker.view.StickerEditorView, LayerOperationListener {
    /** The file suffix of material packages. */
    public static final String PACKAGE_SUFFIX = ".7z";

    /** Hears whether a step succeeded. */
    public interface Result {
        /**
         * ok is false when the step could not run, such as a render with no source bitmap or a
         * failed background task.
         */
        void onResult(boolean ok);
    }

    /** The menu the editor's tools come from. */
    public static final int MENU = 21150;

    /**
     * Bound to the main looper; the loader threads post their results through it, because views
     * may only be changed on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Registered with MenuItemRegistry in open and unregistered on detach; openTool and closePanel
     * ask it for each tool's handler.
     */
    public final app.editor.background.effect.menu.catalog.ItemCatalog catalog = new app.editor.background.effect.menu.catalog.ItemCatalog();
    public StickerCanvas canvas;
    public AnimatedPanel panel;
    public RecyclerView tools;
    public View loading;
    public TextView panelText;
    public List<MenuItem> toolItems = new ArrayList<>();
    /**
     * The tool whose panel is showing, or null when none is; the back button and closePanel both
     * test it, and tools that act at once set it back to null.
     */
    public MenuItem openTool;
    public int editMode;

    // stickers
    public final StickerManager stickerManager = new StickerManager();
    public LayerManager layerManager;
    /**
     * Holds the sticker being previewed (currentItem); it is initialised when the sticker panel
     * opens, and closed and released when that panel closes.
     */
    public final StickerEditorView$5 stickerPanel = new StickerEditorView$5(this);
    public int pageId;
    public int stickerId;
    /**
     * pendingKey, pendingValue and pendingListener are set through the static setters; onAction
     * takes pendingListener once and clears it, so one rewarded ad answers one pending sticker.
     */
    public String pendingKey;
    public String pendingValue;
    public Host.Page pendingListener;
    /**
     * stickerPage and stickerList stay null until the sticker panel is first opened; showPage
     * checks stickerList before using it.
     */
    public EmptyResult stickerPage;
    public TemplateListView stickerList;
    public StickerPresenter stickerPresenter;

    // pages
    public StickerPagePresenter pagesPresenter;
    /**
     * Holds the loaded pages and the current page; loadPages refills its list and showPage sets
     * current.
     */
    public final Navigator navigator = new Navigator();
    public final PageHost pageHost = new PageHost();
    public final List<String> layerStack = new ArrayList<>();
    public Host.Callback pageCallback;
    /**
     * The page that gatePage unlocks; gatePage reads it when called, so it has to be set
     * beforehand.
     */
    public String pendingPageId;
    /**
     * Null until the pages panel opens; showPage and refreshPages skip the strip while it is null.
     */
    public PagesStrip pagesStrip;
    public StickerEditorView$7 pageGate;
    /**
     * Forwards page events: a selected page goes to showPage, which fills the sticker list and
     * marks the strip, and a stack change redraws the strip and the canvas.
     */
    public final app.editor.core.ui.background.sticker.StickerEditorView.PageListener pageListener =
            new app.editor.core.ui.background.sticker.StickerEditorView.PageListener() {
                @Override
                public void onPageSelected(Page page) {
                    showPage(page);
                }

                @Override
                public void onStackChanged() {
                    refreshPages();
                }
            };
    /**
     * Titles the panel bar with the new page's id; setPanelText ignores the call while no bar
     * exists.
     */
    public final app.editor.core.ui.background.sticker.StickerEditorView.PageChangeListener pageChangeListener =
            page -> setPanelText(page.getId());

    // effects
    public StickerEditorCallback effectsPanel;
    /**
     * One StickerResource per effects material id, so choosing the same material again reuses its
     * page object.
     */
    public final Map<String, StickerResource> effectsCache = new HashMap<>();
    /**
     * Filled only after a material's download has completed, so a key present here means that
     * page's material was fetched.
     */
    public final Map<String, BasePage> pageCache = new HashMap<>();
    public final StickerLayer stickerLayer = new StickerLayer(this);
    public final StickerHelper stickerHelper = new StickerHelper();
    public StickerResource selectedEffectsPage;
    public StickerEditorView$6 effectsGate;

    // filters and adjustments
    public EditorStateHandler filterPanel;
    public final EditorModel model = new EditorModel();
    public LayerFactory layerFactory;
    public PendingSource pendingSource;
    /**
     * saved is the action when a filter session opened; previous is the last action rendered,
     * which slider moves and adjustment refreshes render again.
     */
    public final ActiveAction activeAction = new ActiveAction();
    public final LayerState layerState = new LayerState();
    /**
     * Holds the confirm flag of the last filter or adjust close; it is set before
     * filterPanel.close runs.
     */
    public boolean commitOnClose;
    public boolean filterEditing;
    public String editKey;
    public String editTag;
    public ActionHandler editingAction;
    /**
     * The action and listener that sendRequest uses; they are set from outside this class and are
     * not cleared after the render.
     */
    public ActionHandler pendingRequest;
    public Result pendingResult;
    public FilterListViewLayout filterList;
    public SeekBar intensity;
    public DialogHost paramDialog;
    public LinearLayout panelContent;
    /**
     * Replaced each time openSubTools runs, so it holds the list of the sub-tool panel opened
     * last.
     */
    public app.editor.background.common.sticker.panel.list.AdLoaderParams subTools;
    public final AdjustHost adjustHost = new AdjustHost();
    /** The renderer of the last filter render. */
    public FilterPipeline lastRender;

    // background
    public StickerEditorViewCallback backgroundCallback;
    public BackgroundPanel backgroundPanel;
    public final BackgroundState backgroundState = new BackgroundState();
    public PageLoader pageLoader;
    public PendingAction pendingAction;
    public AdSettings2 pendingSettings;
    /**
     * Set by replaceBackground; openImage passes null here.
     */
    public AdSettings2 backgroundSettings;
    public String currentKey;
    public String selectedPath;
    public History history;
    /**
     * Starts true and turns false on the first decoded replacement; nothing in this class sets it
     * back.
     */
    public boolean originalBackground = true;
    /**
     * Ordered most recent first, each item at most once by its equals; addToRecent keeps that
     * order.
     */
    public final List<editor.app.main.ui.resource.background.model.item.ActionHandler> recent = new ArrayList<>();

    /**
     * Child views are not available yet; they are looked up in onFinishInflate.
     */
    public StickerEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The canvas wraps the inflated canvas view, and this editor receives its layer
        // operations, which feed the undo history.
        canvas = new StickerCanvas((StickerCanvasView) findViewById(R.id.sticker_canvas));
        canvas.setOperationListener(this);
        panel = findViewById(R.id.sticker_panel);
        tools = findViewById(R.id.sticker_tools);
        loading = findViewById(R.id.sticker_loading);
        // One PageLoader over the loading view, also handed to pageHost, so the pages and the
        // editor toggle the same progress sign.
        pageLoader = new PageLoader(loading);
        pageHost.loader = pageLoader;
        // LayerManager, LayerFactory and History all wrap this same canvas, so they work on one
        // layer list.
        layerManager = new LayerManager(canvas);
        layerFactory = new LayerFactory(canvas);
        history = new History(canvas);
        // The panel helpers are built here, after the canvas, because they are given this view;
        // they must exist before open or any openTool call.
        filterPanel = new EditorStateHandler(this);
        effectsPanel = new StickerEditorCallback(this);
        backgroundCallback = new StickerEditorViewCallback(this);
        pagesPresenter = new StickerPagePresenter(this);
        stickerPresenter = new StickerPresenter();
    }

    // ---- opening ----

    /** Opens the photo at {@code path} as the canvas's background, with the watermark, the tool menu and the sticker pages. */
    public void open(String path) {
        // Decoded at full size; the canvas background, its element and layerState.key all take
        // this path, and startFilterSession later uses the key for the mask info.
        Bitmap photo = BitmapFactory.decodeFile(path);
        canvas.setBgImageBitmap(photo);
        canvas.applyBackground();
        canvas.createBackgroundElement(path);
        layerState.key = path;
        // The watermark bitmap is drawn fresh for this canvas on each open.
        canvas.createChannel(watermark(), true, true, new TipView(TipPosition.NONE), true);
        // The catalog is registered first, then the menu's items are built; toolItems is what the
        // tool adapter and tool(id) read.
        MenuItemRegistry.register(catalog);
        toolItems = new MenuItem(MENU).items;
        tools.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tools.setAdapter(new ToolAdapter());
        // Starts the asynchronous page load; the first page is shown once it returns.
        loadPages();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pairs with register in open, so the catalog does not stay in the registry after the view
        // is detached.
        MenuItemRegistry.unregister(catalog);
        super.onDetachedFromWindow();
    }

    /** The corner watermark: the app's name on a dim plate. */
    private Bitmap watermark() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(DisplayUtils.dpToPx(14));
        paint.setColor(Color.WHITE);
        String name = getContext().getString(R.string.app_name);
        int padding = DisplayUtils.dpToPx(6);
        // Width is the measured name plus 6 dp of padding on each side, height the 14 dp text size
        // plus the same padding above and below; at density 2 a 100 px wide name gives a 124 by 52
        // px plate.
        Bitmap bitmap = Bitmap.createBitmap((int) paint.measureText(name) + padding * 2,
                (int) (paint.getTextSize() + padding * 2), Bitmap.Config.ARGB_8888);
        Canvas graphics = new Canvas(bitmap);
        // Black at alpha 96 of 255 fills the plate behind the text.
        graphics.drawColor(Color.argb(96, 0, 0, 0));
        // The baseline sits 0.8 of the text size below the top padding, so most of the glyph
        // height falls inside the plate.
        graphics.drawText(name, padding, padding + paint.getTextSize() * 0.8f, paint);
        return bitmap;
    }

    /** Loads the sticker pages (the material server's sticker groups) off the main thread. */
    private void loadPages() {
        // Runs on a plain thread; the navigator and views are only changed inside the handler
        // post.
        new Thread(() -> {
            Map<String, List<EffectSticker>> groups;
            // Any exception from the fetch yields an empty map, so the pages are cleared and none
            // is shown.
            try {
                groups = ChannelResolver.INSTANCE.fetchFilters(2);
            } catch (Exception e) {
                groups = new LinkedHashMap<>();
            }
            // Copied into an effectively final local so the posted lambda can capture it.
            Map<String, List<EffectSticker>> loaded = groups;
            handler.post(() -> {
                // Cleared on the main thread, so a repeated load replaces the pages instead of
                // adding to them.
                navigator.pages.clear();
                for (Map.Entry<String, List<EffectSticker>> group : loaded.entrySet()) {
                    Page page = new Page(group.getKey());
                    page.stickers.addAll(group.getValue());
                    page.setLoaded(true);
                    // A page is gated only when it has stickers and every one is locked: an empty
                    // page starts at false, and a single unlocked sticker turns the &= result
                    // false.
                    boolean allLocked = !page.stickers.isEmpty();
                    for (EffectSticker sticker : page.stickers) {
                        allLocked &= sticker.locked;
                    }
                    Host.provider.setGated(page.getId(), allLocked);
                    navigator.pages.add(page);
                }
                // The first entry the map yields becomes the start page and is shown at once; with
                // no pages the provider is null and nothing is shown.
                pageHost.provider = navigator.pages.isEmpty() ? null : navigator.pages.get(0);
                if (pageHost.provider != null) {
                    showPage(pageHost.provider);
                }
            });
        }).start();
    }

    // ---- the tool menu and the panel ----

    /** Opens the panel of {@code tool}, closing the one before unapplied. */
    public void openTool(MenuItem tool) {
        // Closing first keeps at most one panel open; the earlier tool's changes are dropped as if
        // cancelled.
        closePanel(false);
        openTool = tool;
        // The handler's type picks the panel; the two ids tested below are reached only when no
        // handler type matched, and a null handler fails every instanceof test.
        AdParamsHolder handler = catalog.getHandler(tool);
        if (handler instanceof StickerEffect) {
            openStickers();
        } else if (handler instanceof PagePanel) {
            openPages();
        } else if (handler instanceof ItemSettings) {
            openFilters();
        } else if (handler instanceof BitmapLoader) {
            openAdjust(tool);
        } else if (handler instanceof app.editor.background.effect.menu.panel.effect.EffectSticker) {
            openEffects();
        } else if (handler instanceof app.editor.background.effect.menu.panel.params.AdLoaderParams) {
            addOverlay();
            // Tools that act at once clear openTool, so the back button and closePanel see no open
            // panel.
            openTool = null;
        } else if (handler instanceof app.editor.background.effect.menu.panel.touch.MultiActionTouchHandler) {
            // The handler's mode field becomes the canvas's edit mode; no panel opens.
            canvas.setEditMode(((app.editor.background.effect.menu.panel.touch.MultiActionTouchHandler) handler).mode);
            openTool = null;
        } else if (tool.id == 22026) {
            openBackground();
        } else if (tool.id == 22011) {
            addPicture();
            openTool = null;
        } else {
            // Any other tool, a null handler included, shows its sub-tool list with no listener,
            // so choosing a sub-tool there triggers nothing further here.
            openSubTools(tool, null);
        }
    }

    /** Shows {@code content} in the panel with its cancel and confirm buttons. */
    private void showPanel(View content) {
        // A new container each time; showDialog adds parameter dialogs to this one, so dialogs
        // live inside the current panel.
        panelContent = new LinearLayout(getContext());
        panelContent.setOrientation(LinearLayout.VERTICAL);
        // Alpha 230 of 255 gives a nearly opaque dark backing.
        panelContent.setBackgroundColor(Color.argb(230, 30, 30, 30));
        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(getContext());
        cancel.setId(R.id.sticker_panel_cancel);
        cancel.setText(R.string.sticker_editor_cancel);
        cancel.setOnClickListener(v -> closePanel(false));
        bar.addView(cancel);
        // Kept in a field so setPanelText can title the bar; weight 1 with zero width gives it the
        // space between the two buttons.
        panelText = new TextView(getContext());
        panelText.setTextColor(Color.WHITE);
        panelText.setGravity(Gravity.CENTER);
        bar.addView(panelText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button confirm = new Button(getContext());
        confirm.setId(R.id.sticker_panel_confirm);
        confirm.setText(R.string.sticker_editor_confirm);
        confirm.setOnClickListener(v -> closePanel(true));
        bar.addView(confirm);
        panelContent.addView(bar);
        panelContent.addView(content);
        panel.show(panelContent);
    }

    public void setPanelText(String text) {
        if (panelText != null) {
            panelText.setText(text);
        }
    }

    /** Closes the open panel: confirmed, its changes stay; cancelled, they go. */
    public void closePanel(boolean confirm) {
        // openTool is cleared before the null check, so a repeated call, or one made during the
        // dispatch below, finds nothing left to close.
        MenuItem tool = openTool;
        openTool = null;
        if (tool == null) {
            return;
        }
        // Dispatches on the same handler types as openTool; tools with no branch here, such as
        // sub-tool lists, only have the panel hidden.
        AdParamsHolder handler = catalog.getHandler(tool);
        if (handler instanceof StickerEffect) {
            stickerPanel.close();
            stickerPanel.release();
        } else if (handler instanceof PagePanel) {
            pagesPresenter.hide();
            pagesPresenter.close();
        } else if (handler instanceof ItemSettings || handler instanceof BitmapLoader) {
            // Filters and adjust share this path: the confirm flag is stored, the filter panel
            // closed and the parameter dialog reference dropped.
            commitOnClose = confirm;
            filterPanel.close();
            adjustHost.release();
        } else if (handler instanceof app.editor.background.effect.menu.panel.effect.EffectSticker) {
            // Confirm dismisses the effects panel; cancel closes it.
            if (confirm) {
                effectsPanel.onDismiss();
            } else {
                effectsPanel.close();
            }
        } else if (tool.id == 22026) {
            if (confirm) {
                backgroundCallback.onConfirm();
            } else {
                backgroundCallback.close();
            }
        }
        // Reached by every close that had an open tool, whatever its kind.
        panel.hide();
    }

    private void openSubTools(MenuItem tool, TipItemListener listener) {
        // The catalog's lambda forwards the chosen sub-tool to listener; with a null listener the
        // choice is ignored.
        subTools = new app.editor.background.common.sticker.panel.list.AdLoaderParams(new ItemCatalog(
                (parent, chosen) -> {
                    if (listener != null) {
                        listener.onChosen(chosen);
                    }
                }));
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // The list view is created first, then given the tool whose sub-tools it lists, then
        // resumed; the panel is shown last.
        content.addView(subTools.create(panel));
        subTools.setMenuItem(tool);
        subTools.onResume();
        showPanel(content);
    }

    /** Hears the sub-tool chosen in a sub-tool list. */
    private interface TipItemListener {
        void onChosen(MenuItem subTool);
    }

    // ---- stickers ----

    private void openStickers() {
        stickerPage = new EmptyResult();
        stickerPage.setPresenter(stickerPresenter);
        View content = stickerPage.create(panel);
        // Taken right after create, so showPage, reached through the presenter's onShow below, can
        // fill the list.
        stickerList = stickerPage.listView;
        showPanel(content);
        // stickerPanel.init runs after the panel is shown and before the presenter loads data.
        stickerPanel.init();
        stickerPresenter.onShow();
        stickerPage.onShown();
        stickerPage.onResume();
    }

    /** The stickers of {@code page} in the sticker list; false when the page has none. */
    public boolean showPage(Page page) {
        // current is set even when the page has no stickers, so createPage returns this page next
        // time.
        navigator.current = page;
        // Each sticker is wrapped as a list item; the list and the strip are only updated if their
        // panels have created them.
        List<app.editor.core.ui.background.sticker.item.BaseActivity> items = new ArrayList<>();
        for (EffectSticker sticker : page.stickers) {
            items.add(new app.editor.core.ui.background.sticker.item.BaseActivity(sticker));
        }
        if (stickerList != null) {
            stickerList.setTemplates(items);
        }
        if (pagesStrip != null) {
            pagesStrip.shown = page;
            pagesStrip.refresh();
        }
        // An empty page still clears the list but returns false.
        return !items.isEmpty();
    }

    public void refreshPages() {
        if (pagesStrip != null) {
            pagesStrip.refresh();
        }
        canvas.refresh();
    }

    /**
     * The sticker panel's presenter: it shows the current page's stickers, previews the sticker chosen
     * (downloading it first), and applies it: a locked sticker waits for a rewarded ad.
     */
    public final class StickerPresenter implements Presenter, TemplateListView.OnTemplateListener {
        @Override
        public void onShow() {
            loadData();
        }

        @Override
        public MenuItem getItem() {
            // The presenter's item is whichever tool is open, so it is null once the panel has
            // closed.
            return openTool;
        }

        @Override
        public void onHide() {
        }

        @Override
        public void loadData() {
            // With a page available it is shown at once; with none loaded yet a new load starts,
            // and its result shows the first page.
            Page page = navigator.createPage();
            if (page != null) {
                showPage(page);
            } else {
                loadPages();
            }
        }

        @Override
        public void handleItem(MenuItem item) {
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public void close() {
        }

        @Override
        public void reload() {
            loadPages();
        }

        /** Applies the sticker previewed. */
        @Override
        public void onAction() {
            app.editor.core.ui.background.sticker.item.BaseActivity item = stickerPanel.currentItem;
            // Locked means a paid item for which the user has neither VIP nor an unlock; with no
            // item previewed it is not locked.
            boolean locked = item != null && !item.isFree() && !DeviceUtils.isVip() && !AdLoaderParams.provider(item.getId());
            // The gate is keyed by the sticker tool's id as a string and set before
            // stickerPanel.load.
            Host.provider.setGated(String.valueOf(22013), locked);
            stickerPanel.load();
            // The pending listener is taken and cleared before the ad, so a second onAction does
            // not show another ad for it.
            if (pendingListener != null) {
                Host.Page reward = pendingListener;
                int id = item.getId();
                pendingListener = null;
                // On reward the item's id is unlocked, the tool's gate lifted and the pending
                // listener completed; the no-reward lambda does nothing. Both lambdas return null
                // as their result.
                AdGateManager.INSTANCE.showRewardAd((ComponentActivity) getContext(), () -> {
                    AdLoaderParams.unlock(id);
                    Host.provider.setGated(String.valueOf(22013), false);
                    reward.onComplete();
                    return null;
                }, () -> null);
            }
        }

        /** Previews the sticker chosen, once it is downloaded. */
        @Override
        public void onTemplateChanged(Template template) {
            // The cast holds for the items showPage builds; the preview waits for the download and
            // is not set if the download fails.
            app.editor.core.ui.background.sticker.item.BaseActivity item = (app.editor.core.ui.background.sticker.item.BaseActivity) template;
            download(item.material, () -> stickerPanel.setItem(item));
        }
    }

    /** Downloads the material unless it is local, then runs {@code done}. */
    public void download(EffectSticker material, Runnable done) {
        // A material with a path counts as local, and done runs at once on the calling thread.
        if (material.path != null) {
            done.run();
            return;
        }
        // startDownload is called, then a listener is built for this material and passed to
        // download.
        ChannelResolver.INSTANCE.startDownload(material);
        MultiActionTouchHandler listener = new MultiActionTouchHandler() {
            @Override
            public void onStart(AdSettings download) {
                setLoading(true);
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onDownloaded(File configFile, File resourceFile) {
                ChannelResolver.INSTANCE.updateSticker(material.id);
                // A package file is extracted first; done then runs from extractPackage once the
                // picture path is known.
                if (resourceFile.getName().endsWith(PACKAGE_SUFFIX)) {
                    extractPackage(material, resourceFile, done);
                    return;
                }
                // Otherwise done runs only if material.path is set by this point; without a path
                // only the loading sign is hidden.
                setLoading(false);
                if (material.path != null) {
                    done.run();
                }
            }

            @Override
            public void onFailure() {
                // A failed download hides the loading sign and does not run done.
                setLoading(false);
            }
        };
        listener.setSticker(material);
        ChannelResolver.INSTANCE.download(getContext(), material, listener);
    }

    /**
     * Extracts a material package (7z) into the folder beside it named after the package; its first file is the
     * material's picture.
     */
    private void extractPackage(EffectSticker material, File packageFile, Runnable done) {
        // The name minus the .7z suffix names the folder beside the package; /x/pack.7z extracts
        // into /x/pack.
        String name = packageFile.getName().substring(0, packageFile.getName().length() - PACKAGE_SUFFIX.length());
        File folder = new File(packageFile.getParentFile(), name);
        new ExtractManager(new FailureListener() {
            @Override
            public void onSucceed(Object item) {
                // The first entry listFiles returns becomes the path; with several files, which
                // one is taken depends on listFiles' unspecified order. An empty or unreadable
                // folder leaves the path null and done unrun.
                File[] files = folder.listFiles();
                material.path = files == null || files.length == 0 ? null : files[0].getAbsolutePath();
                setLoading(false);
                if (material.path != null) {
                    done.run();
                }
            }

            @Override
            public void onFailed(ArchiveEntry entry) {
                // On failure the path is cleared and the hide is posted to this view's thread.
                material.path = null;
                post(() -> setLoading(false));
            }
        }).extract(new ArchiveEntry(packageFile.getPath(), name));
    }

    public void setLoading(boolean visible) {
        loading.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Static accessors through which the helper classes reach this view's fields; getStickerId
     * reads the layer manager's stickerId, not this view's own stickerId field.
     */
    public static Handler getHandler(StickerEditorView v) {
        return v.handler;
    }

    public static StickerManager getStickerManager(StickerEditorView v) {
        return v.stickerManager;
    }

    public static int getPageId(StickerEditorView v) {
        return v.pageId;
    }

    public static int getStickerId(StickerEditorView v) {
        return v.layerManager.stickerId;
    }

    public static void clearSelection(StickerEditorView v) {
        v.canvas.clearSelection();
    }

    public static void refreshView(StickerEditorView v) {
        v.canvas.refresh();
    }

    public static StickerCanvas getEditView(StickerEditorView v) {
        return v.canvas;
    }

    public static LayerManager getLayerManager(StickerEditorView v) {
        return v.layerManager;
    }

    public static void setPendingKey(StickerEditorView v, String key) {
        v.pendingKey = key;
    }

    public static void setPendingValue(StickerEditorView v, String value) {
        v.pendingValue = value;
    }

    /** The listener that applies the sticker once the rewarded ad of {@link #setPendingKey} has rewarded. */
    public static void setPendingListener(StickerEditorView v, Host.Page listener) {
        v.pendingListener = listener;
    }

    /** Downloads the effects material of {@code page}, then tells whether it is there. */
    public static void prepareSticker(StickerEditorView v, StickerResource page, Result result) {
        // result hears true only if the page has a path after the download; if the download fails,
        // result is not called.
        v.download(page.material, () -> result.onResult(page.getPath() != null));
    }

    /** The canvas's layer parts: the editor itself. */
    public static StickerEditorView getEditorLayer(StickerEditorView v) {
        // The editor is its own layer host, so the view itself is returned.
        return v;
    }

    public StickerLayer getStickerLayer() {
        return stickerLayer;
    }

    public static void finishEdit(StickerEditorView v) {
        v.canvas.finishEdit();
    }

    public static View getPanelView(StickerEditorView v) {
        return v.panel;
    }

    public static View getContainerView(StickerEditorView v) {
        return v;
    }

    // ---- pages ----

    private void openPages() {
        // A chip tap goes through the presenter's setPage rather than straight to showPage.
        pagesStrip = new PagesStrip(getContext(), navigator.pages, page -> pagesPresenter.setPage(page));
        HorizontalScrollView content = new HorizontalScrollView(getContext());
        content.addView(pagesStrip);
        showPanel(content);
        pagesPresenter.onShow();
        // Hides any loading sign left over from earlier work.
        setLoading(false);
        // The strip is marked with the current page after the presenter's onShow, then redrawn.
        pagesStrip.shown = navigator.current;
        pagesStrip.refresh();
    }

    /** Opens the pending page after a rewarded ad; the ad that closes unrewarded leaves it closed. */
    public void gatePage(Host.Callback callback) {
        // The id is read now, so a later change to pendingPageId does not change which page this
        // ad unlocks.
        String id = pendingPageId;
        // The gate holds the strip as its page object.
        pageGate = new StickerEditorView$7(this, id, pagesStrip);
        StickerEditorView$7 gate = pageGate;
        // On reward the page's gate is lifted, the callback told and the gate's reward completed;
        // without a reward nothing happens and the callback is not called.
        AdGateManager.INSTANCE.showRewardAd((ComponentActivity) getContext(), () -> {
            Host.provider.setGated(id, false);
            callback.onReady();
            gate.reward.onComplete();
            return null;
        }, () -> null);
    }

    // ---- effects ----

    private void openEffects() {
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout materials = new LinearLayout(getContext());
        content.addView(materials);
        LinearLayout blends = new LinearLayout(getContext());
        // Five blend buttons; each sets an activity whose blendMode is the PorterDuff.Mode
        // ordinal, so the stored number follows that enum's declaration order.
        for (PorterDuff.Mode mode : new PorterDuff.Mode[]{PorterDuff.Mode.SCREEN, PorterDuff.Mode.MULTIPLY,
                PorterDuff.Mode.OVERLAY, PorterDuff.Mode.LIGHTEN, PorterDuff.Mode.SRC_OVER}) {
            Button blend = new Button(getContext());
            blend.setText(mode.name());
            blend.setOnClickListener(v -> {
                BaseActivity activity = new BaseActivity();
                activity.blendMode = mode.ordinal();
                effectsPanel.setActivity(activity);
            });
            blends.addView(blend);
        }
        content.addView(blends);
        showPanel(content);
        effectsPanel.onShow();
        // The materials are fetched on a thread; an exception leaves the list empty, so no cells
        // are added.
        new Thread(() -> {
            List<EffectSticker> list = new ArrayList<>();
            try {
                for (List<EffectSticker> group : ChannelResolver.INSTANCE.fetchFilters(3).values()) {
                    list.addAll(group);
                }
            } catch (Exception ignored) {
            }
            // Cells are added on the main thread to the materials row captured above.
            handler.post(() -> {
                for (EffectSticker material : list) {
                    TextView cell = new TextView(getContext());
                    cell.setText(material.name);
                    cell.setTextColor(Color.WHITE);
                    int padding = DisplayUtils.dpToPx(12);
                    cell.setPadding(padding, padding, padding, padding);
                    cell.setOnClickListener(v -> chooseEffect(material));
                    materials.addView(cell);
                }
            });
        }).start();
    }

    /** Downloads the effects material and hands its page to the effects panel. */
    public void chooseEffect(EffectSticker material) {
        String key = String.valueOf(material.id);
        // The page object for a material id is created once and reused on later choices.
        StickerResource page = effectsCache.get(key);
        if (page == null) {
            page = new StickerResource(material);
            effectsCache.put(key, page);
        }
        // Copied into an effectively final local for the download lambda.
        StickerResource chosen = page;
        // Only after the download is the page cached and handed to the effects panel; a failed
        // download leaves pageCache without the key.
        download(material, () -> {
            pageCache.put(key, chosen);
            effectsPanel.setPage(key, chosen);
        });
    }

    @Override
    public void selectPage(StickerResource page) {
        // Only records the page; nothing else in this class reads selectedEffectsPage.
        selectedEffectsPage = page;
    }

    /** Opens the chosen effects page: at once, or after a rewarded ad when it is locked. */
    public void bindEffectsPage(Host.Page listener) {
        StickerResource page = (StickerResource) StickerEditorCallback.pageOf(effectsPanel);
        // No page, or an unlocked one, completes the listener at once with no ad.
        if (page == null || !page.isLocked()) {
            listener.onComplete();
            return;
        }
        // A locked page gets a gate holding the page and listener; on reward the gate's reward
        // runs, and without one the listener is not completed.
        effectsGate = new StickerEditorView$6(this, page, listener);
        StickerEditorView$6 gate = effectsGate;
        AdGateManager.INSTANCE.showRewardAd((ComponentActivity) getContext(), () -> {
            gate.reward.onComplete();
            return null;
        }, () -> null);
    }

    // ---- filters and adjustments ----

    private void startFilterSession() {
        // Both start as the model's current action, so a slider move before any new choice renders
        // that action again.
        activeAction.saved = model.getAction();
        activeAction.previous = model.getAction();
        // A mask info keyed by the photo path is created only when the background layer has a
        // mask; otherwise the mask is null.
        layerState.mask = canvas.getBackgroundLayerMask() == null ? null : new app.mask.model.MaskInfo(layerState.key);
        filterPanel.onShow();
    }

    private void openFilters() {
        View content = LayoutInflater.from(getContext()).inflate(R.layout.sticker_filter_panel, panel, false);
        filterList = content.findViewById(R.id.sticker_filter_list);
        intensity = content.findViewById(R.id.sticker_filter_intensity);
        // The filter list itself receives the slider's changes.
        intensity.setOnSeekBarChangeListener(filterList);
        filterList.setFilterClickListener(new app.core.base.base.base.listener.AdSettings2<EffectSticker>() {
            @Override
            public void onProgressUpdate(int progress) {
                // Slider moves render the last rendered action again at progress divided by 100,
                // so 75 gives intensity 0.75; nothing happens while no filter is in place.
                if (activeAction.previous != null && activeAction.previous.filter != null) {
                    activeAction.previous.intensity = progress / 100f;
                    renderPreview(activeAction.previous);
                }
            }

            @Override
            public void onItemSelected(int index, EffectSticker item) {
                // A filter without a path is sent with only its id and no filter object.
                ActionHandler action = new ActionHandler(String.valueOf(item.id), item.path == null ? null : item);
                action.intensity = intensity.getProgress() / 100f;
                filterPanel.onAction(action);
            }
        });
        // The panel shows and the session starts before the filters load, so activeAction is ready
        // when the first choice arrives.
        showPanel(content);
        startFilterSession();
        filterList.loadFilters((StateLayout) content.findViewById(R.id.sticker_filter_state), null);
    }

    private void openAdjust(MenuItem tool) {
        // Each adjust sub-tool chosen goes to adjustHost.bindRenderer, and the filter session
        // starts after the list is shown.
        openSubTools(tool, adjustHost::bindRenderer);
        startFilterSession();
    }

    /** The adjust panel's renderer: the background's adjustments, and the adjust tool chosen. */
    public final class AdjustHost implements EditRendererHost {
        @Override
        public EditRendererBean getEditRendererBean() {
            // The adjustments live on the canvas's background, read and written as a whole bean.
            return canvas.getBackgroundEditRendererBean();
        }

        @Override
        public void setEditRendererBean(EditRendererBean bean) {
            canvas.setBackgroundEditRendererBean(bean);
        }

        /** Renders the background anew with the adjustments. */
        @Override
        public void refresh() {
            // Renders the last rendered action again over the source, picking up the current
            // adjustments.
            renderPreview(activeAction.previous);
        }

        /** Takes the adjust tool: its action opens its parameter dialog. */
        @Override
        public void bindRenderer(MenuItem subTool) {
            // The action carries only the sub-tool's id, with no filter.
            filterPanel.onAction(new ActionHandler(String.valueOf(subTool.id), null));
        }

        @Override
        public void release() {
            paramDialog = null;
        }
    }

    public void setIntensityEnabled(boolean enabled) {
        // Ignored while the filter panel has not created the slider.
        if (intensity != null) {
            intensity.setEnabled(enabled);
        }
    }

    /** Opens the parameter dialog of the edit key; {@code applied} hears its apply button. */
    public void openParamDialog(ParamListener applied) {
        Registry.Param param = Registry.get(editKey);
        // A copy, so reading the start value cannot change the canvas's bean.
        EditRendererBean bean = canvas.getBackgroundEditRendererBean().copy();
        // The slider starts at the field's place in its range as a percent: with min -1, max 1 and
        // value 0, round(1 × 100 / 2) gives 50.
        int progress = Math.round((get(bean, param.field) - param.min) * 100f / (param.max - param.min));
        // Each slider change maps back as min + value / 100 × (max − min), so 50 on -1..1 gives 0;
        // the key comes from the dialog's callback, and the value goes into a fresh copy of the
        // bean, which is set on the canvas and rendered.
        filterPanel.onDialog(new DialogHost(getContext(), editKey, editTag, progress, (key, value) -> {
            Registry.Param changed = Registry.get(key);
            EditRendererBean adjusted = adjustHost.getEditRendererBean().copy();
            set(adjusted, changed.field, changed.min + value / 100f * (changed.max - changed.min));
            adjustHost.setEditRendererBean(adjusted);
            adjustHost.refresh();
        }, applied));
    }

    /**
     * Reads the field the registry names; any name not listed reads hue.
     */
    private static float get(EditRendererBean bean, String field) {
        switch (field) {
            case "brightness": return bean.brightness;
            case "contrast": return bean.contrast;
            case "saturation": return bean.saturation;
            case "temperature": return bean.temperature;
            case "highlights": return bean.highlights;
            case "shadows": return bean.shadows;
            case "sharpen": return bean.sharpen;
            default: return bean.hue;
        }
    }

    /**
     * Writes the field the registry names; any name not listed writes hue.
     */
    private static void set(EditRendererBean bean, String field, float value) {
        switch (field) {
            case "brightness": bean.brightness = value; break;
            case "contrast": bean.contrast = value; break;
            case "saturation": bean.saturation = value; break;
            case "temperature": bean.temperature = value; break;
            case "highlights": bean.highlights = value; break;
            case "shadows": bean.shadows = value; break;
            case "sharpen": bean.sharpen = value; break;
            default: bean.hue = value; break;
        }
    }

    @Override
    public Context getEditorContext() {
        return getContext();
    }

    @Override
    public void showDialog(DialogHost dialog, int flags) {
        // At most one parameter dialog is shown: the earlier one is taken out of its parent first.
        if (paramDialog != null && paramDialog.getParent() != null) {
            ((ViewGroup) paramDialog.getParent()).removeView(paramDialog);
        }
        paramDialog = dialog;
        // With no panel container the dialog is still kept in paramDialog but not added.
        if (panelContent != null) {
            panelContent.addView(dialog);
        }
    }

    /** Renders {@code action} (none: the source as it is) over the background's source, then tells the requester. */
    public void sendRequest() {
        // The request and its listener are read before rendering, so later changes to the fields
        // do not affect this call.
        ActionHandler action = pendingRequest;
        Result result = pendingResult;
        render(action, ok -> {
            // previous moves to this action only on success, so a failed render leaves the slider
            // working on the older action.
            if (ok) {
                activeAction.previous = action;
            }
            if (result != null) {
                result.onResult(ok);
            }
        });
    }

    public void renderPreview(ActionHandler action) {
        render(action, null);
    }

    private void render(ActionHandler action, Result result) {
        Bitmap source = canvas.sourceBitmap;
        // Without a source bitmap nothing renders, and result, if any, hears false.
        if (source == null) {
            if (result != null) {
                result.onResult(false);
            }
            return;
        }
        // A copy, so adjustments changed while the task runs do not reach this render.
        EditRendererBean bean = canvas.getBackgroundEditRendererBean().copy();
        FilterPipeline pipeline = new FilterPipeline(source.getWidth(), source.getHeight());
        // A one-element array lets the background lambda hand the bitmap to the callback.
        Bitmap[] rendered = new Bitmap[1];
        BackgroundTask.run(() -> {
            // No action renders the source with no filter at intensity 1, applying only the
            // adjustments.
            rendered[0] = pipeline.render(getContext(), source, action == null ? null : action.filter,
                    action == null ? 1f : action.intensity, BlendMode.Normal, bean);
            return true;
        }, new BackgroundTask.Callback() {
            @Override
            public void onSuccess() {
                // Only a success records the pipeline and replaces the background; a failure
                // leaves the background as it was.
                lastRender = pipeline;
                canvas.setBgImageBitmap(rendered[0]);
                if (result != null) {
                    result.onResult(true);
                }
            }

            @Override
            public void onFailure() {
                if (result != null) {
                    result.onResult(false);
                }
            }
        });
    }

    // ---- background ----

    private void openBackground() {
        // A new panel on each open; the recent page is filled at once from the recent list.
        backgroundPanel = new BackgroundPanel(getContext());
        backgroundPanel.importButton.setOnClickListener(v -> backgroundCallback.onImportClicked());
        backgroundPanel.recentPage.setItems(recent);
        // A recent item already points at its picture, so it goes straight to the background
        // callbacks.
        backgroundPanel.recentPage.listener = (page, item, position) -> {
            backgroundCallback.onPageSelected(item, page);
            backgroundCallback.onItemClicked(item, 0, 14);
        };
        backgroundPanel.maskPage.listener = (page, item, position) -> {
            // The item id is parsed as the material id; the mask items below are built from
            // String.valueOf(material.id), so it parses.
            EffectSticker material = ChannelResolver.INSTANCE.getSticker(Integer.parseInt(item.getId()));
            // The callbacks get a new item pointing at the downloaded path, and only after the
            // download.
            download(material, () -> {
                editor.app.main.ui.resource.background.model.item.ActionHandler local =
                        new editor.app.main.ui.resource.background.model.item.ActionHandler(item.getId(), material.path);
                backgroundCallback.onPageSelected(local, page);
                backgroundCallback.onItemClicked(local, 0, 10);
            });
        };
        showPanel(backgroundPanel);
        backgroundCallback.onEditModeChanged(0);
        // A failed fetch leaves the mask page empty; setItems runs on the main thread.
        new Thread(() -> {
            List<editor.app.main.ui.resource.background.model.item.ActionHandler> items = new ArrayList<>();
            try {
                for (List<EffectSticker> group : ChannelResolver.INSTANCE.fetchFilters(4).values()) {
                    for (EffectSticker material : group) {
                        items.add(new editor.app.main.ui.resource.background.model.item.ActionHandler(String.valueOf(material.id), material.thumb));
                    }
                }
            } catch (Exception ignored) {
            }
            handler.post(() -> backgroundPanel.maskPage.setItems(items));
        }).start();
    }

    /** Adds a picture of the gallery as a sticker layer. */
    private void addPicture() {
        // The listener clears itself on its first call, so one pick is handled once; a null item,
        // meaning nothing picked, does nothing more.
        Tasks.setListener((status, position, item) -> {
            Tasks.setListener(null);
            if (item != null) {
                backgroundCallback.onItemClicked(item, 1, 13);
            }
        });
        Tasks.start(getContext());
    }

    public void replaceBackground(AdSettings2 settings, String path, String id) {
        // An undecodable path returns early and changes nothing, originalBackground included.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return;
        }
        originalBackground = false;
        canvas.setBgImageBitmap(bitmap);
        canvas.applyBackground();
        canvas.createBackgroundElement(id);
        backgroundSettings = settings;
    }

    @Override
    public boolean hasOriginalBackground() {
        return originalBackground;
    }

    @Override
    public void openImage(String path, int kind) {
        // The path serves as both picture and element id; settings are null and kind is not used.
        replaceBackground(null, path, path);
    }

    @Override
    public void addToRecent(editor.app.main.ui.resource.background.model.item.ActionHandler item) {
        // Removing and then inserting at index 0 moves an item already listed to the front instead
        // of listing it twice; equality is the item's equals.
        recent.remove(item);
        recent.add(0, item);
        if (backgroundPanel != null) {
            backgroundPanel.recentPage.setItems(recent);
        }
    }

    @Override
    public void setSelectedPath(String path) {
        selectedPath = path;
    }

    // ---- the masked copy ----

    /** Puts a copy of the photo, masked to the shape of the layer in hand (or a disc), over the canvas. */
    public void addOverlay() {
        Bitmap shape;
        // When the layer in hand is a picture sticker, its bitmap gives the shape.
        if (canvas.getHandingLayer() instanceof app.editor.core.photo.render.effects.EffectSticker) {
            shape = ((app.editor.core.photo.render.effects.EffectSticker) canvas.getHandingLayer()).bitmap;
        } else {
            // Otherwise a disc half the background's shorter side across, at least 1 px: a 1080 ×
            // 1920 background gives a 540 px disc.
            int side = Math.max(1, Math.min(canvas.background.getWidth(), canvas.background.getHeight()) / 2);
            shape = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The default paint is opaque black, so the disc is opaque and the corners stay
            // transparent.
            new Canvas(shape).drawCircle(side / 2f, side / 2f, side / 2f, paint);
        }
        app.ui.corner.editor.layer.overlay.MultiActionTouchHandler overlay = new app.ui.corner.editor.layer.overlay.MultiActionTouchHandler(
                canvas.background, new app.ui.corner.editor.element.LayerElement(), shape);
        // The overlay takes the background's matrix so it lines up with the photo.
        overlay.setMatrix(canvas.background.getMatrix());
        canvas.attachLayer(overlay);
    }

    // ---- save ----

    /** Renders the canvas into the works folder, then toasts how it went. */
    public void save() {
        // The selection is cleared before the canvas is rendered into the picture.
        canvas.clearSelection();
        // Rendered on the calling thread; only the file write runs in the background task.
        Bitmap picture = canvas.render();
        File dir = GridSpacingDecoration.getWorksDir(getContext());
        BackgroundTask.run(() -> {
            dir.mkdirs();
            // The file is named by the current time in milliseconds; the boolean from compress is
            // what the task returns, and ToastCallback reports the outcome.
            try (OutputStream out = new FileOutputStream(new File(dir, "sticker_" + System.currentTimeMillis() + ".png"))) {
                return picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }, new ToastCallback(this));
    }

    // ---- layer operations ----

    @Override
    public void onLayerDuplicated(BaseDrawable sticker) {
        // Duplication, removal, edits, reorders and the end of a group touch each save an undo
        // step; the other layer events save none.
        history.save();
    }

    @Override
    public void onLayerDeselected(BaseDrawable sticker) {
    }

    @Override
    public void onLayerSelected(BaseDrawable sticker) {
    }

    @Override
    public void onLayerLocked(BaseDrawable layer) {
    }

    @Override
    public void onLayerRemoved(BaseDrawable sticker) {
        history.save();
    }

    @Override
    public void onLayerScaled(BaseDrawable layer) {
    }

    @Override
    public void onLayerModeChanged(int flags, BaseDrawable selected) {
    }

    @Override
    public void onLayerCopied(BaseDrawable layer) {
    }

    @Override
    public void onLayerEdited(BaseDrawable layer) {
        history.save();
    }

    @Override
    public void onLayerMoved(BaseDrawable layer) {
    }

    @Override
    public void onLayerChanged(BaseDrawable layer) {
    }

    @Override
    public void onLayerCleared(BaseDrawable layer) {
    }

    @Override
    public void onLayerAdded(BaseDrawable layer) {
    }

    @Override
    public void onLayerHidden(BaseDrawable layer) {
    }

    @Override
    public void onLayersReordered() {
        history.save();
    }

    @Override
    public void onLayerRotated(BaseDrawable sticker) {
    }

    @Override
    public void onLayerBounds(BaseDrawable layer) {
    }

    @Override
    public void onReset() {
        // A reset drops every saved step.
        history.steps.clear();
    }

    /** The sticker icon of a sticker layer: the sticker panel. */
    @Override
    public void onAdSettings2Tap(BaseDrawable layer) {
        // tool(id) finds the menu's item, or builds one when the menu lacks it.
        openTool(tool(22013));
    }

    /** A tap on the watermark: it goes after a rewarded ad. */
    @Override
    public void onAppStringProviderTap(BaseDrawable layer) {
        // On reward the watermark is removed and the canvas redrawn; without a reward it stays.
        AdGateManager.INSTANCE.showRewardAd((ComponentActivity) getContext(), () -> {
            canvas.watermark = null;
            canvas.refresh();
            return null;
        }, () -> null);
    }

    /** The panel icon of a picture layer: the background panel. */
    @Override
    public void onBaseActivityTap(BaseDrawable layer) {
        openTool(tool(22026));
    }

    /** The panel icon of an effects sticker: the effects panel. */
    @Override
    public void onEffectStickerTap(BaseDrawable layer) {
        openTool(tool(22025));
    }

    @Override
    public void onGroupLayerTouchDown(BaseDrawable layer) {
        // The border is hidden while a group layer is touched and shown again on release, where a
        // step is also saved.
        canvas.setBorder(false);
    }

    @Override
    public void onGroupLayerTouchUp(BaseDrawable layer) {
        canvas.setBorder(true);
        history.save();
    }

    /**
     * Looks up the menu item by id; an id not in the menu gets a fresh MenuItem, so openTool still
     * runs for it.
     */
    private MenuItem tool(int id) {
        for (MenuItem item : toolItems) {
            if (item.id == id) {
                return item;
            }
        }
        return new MenuItem(id);
    }

    /** The tool menu's cells: each tool's icon over its title. */
    private final class ToolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return toolItems.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView cell = new TextView(parent.getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.WHITE);
            // Each cell is a fixed 64 dp wide and fills the list's height.
            cell.setLayoutParams(new RecyclerView.LayoutParams(DisplayUtils.dpToPx(64), ViewGroup.LayoutParams.MATCH_PARENT));
            return new ToolHolder(cell);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MenuItem item = toolItems.get(position);
            TextView cell = (TextView) holder.itemView;
            cell.setText(item.titleRes);
            // Bounds are set to 24 dp square because setCompoundDrawables uses the drawable's own
            // bounds; a null icon leaves the cell with text only.
            android.graphics.drawable.Drawable icon = getContext().getDrawable(item.iconRes);
            if (icon != null) {
                int size = DisplayUtils.dpToPx(24);
                icon.setBounds(0, 0, size, size);
            }
            cell.setCompoundDrawables(null, icon, null, null);
            // A tap opens the tool, which closes any panel already open.
            cell.setOnClickListener(v -> openTool(item));
        }
    }

    /**
     * Only wraps the cell; the adapter reads the view from itemView.
     */
    private static final class ToolHolder extends RecyclerView.ViewHolder {
        ToolHolder(View view) {
            super(view);
        }
    }
}
