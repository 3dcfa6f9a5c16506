/*
 * Presenter for an album result page that lists share targets, optionally mixes feed ad entries
 * into the list, and copies the source image into a save location. toggleResult reads the stored
 * page style. For the feed style it builds an ItemCatalog over the host's RecyclerView and starts
 * a load, and filterItems then places an ad entry at the catalog's default page size. Share clicks
 * pass through onItemClick or onLoadRequested, which throttle, record the action, share through
 * ShareHelper and report stats. handleResult either copies the file at once or first loads an
 * interstitial whose close triggers the copy; after that, needsReload and savedPath make getLabel
 * return the saved copy. itemCatalog, pageState and page are shared across these paths, and
 * release tears them down.
 */
package app.ui.album.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

import com.telsalix.cameraorpcts.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import velvolor.AdsHost;

import app.camera.core.base.DisplayUtils;
import app.camera.core.base.mvp.HostView;
import app.camera.core.base.mvp.presenter.BasePresenter;
import app.camera.core.common.AdSettings2Helper;
import common.core.base.util.StringDecoder;
import app.camera.core.ui.ads.AdConfig;
import app.camera.core.ui.ads.AdHelper;
import app.camera.core.ui.ads.AdReporter;
import app.camera.core.ui.ads.InterstitialAd;
import app.camera.core.ui.ads.ItemCatalog;
import app.camera.core.ui.ads.model.AdData;
import app.camera.core.ui.ads.type.AdStyle;
import app.camera.core.ui.album.PageStyle;
import app.camera.core.ui.album.page.AlbumPagePresenter;
import app.camera.core.ui.album.state.PageState;
import app.camera.core.ui.album.view.ListPage;
import app.camera.core.ui.config.album.AlbumConfig;
import app.camera.core.ui.list.item.ListItem;
import app.camera.core.ui.platform.AppContextHolder;
import app.camera.core.ui.remote.config.manager.ConfigManager;
import app.camera.core.ui.setting.SettingsStore;
import app.camera.core.ui.share.ShareHelper;
import app.camera.core.ui.share.adapter.ShareAdapter;
import app.camera.core.ui.share.model.AlbumItem;
import app.camera.core.ui.stat.StatReporter;
import app.camera.core.ui.util.AlbumRepository;
import app.settings.ClickThrottle;
import app.camera.core.ui.util.EventHub;
import app.camera.core.ui.util.FileUtils;
import app.common.core.base.mvp.BasePage;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import lib.ad.core.request.ChannelResolver;
import lib.ad.core.reward.listener.AdError;
import org.greenrobot.eventbus.Subscribe;

/**
 * Presenter of the album page: share targets, ad feed and saving of the current image.
 */
public final class AlbumPageFragment extends BasePresenter
        implements AlbumPagePresenter, ShareAdapter.OnItemClickListener, EventHub.Subscriber {
    /**
     * Set to true just before refreshAlbum runs, from handleResult and from the interstitial close
     * callback. Once true, getLabel returns savedPath (or an empty string) instead of the host
     * label, and shouldHideAd returns true.
     */
    public boolean needsReload;
    /**
     * Set only through setPaths. getLabel falls back to it when the host gives no label, and it is
     * the first element of the event posted after a successful save.
     */
    public String sourcePath;
    /**
     * Created only by createItemCatalog. Every use null-checks it, so before creation pause,
     * resume, scroll forwarding and filterItems leave everything as it is.
     */
    public ItemCatalog itemCatalog;
    /**
     * Holds the height from computeHeight, stored by toggleResult and returned by getProgress.
     * setProgress(int) does not write it.
     */
    public float progress;
    /**
     * Elapsed-realtime stamp taken in onResume. If onResume never ran it stays 0, and
     * reportStayDuration then reports the whole time since boot.
     */
    public long lastResumeMillis;
    /**
     * Created lazily in showErrorMessage and reused on later calls; onTitleChanged forwards titles
     * to it only once it exists.
     */
    public InterstitialAd interstitial;
    /**
     * Name of the file that refreshAlbum copies; null is treated as an empty string there.
     */
    public String sourceName;
    /**
     * Written only after a copy succeeds, so it stays null if every copy has failed.
     */
    public String savedPath;
    /**
     * Read and written only through the static accessors used by the load work.
     */
    public long startTimeMillis;
    /**
     * Page metadata from setPage. Its tag, category, subtitle and related fields feed the stat
     * reports, and each read tolerates null.
     */
    public BasePage page;
    /**
     * Starts from the remote album config and can be overridden by setAdAvailable.
     */
    public boolean isAdAvailable;
    /**
     * Set to null by release, after which hasPendingLoad returns false and onItemClick skips
     * showing it.
     */
    public PageState pageState;

    public AlbumPageFragment() {
        // A missing album config means ads start off. Registration with EventHub here is paired
        // with the unregister call in release.
        AlbumConfig config = ConfigManager.INSTANCE.getAlbumConfig();
        isAdAvailable = config == null ? false : config.adEnabled;
        pageState = new PageState();
        EventHub.register(this);
    }

    // Accessors used by the load coroutine and the callbacks below.
    public static final long access$getStartTimeMillis$p(AlbumPageFragment fragment) {
        return fragment.startTimeMillis;
    }

    /**
     * Returns the same list instance that filterItems changed in place, not a copy.
     */
    public static final List access$filterItems(AlbumPageFragment fragment, List list) {
        fragment.filterItems(list);
        return list;
    }

    public static final void access$refreshAlbum(AlbumPageFragment fragment) {
        fragment.refreshAlbum();
    }

    public static final void access$setNeedsReload$p(AlbumPageFragment fragment, boolean value) {
        fragment.needsReload = value;
    }

    public static final ItemCatalog access$getItemCatalog$p(AlbumPageFragment fragment) {
        return fragment.itemCatalog;
    }

    public static final void access$setStartTimeMillis$p(AlbumPageFragment fragment, long value) {
        fragment.startTimeMillis = value;
    }

    /**
     * Bit 0 of mask set means force was omitted, so false is used; toggleResult passes mask 1 and
     * so runs runLoad(false). The marker is ignored.
     */
    public static void runLoad$default(AlbumPageFragment fragment, boolean force, int mask, Object marker) {
        fragment.runLoad((mask & 1) != 0 ? false : force);
    }

    public static void showAd$default(AlbumPageFragment fragment, AlbumItem item, String pageId, int mask,
            Object marker) {
        // Bit 0 of mask replaces item with null and bit 1 replaces pageId with null;
        // onLoadRequested passes 3, so both arrive as null.
        fragment.showAd((mask & 1) != 0 ? null : item, (mask & 2) != 0 ? null : pageId);
    }

    /**
     * Pauses the ad catalog while the page is hidden; onResume resumes it and restarts the stay
     * timer.
     */
    public void onPause() {
        ItemCatalog catalog = itemCatalog;
        if (catalog != null) {
            catalog.pause();
        }
    }

    public void onResume() {
        lastResumeMillis = SystemClock.elapsedRealtime();
        ItemCatalog catalog = itemCatalog;
        if (catalog != null) {
            catalog.resume();
        }
    }

    @Override
    public void release() {
        super.release();
        ItemCatalog catalog = itemCatalog;
        if (catalog != null) {
            catalog.releaseResources();
        }
        PageState state = pageState;
        if (state != null) {
            state.reset();
        }
        pageState = null;
        EventHub.unregister(this);
        AppContextHolder.instance().clearAll();
    }

    /**
     * Shares item through ShareHelper, passing getLabel(true) as a single-element list. It does
     * nothing without a host context, and any Exception thrown while sharing is swallowed, so the
     * caller carries on.
     */
    public final void showAd(AlbumItem item, String pageId) {
        try {
            HostView host = getHost();
            Context context = host == null ? null : host.getContext();
            if (context == null) {
                return;
            }
            ShareHelper.share(context, item, pageId, null,
                    CollectionsKt.listOf(getLabel(true)), false);
        } catch (Exception e) {
        }
    }

    /**
     * The click is reported before the host check, so it is counted even when the host context is
     * not an Activity and the dialog is never shown.
     */
    public void showTipDialog() {
        String event = StringDecoder.decode("");
        String key = StringDecoder.decode("");
        String value = StringDecoder.decode("");
        StatReporter.reportClick$default(event, null, null, key, value, 6, null);

        HostView host = getHost();
        Context context = host == null ? null : host.getContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null) {
            return;
        }

        BasePage currentPage = page;
        String subtitle = currentPage == null ? null : currentPage.subtitle;
        BasePage currentPage1 = page;
        String category = currentPage1 != null ? currentPage1.category : null;
        AdsHost.AdSettings2.show$default(AdsHost.isAdAvailable, activity, 1021, StringDecoder.decode(""),
                subtitle, StringDecoder.decode(""), null, category, 32, null);
    }

    /**
     * A progress report whose event depends on adRequested always comes first. Then one of three
     * paths runs: with the helper enabled the image is copied at once in reload mode; otherwise,
     * when an ad was requested, an interstitial is loaded and the copy waits for its close;
     * otherwise the host list is cleared and a show event is reported.
     */
    public void handleResult(boolean adRequested, String message) {
        String eventName = adRequested ? StringDecoder.decode("") : StringDecoder.decode("");
        ListPage listPage = null;
        AlbumPagePresenter.DefaultImpls.showProgressDialog$default(this, eventName, null, 2, null);
        if (AdSettings2Helper.isEnabled()) {
            needsReload = true;
            refreshAlbum();
        } else if (adRequested) {
            showErrorMessage(message);
        } else {
            HostView host = getHost();
            if (host instanceof ListPage) {
                listPage = (ListPage) host;
            }
            if (listPage != null) {
                listPage.clearItems();
            }
            StatReporter.reportShow$default(StringDecoder.decode(""), null, null, StringDecoder.decode(""), 6, null);
        }
    }

    /**
     * Builds a fresh list: an extra leading entry when hasPendingLoad is true, then every
     * repository item. Example: 3 repository items with a pending load give 4 entries, the extra
     * one first. A null or empty repository gives just the extra entry or an empty list. The title
     * is null when there is no host context.
     */
    public List<AlbumItem> buildItems() {
        Collection<AlbumItem> items = AlbumRepository.getInstance().getItems();
        ArrayList<AlbumItem> visible = new ArrayList<>();
        if (hasPendingLoad()) {
            AlbumItem item = new AlbumItem();
            HostView host = getHost();
            String label = null;
            if (host != null) {
                Context context = host.getContext();
                if (context != null) {
                    label = context.getString(R.string.anp);
                }
            }
            item.setTitle(label);
            item.setIcon(R.drawable.am0);
            item.setEnabled(true);
            visible.add(item);
        }
        boolean isEmpty = items == null || items.isEmpty();
        if (!isEmpty) {
            visible.addAll(items);
        }
        return visible;
    }

    @Override
    public void onItemClick(AlbumItem item) {
        HostView host = getHost();
        Context context = host == null ? null : host.getContext();
        if (context == null) {
            return;
        }
        if (!ClickThrottle.check()) {
            return;
        }
        if (Intrinsics.areEqual(item == null ? null : Boolean.valueOf(item.isAdAvailable()), Boolean.TRUE)) {
            AlbumPagePresenter.DefaultImpls.showProgressDialog$default(this, StringDecoder.decode(""), null, 2, null);
            PageState state = pageState;
            if (state != null) {
                state.show(context, getLabel(true));
            }
            return;
        }
        // The normal share path runs in this order: record action 78, share, report the action
        // with the item label, then report the share with the page fields when a page is set.
        AdHelper.recordAction(context, 78);
        System.currentTimeMillis();
        showAd(item, "");
        showProgressDialog(StringDecoder.decode(""), item == null ? null : item.getLabel());
        BasePage currentPage = page;
        if (currentPage != null) {
            String title = currentPage.title;
            String subtitle = currentPage.subtitle;
            String name = currentPage.name;
            String startTime = currentPage.startTime;
            String pageSourcePath = currentPage.sourcePath;
            String cachePath = currentPage.cachePath;
            String label = item != null ? item.getLabel() : null;
            StatReporter.reportShare(StringDecoder.decode(""),
                    subtitle, title, name, StringDecoder.decode(""), pageSourcePath, cachePath,
                    StringDecoder.decode(""), label, startTime);
        }
    }

    public void setAdAvailable(boolean available) {
        isAdAvailable = available;
    }

    /**
     * Asks the page state whether its entry should show for the default label; returns false once
     * release has dropped the state.
     */
    public boolean hasPendingLoad() {
        PageState state = pageState;
        return state != null
                ? state.shouldShow(AlbumPagePresenter.DefaultImpls.getLabel$default(this, false, 1, null))
                : false;
    }

    public float getProgress() {
        return progress;
    }

    public boolean isAdAvailable() {
        return isAdAvailable;
    }

    /**
     * Rewrites the repository's items while iterating them. Removals go through the iterator of
     * the list the repository returned, so they apply to that list, and titles and icons are set
     * on the shared item objects.
     */
    public List<AlbumItem> getVisibleItemsForAd() {
        ArrayList<AlbumItem> items = AlbumRepository.getInstance().getItems();
        ArrayList<AlbumItem> visible = new ArrayList<>();
        if (items != null) {
            Iterator<AlbumItem> iterator = items.iterator();
            while (iterator.hasNext()) {
                AlbumItem item = iterator.next();
                // Items with the first label: a match on the first subtitle is removed, a match on
                // the second subtitle gets the atr title and ao3 icon, and any other subtitle gets
                // the ato title and am5 icon.
                boolean matched = Intrinsics.areEqual(StringDecoder.decode(""), item.getLabel());
                String label = null;
                if (matched) {
                    if (Intrinsics.areEqual(StringDecoder.decode(""), item.getSubtitle())) {
                        iterator.remove();
                        continue;
                    }
                    if (Intrinsics.areEqual(StringDecoder.decode(""), item.getSubtitle())) {
                        HostView host = getHost();
                        if (host != null) {
                            Context context = host.getContext();
                            if (context != null) {
                                label = context.getString(R.string.atr);
                            }
                        }
                        item.setTitle(label);
                        item.setIcon(R.drawable.ao3);
                        continue;
                    }
                    HostView host = getHost();
                    if (host != null) {
                        Context context = host.getContext();
                        if (context != null) {
                            label = context.getString(R.string.ato);
                        }
                    }
                    item.setTitle(label);
                    item.setIcon(R.drawable.am5);
                    continue;
                }
                // Items with the second label get the aet title and am4 icon; items with any other
                // label pass through unchanged.
                if (Intrinsics.areEqual(StringDecoder.decode(""), item.getLabel())) {
                    HostView host = getHost();
                    if (host != null) {
                        Context context = host.getContext();
                        if (context != null) {
                            label = context.getString(R.string.aet);
                        }
                    }
                    item.setTitle(label);
                    item.setIcon(R.drawable.am4);
                }
            }
        }
        // The emptiness check runs after removals, so a list emptied by them yields an empty
        // result.
        boolean isEmpty = items == null || items.isEmpty();
        if (!isEmpty) {
            visible.addAll(items);
        }
        return visible;
    }

    /**
     * True when ads are available or once the page has switched to reload mode.
     */
    public boolean shouldHideAd() {
        return isAdAvailable() || needsReload;
    }

    public void onTitleChanged(String title) {
        InterstitialAd ad = interstitial;
        if (ad != null) {
            ad.setMessage(title);
        }
    }

    public final void createItemCatalog() {
        // Needs a host context and a ListPage host with a RecyclerView; otherwise it returns and
        // itemCatalog keeps its earlier value.
        HostView host = getHost();
        String tag = null;
        Context context = host == null ? null : host.getContext();
        if (context == null) {
            return;
        }
        HostView host1 = getHost();
        ListPage listPage = host1 instanceof ListPage ? (ListPage) host1 : null;
        RecyclerView recyclerView = listPage == null ? null : listPage.getRecyclerView();
        if (recyclerView == null) {
            return;
        }
        BasePage currentPage = page;
        if (currentPage != null) {
            tag = currentPage.tag;
        }
        ItemCatalog catalog = new ItemCatalog(context, 60, AdStyle.CARD, 61, AdStyle.LIST,
                tag == null ? "" : tag, new ItemCatalog.Callback() {
            @Override
            public void onItemLoaded(int position, AdData data) {
                // Each callback looks up the host again at call time, so inserts go to the current
                // ListPage or are dropped if the host is not one.
                HostView currentHost = AlbumPageFragment.this.getHost();
                ListPage target = currentHost instanceof ListPage ? (ListPage) currentHost : null;
                if (target != null) {
                    target.insertItem(new ListItem(768, data), position, 2);
                }
            }

            @Override
            public void onItemChanged(int position, AdData data, boolean insert) {
                HostView currentHost = AlbumPageFragment.this.getHost();
                ListPage target = currentHost instanceof ListPage ? (ListPage) currentHost : null;
                if (target != null) {
                    target.insertItem(new ListItem(768, data), position, 1);
                }
            }
        }, recyclerView);
        // The catalog is enabled before it is stored in the field.
        catalog.setEnabled(true);
        Unit unit = Unit.INSTANCE;
        itemCatalog = catalog;
    }

    /**
     * Launches the load work with force; onReloadRequested passes true and toggleResult passes
     * false.
     */
    public final void runLoad(boolean force) {
        launchWork(new AlbumPageFragment$2(force, this, null));
    }

    /**
     * Screen height minus the pt dimension minus 204dp, minus two thirds of 109dp for any style
     * except NONE or 20dp for NONE. Example for NONE, with a 1920px screen, pt at 48px and dp2px
     * doubling: 1920 - 48 - 408 - 40 = 1424. It returns 0 without a host context.
     */
    public final float computeHeight(PageStyle style) {
        HostView host = getHost();
        Context context = host == null ? null : host.getContext();
        if (context == null) {
            return 0.0F;
        }
        return context.getResources().getDisplayMetrics().heightPixels
                - context.getResources().getDimensionPixelSize(R.dimen.pt)
                - DisplayUtils.dp2px(context, 204.0F) - (style != PageStyle.NONE
                ? DisplayUtils.dp2px(context, 109.0F) / 3 * 2
                : DisplayUtils.dp2px(context, 20.0F));
    }

    /** Inserts the feed ad entry at the catalog's position when an ad is ready. */
    public final List<ListItem> filterItems(List<ListItem> items) {
        // When ads are disabled everywhere, the list is returned untouched and the catalog is not
        // hidden or reset.
        if (AdConfig.getInstance().isAdDisabled()) {
            return items;
        }
        // Existing ad slots are hidden and the scroll is reset before deciding on a new insert.
        ItemCatalog catalog = itemCatalog;
        if (catalog != null) {
            catalog.hideAll();
        }
        ItemCatalog catalog1 = itemCatalog;
        if (catalog1 != null) {
            catalog1.setScroll(0);
        }
        ItemCatalog catalog2 = itemCatalog;
        Integer defaultSize = catalog2 == null ? null : catalog2.getDefaultPageSize();
        // Without a catalog there is no default size, so the list is returned unchanged.
        if (defaultSize == null) {
            return items;
        }
        int limit = defaultSize;
        ItemCatalog catalog3 = itemCatalog;
        // Inserts only when an ad is ready and the list is longer than the limit. Example: limit 5
        // with 8 items puts the ad at index 5, giving 9 entries; exactly 5 items get no ad. The
        // passed list is changed in place, so it must be mutable.
        if (Intrinsics.areEqual(catalog3 == null ? null : Boolean.valueOf(catalog3.isAdReady()), Boolean.TRUE)
                && items.size() > limit) {
            ItemCatalog catalog4 = itemCatalog;
            ChannelResolver channel = catalog4 == null ? null : catalog4.getChannel();
            // Falls back to a new resolver on the app context when the catalog has no channel.
            ChannelResolver resolver = channel == null
                    ? new ChannelResolver(lib.core.app.AppContextHolder.getContext(), null) : channel;
            AdData data = new AdData(60, resolver);
            items.add(limit, new ListItem(768, data));
        }
        return items;
    }

    /**
     * Forwards the scroll value to the catalog only; the progress field is left unchanged.
     */
    public void setProgress(int progress) {
        ItemCatalog catalog = itemCatalog;
        if (catalog != null) {
            catalog.onScrolled(progress);
        }
    }

    /** Copies the current image into the gallery and notifies the media scanner. */
    public final void refreshAlbum() {
        HostView host = getHost();
        ListPage listPage = null;
        Context context = host == null ? null : host.getContext();
        if (context == null) {
            return;
        }
        // A null source name becomes an empty string, so the copy is still attempted and its
        // result decides the saved mark.
        String source = sourceName;
        if (source == null) {
            source = "";
        }
        // The name passed to buildSavePath depends on whether the source ends with a given suffix.
        String dstPath = FileUtils.buildSavePath(context,
                StringDecoder.decode(!StringsKt.endsWith(source,
                        StringDecoder.decode(""), false) ? "" : ""));
        try {
            boolean success = FileUtils.copyFile(context, source, dstPath);
            // On success, savedPath is recorded first, then the media scan broadcast for the new
            // file is sent and an event carrying the source and destination paths is posted. The
            // host is told the result whether the copy succeeded or not.
            if (success) {
                savedPath = dstPath;
                context.sendBroadcast(new Intent(StringDecoder.decode(""), Uri.fromFile(new File(dstPath))));
                EventHub.post(new EventHub.Event<>(4, new String[]{sourcePath, dstPath}));
            }
            HostView host1 = getHost();
            ListPage target = host1 instanceof ListPage ? (ListPage) host1 : null;
            if (target != null) {
                target.markSaved(success);
            }
        } catch (Exception e) {
            HostView host1 = getHost();
            if (host1 instanceof ListPage) {
                listPage = (ListPage) host1;
            }
            if (listPage != null) {
                listPage.markSaved(false);
            }
        }
    }

    /**
     * Progress is shown before the context check and the interstitial load, and each of the three
     * callbacks dismisses it.
     */
    public void showErrorMessage(String message) {
        HostView host = getHost();
        if (host != null) {
            host.showProgress();
        }
        HostView host1 = getHost();
        Context context = host1 == null ? null : host1.getContext();
        if (context == null) {
            return;
        }
        InterstitialAd ad = interstitial;
        if (ad == null) {
            ad = new InterstitialAd();
        }
        interstitial = ad;
        ad.load(context, new InterstitialAd.Callback() {
            @Override
            public void onClosed() {
                HostView currentHost = AlbumPageFragment.this.getHost();
                if (currentHost != null) {
                    currentHost.dismissProgress();
                }
                // Closing the ad switches to reload mode and then copies the image, so getLabel
                // returns the saved path afterward.
                AlbumPageFragment.access$setNeedsReload$p(AlbumPageFragment.this, true);
                AlbumPageFragment.access$refreshAlbum(AlbumPageFragment.this);
            }

            @Override
            public void onError(AdError error) {
                HostView currentHost = AlbumPageFragment.this.getHost();
                if (currentHost != null) {
                    currentHost.dismissProgress();
                }
                HostView currentHost1 = AlbumPageFragment.this.getHost();
                ListPage listPage = null;
                Context hostContext = currentHost1 == null ? null : currentHost1.getContext();
                // The load-error toast is shown only when the host still has a context and is a
                // ListPage.
                if (hostContext == null) {
                    return;
                }
                HostView currentHost2 = AlbumPageFragment.this.getHost();
                if (currentHost2 instanceof ListPage) {
                    listPage = (ListPage) currentHost2;
                }
                if (listPage != null) {
                    listPage.showToast(hostContext.getString(R.string.aaq), true);
                }
            }

            @Override
            public void onFailed() {
                HostView currentHost = AlbumPageFragment.this.getHost();
                if (currentHost != null) {
                    currentHost.dismissProgress();
                }
            }
        });
        // The title and message are set on the ad after load has been called.
        ad.setTitle(StringDecoder.decode(""), message);
    }

    /** Reports how long the page has been shown since the last resume. */
    public void reportStayDuration() {
        StatReporter.reportPage$default(StringDecoder.decode(""),
                null, null, null, null, null, SystemClock.elapsedRealtime() - lastResumeMillis, null, null, null,
                null, null, 4030, null);
    }

    @Override
    public void onLoadRequested() {
        HostView host = getHost();
        Context context = host == null ? null : host.getContext();
        if (context == null) {
            return;
        }
        if (!ClickThrottle.check()) {
            return;
        }
        AdHelper.recordAction(context, 78);
        showProgressDialog(StringDecoder.decode(""), StringDecoder.decode(""));
        BasePage currentPage = page;
        if (currentPage != null) {
            String title = currentPage.title;
            String subtitle = currentPage.subtitle;
            String name = currentPage.name;
            String startTime = currentPage.startTime;
            String pageSourcePath = currentPage.sourcePath;
            String cachePath = currentPage.cachePath;
            StatReporter.reportShare(StringDecoder.decode(""),
                    subtitle, title, name, StringDecoder.decode(""), pageSourcePath, cachePath,
                    StringDecoder.decode(""), StringDecoder.decode(""), startTime);
        }
        showAd$default(this, null, null, 3, null);
    }

    /**
     * Maps the stored index straight onto PageStyle. An index outside the enum's range throws
     * ArrayIndexOutOfBoundsException.
     */
    public PageStyle getHostView() {
        int index = SettingsStore.getPageStyleIndex();
        return PageStyle.values()[index];
    }

    public void toggleResult() {
        PageStyle style = getHostView();
        String descriptionLabel;
        // Only the feed style builds the catalog and launches the load, with the catalog created
        // first. Banner reports two ad events, and other styles set no description.
        switch (style) {
            case FEED:
                descriptionLabel = StringDecoder.decode("");
                createItemCatalog();
                runLoad$default(this, false, 1, null);
                break;
            case BANNER:
                descriptionLabel = StringDecoder.decode("");
                AdReporter.report(StringDecoder.decode(""));
                AdReporter.report(StringDecoder.decode(""));
                break;
            default:
                descriptionLabel = null;
                break;
        }
        BasePage currentPage = page;
        String tag = currentPage == null ? null : currentPage.tag;
        BasePage currentPage1 = page;
        String category = currentPage1 == null ? null : currentPage1.category;
        BasePage currentPage2 = page;
        String subtitle = currentPage2 == null ? null : currentPage2.subtitle;
        StatReporter.reportPage$default(StringDecoder.decode(""),
                tag, category, null, subtitle, descriptionLabel, null, null, null, null, null, null, 4040, null);
        // The computed height is stored before the list is replaced by a single 1792-typed
        // placeholder item without a payload.
        progress = computeHeight(style);
        HostView host = getHost();
        ListPage listPage = host instanceof ListPage ? (ListPage) host : null;
        if (listPage != null) {
            listPage.setItems(CollectionsKt.listOf(new ListItem(1792, null)), false);
        }
    }

    public void onReloadRequested() {
        runLoad(true);
    }

    @Override
    public void showProgressDialog(String event, String label) {
        PageStyle style = getHostView();
        String styleName;
        switch (style) {
            case FEED:
                styleName = StringDecoder.decode("");
                break;
            case BANNER:
                styleName = StringDecoder.decode("");
                break;
            default:
                styleName = null;
                break;
        }
        BasePage currentPage = page;
        String tag = currentPage == null ? null : currentPage.tag;
        BasePage currentPage1 = page;
        String category = currentPage1 == null ? null : currentPage1.category;
        BasePage currentPage2 = page;
        String subtitle = currentPage2 != null ? currentPage2.subtitle : null;
        String hiddenState = StringDecoder.decode(shouldHideAd() ? "" : "");
        StatReporter.reportAction$default(StringDecoder.decode(""),
                tag, event, category, null, null, styleName, subtitle, null, hiddenState, null, label,
                null, null, null, null, null, 128304, null);
    }

    public void setPage(BasePage page) {
        this.page = page;
    }

    @Override
    public String getLabel(boolean removeProfile) {
        // Uses the host list label if present, then sourcePath, then an empty string. In reload
        // mode that result is ignored and savedPath is returned, or an empty string when no copy
        // has succeeded.
        HostView host = getHost();
        String label = null;
        ListPage listPage = host instanceof ListPage ? (ListPage) host : null;
        if (listPage != null) {
            label = listPage.getLabel();
        }
        String empty = "";
        if (label == null) {
            label = sourcePath;
            if (label == null) {
                label = "";
            }
        }
        if (needsReload) {
            String saved = savedPath;
            return saved != null ? saved : empty;
        }
        return label;
    }

    public void setPaths(String sourcePath, String sourceName) {
        this.sourcePath = sourcePath;
        this.sourceName = sourceName;
    }

    /**
     * Receives EventHub events on the main thread; the body is empty, so they have no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventHub.Event<?> event) {}

    public void onItemSelected() {}
}
