/*
 * Shows template categories as tabs over a pager that cannot be swiped. onViewCreated wires the
 * reload listener and a tab listener. loadTemplates shows a loading state and starts a coroutine
 * on the lifecycle scope. That coroutine takes ActionHandler's cached template list, or fetches
 * one remotely when the cache is empty, and rebuilds tabTitles and fragments in matching order. It
 * then installs a new AdapterBinder and refreshes the first page. onCreate and restoreTab read a
 * stored status from CommonSharedPrefs: onCreate uses it to pick a prefix and expiry for
 * ActionHandler, and restoreTab uses it to pick a tab to open, then resets it to 0.
 */
package app.camera.ui.home.template.tab;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager.widget.ViewPager;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.filter.camera.lite.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import velvolor.ExceptionLayout;
import velvolor.NoScrollViewPager;
import velvolor.TitleTabLayout;

import app.ads.gate.core.page.AdLoaderParams;
import app.ads.gate.core.page.BasePage;
import app.ads.gate.AdGateManager;
import common.core.base.util.StringDecoder;
import app.camera.ui.home.template.ActionHandler;
import app.ai.image.core.template.AdapterBinder;
import app.camera.ui.home.template.BitmapLoader;
import app.camera.ui.home.template.dialog.GuideDialog;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CacheWriter extends AdLoaderParams implements ExceptionLayout.ReloadListener {

    /**
     * Category titles, one per page, so index i names page i in fragments and in the pager. Null
     * until the first load that returns data; each such load replaces the list.
     */
    public CopyOnWriteArrayList<String> tabTitles;
    /**
     * Pages built in the same loop as tabTitles, so the two lists keep the same size and order.
     */
    public CopyOnWriteArrayList<Fragment> fragments;
    /**
     * Adapter built anew on each successful load from fragments and the child fragment manager.
     */
    public AdapterBinder adapterBinder;
    /**
     * Index of the last tab that led to an ad request. It starts at 0, so selecting the first tab
     * never requests an ad on its own.
     */
    public int selectedIndex;

    static {
        // Decoded eagerly; the results are discarded.
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Static accessors that read or replace the fields of the given instance; the tab listener and
     * LoadTemplates reach the fields through them.
     */
    public static final CopyOnWriteArrayList<String> access$getTabTitles(CacheWriter cacheWriter) {
        return cacheWriter.tabTitles;
    }

    public static final AdapterBinder access$getAdapterBinder(CacheWriter cacheWriter) {
        return cacheWriter.adapterBinder;
    }

    public static final CopyOnWriteArrayList<Fragment> access$getFragments(CacheWriter cacheWriter) {
        return cacheWriter.fragments;
    }

    /**
     * Runs showDialogIfNeeded on the given instance; LoadTemplates calls it after a load that
     * returns data.
     */
    public static final void access$showDialog(CacheWriter cacheWriter) {
        cacheWriter.showDialogIfNeeded();
    }

    public static final void access$setTabTitles(CacheWriter cacheWriter, CopyOnWriteArrayList<String> copyOnWriteArrayList) {
        cacheWriter.tabTitles = copyOnWriteArrayList;
    }

    public static final void access$setFragments(CacheWriter cacheWriter, CopyOnWriteArrayList<Fragment> copyOnWriteArrayList) {
        cacheWriter.fragments = copyOnWriteArrayList;
    }

    public static final void access$setAdapterBinder(CacheWriter cacheWriter, AdapterBinder adapterBinder) {
        cacheWriter.adapterBinder = adapterBinder;
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final void setSelectedIndex(int index) {
        selectedIndex = index;
    }



    /**
     * Finds each view through getView(), which is already set when onViewCreated runs, and skips
     * any view that is missing.
     */
    public final void initViews(View view) {
        ExceptionLayout exceptionLayout = (ExceptionLayout) (getView() == null ? null : getView().findViewById(R.id.exception_layout));
        if (exceptionLayout != null) {
            // A reload tap on the error layout comes back through onReload, which restarts
            // loadTemplates.
            exceptionLayout.setReloadOnclickListener(this);
        }
        NoScrollViewPager viewPager=  (NoScrollViewPager) (getView() == null ? null : getView().findViewById(R.id.template_vp));
        if(viewPager!=null){
            // Swiping is off, so the page changes only through tab selection.
            viewPager.setNoScroll(true);
        }
        TabLayout tabLayout =  (TitleTabLayout) (getView() == null ? null : getView().findViewById(R.id.template_tab_layout));
        if (tabLayout != null) {
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Clears the shown flag first, so GuideCondition returns true once enabled is
                    // set below.
                    BasePage.INSTANCE.setShown(false);
                    CopyOnWriteArrayList<String> tabTitles = access$getTabTitles(CacheWriter.this);
                    if (tabTitles != null) {
                        CacheWriter tabUrlAdapter = CacheWriter.this;
                        // Each tab's tag is expected to hold an Integer equal to its title's
                        // hashCode. The loop takes the first title whose hash matches: a tab
                        // tagged with the hash of the second title selects index 1. With a null
                        // tag or no match, nothing happens.
                        int i = 0;
                        for (int length = tabTitles.size(); i < length; i++) {
                            String title = tabTitles.get(i);
                            Integer tabKey = tab == null ? null : (Integer) tab.getTag();
                            if (tabKey != null && title.hashCode() == tabKey.intValue()) {
                                ViewPager viewPager = (NoScrollViewPager) (tabUrlAdapter.getView() == null ? null : tabUrlAdapter.getView().findViewById(R.id.template_vp));

                                if (viewPager != null) {
                                    viewPager.setCurrentItem(i, true);
                                }

                                FragmentActivity activity = tabUrlAdapter.getActivity();
                                // An ad is requested only when an activity is attached and the
                                // index differs from the last recorded one. Without an activity
                                // the index is not recorded, so the next selection of that tab
                                // tries again.
                                if (activity != null&&i!=tabUrlAdapter.getSelectedIndex()) {
                                    BasePage.INSTANCE.setEnabled(true);
                                    // Passes GuideCondition as the condition, together with
                                    // ReloadAction and two no-op callbacks.
                                    AdGateManager.INSTANCE.showAd(activity, GuideCondition.INSTANCE,
                                            NoOpAction.INSTANCE,
                                            ReloadAction.INSTANCE,
                                            NoOpAction2.INSTANCE);
                                    tabUrlAdapter.setSelectedIndex(i);
                                }

                                CopyOnWriteArrayList<Fragment> fragments = access$getFragments(tabUrlAdapter);
                                // If no pages are loaded yet, the selection ends after moving the
                                // pager.
                                if (fragments == null) {
                                    return;
                                }
                                // The index comes from tabTitles, which is filled alongside
                                // fragments, so it is within range.
                                Fragment tmpNode = fragments.get(i);
                                if (tmpNode != null && (tmpNode instanceof TemplatePageFragment)) {
                                    ((TemplatePageFragment) tmpNode).refresh();
                                }

                                // Stops after the first matching title.
                                return;
                            }
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
    }


    /**
     * Every call starts a new coroutine on the fragment's lifecycle scope, which is cancelled when
     * that lifecycle is destroyed. onReload and onRetry both come here.
     */
    public final void loadTemplates() {
        ExceptionLayout exceptionLayout = (ExceptionLayout) (getView() == null ? null : getView().findViewById(R.id.exception_layout));
        if (exceptionLayout != null) {
            exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.LOADING);
        }

        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadTemplates(null));
    }

    /**
     * Chooses the prefix and expiry for ActionHandler from the stored status. Status 0, or any
     * value other than 1 and 2, keeps the first decoded prefix and the current time. Status 1 and
     * status 2 each choose their own prefix and read their own stored expiry. Example: status 2
     * with no stored expiry gives an expiry equal to the creation time.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String targetPrefix = StringDecoder.decode("");
        // Default expiry is the current time; it is used whenever no stored expiry exists.
        long defaultExpTime = System.currentTimeMillis();

        int targetStatus = CommonSharedPrefs.getInt(StringDecoder.decode(""),getContext(),StringDecoder.decode(""),0);
        switch (targetStatus) {
            case 1:
                targetPrefix = StringDecoder.decode("");
                defaultExpTime = CommonSharedPrefs.getLong(StringDecoder.decode(""),getContext(),StringDecoder.decode(""),defaultExpTime);
                break;
            case 2:
                targetPrefix = StringDecoder.decode("");
                defaultExpTime = CommonSharedPrefs.getLong(StringDecoder.decode(""),getContext(),StringDecoder.decode(""),defaultExpTime);
                break;
        }
        ActionHandler.INSTANCE.get().setTargetPrefix(targetPrefix);
        ActionHandler.INSTANCE.get().setExpTime(defaultExpTime);
    }


    /**
     * Shows GuideDialog under the child fragment manager and then calls markShown, but only when
     * isVip returns true. It runs after every load that returns data, so whether the dialog shows
     * again depends on isVip alone.
     */
    public final void showDialogIfNeeded() {
        if (ActionHandler.INSTANCE.get().isVip()){
            GuideDialog.Companion.newInstance().show(getChildFragmentManager(), StringDecoder.decode(""));
            ActionHandler.INSTANCE.get().markShown();
        }
    }

    /**
     * Runs on every resume, and status 0 means nothing is pending. Status 1 selects tab 0 and
     * status 2 selects tab 1; a selection that changes the tab goes through the listener from
     * initViews.
     */
    public final void restoreTab() {
        int targetStatus = CommonSharedPrefs.getInt(StringDecoder.decode(""),getContext(),StringDecoder.decode(""),0);
        if(targetStatus==0){
            return;
        }

        TabLayout tabLayout = (TitleTabLayout) (getView() == null ? null : getView().findViewById(R.id.template_tab_layout));
        if (tabLayout != null) {
            switch (targetStatus) {
                case 1:
                    tabLayout.selectTab(tabLayout.getTabAt(0));
                    break;
                case 2:
                    tabLayout.selectTab(tabLayout.getTabAt(1));
                    break;
            }
        }
        // Resets the status to 0 even when the tab layout is missing, so a stored status is
        // applied at most once.
        CommonSharedPrefs.putInt(StringDecoder.decode(""),getContext(),StringDecoder.decode(""),0);
    }


    @Override
    public void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        // The content layout comes from a resource class in a different package than the view ids.
        setContentLayout(com.telsalix.cameraorpcts.R.layout.u3);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() is already non-null at this point, so initViews can find its children.
        initViews(view);
        setUserVisible(true);
    }

    /**
     * Both retry paths restart the whole load from the loading state.
     */
    @Override
    public void onReload() {
        loadTemplates();
    }

    @Override
    public void onRetry() {
        loadTemplates();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies any pending tab choice each time the fragment resumes.
        restoreTab();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    /**
     * Coroutine body run as a state machine. On first entry label is 0. If the cached list is
     * empty, it sets label 1 and calls loadRemote; when that call suspends, invokeSuspend returns
     * and is re-entered later with label 1 and the fetched list as $result. Both branches then
     * make the same steps on the list.
     */
    private final class LoadTemplates extends SuspendLambda
            implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

        public int label;



        @Override
        public final Object invokeSuspend(Object $result) {
            Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ArrayList<BitmapLoader> list;
            switch (this.label) {
                case 0:
                    // Rethrows if the step before this one failed.
                    ResultKt.throwOnFailure($result);
                    list = (ArrayList) ActionHandler.INSTANCE.get().getTemplates();
                    if (list.isEmpty()) {
                        ActionHandler loadTemplates =ActionHandler.INSTANCE.get();
                        // Label is set before the call, so a resume after suspension lands in case
                        // 1.
                        this.label = 1;
                        Object obj = loadTemplates.loadRemote(true, this);
                        if (obj == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED;
                        }
                        // If loadRemote returns without suspending, case 0 carries on with its
                        // result directly.
                        list = (ArrayList) obj;
                    }


                    // The fragment may have been destroyed while waiting; stop without touching
                    // views.
                    if (isPageDestroyed()) {
                        return Unit.INSTANCE;
                    }
                    if (list.isEmpty()) {
                        // An empty list shows EMPTY when the network is up and NO_NETWORK
                        // otherwise. Both end the load, and the retry listeners can start it
                        // again.
                        if (isNetworkAvailable()) {
                            ExceptionLayout exceptionLayout = (ExceptionLayout) (getView() == null ? null : getView().findViewById(R.id.exception_layout));
                            if (exceptionLayout != null) {
                                exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.EMPTY);
                            }
                        } else {
                            ExceptionLayout exceptionLayout2 = (ExceptionLayout) (getView() == null ? null : getView().findViewById(R.id.exception_layout));
                            if (exceptionLayout2 != null) {
                                exceptionLayout2.setLayoutState(ExceptionLayout.LayoutState.NO_NETWORK);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                    ExceptionLayout exceptionLayout3 = (ExceptionLayout) (getView() == null ? null : getView().findViewById(R.id.exception_layout));
                    if (exceptionLayout3 != null) {
                        exceptionLayout3.setLayoutState(ExceptionLayout.LayoutState.CONTENT);
                    }
                    // Fresh lists replace the old ones, so a reload rebuilds the tabs instead of
                    // adding to them.
                    access$setTabTitles(CacheWriter.this, new CopyOnWriteArrayList<>());
                    access$setFragments(CacheWriter.this, new CopyOnWriteArrayList<>());
                    CacheWriter this$0 = CacheWriter.this;
                    int index=0;
                    for (Object item:list){
                        BitmapLoader category= (BitmapLoader) item;
                        // Zero-based page position: three categories give pages 0, 1 and 2.
                        int position= index++;
                        CopyOnWriteArrayList<String> titles = access$getTabTitles(this$0);
                        if (titles != null) {
                            titles.add(category.getTitle());
                        }
                        CopyOnWriteArrayList<Fragment> fragments = access$getFragments(this$0);
                        if (fragments != null) {
                            NoScrollViewPager factoryData=(NoScrollViewPager) (this$0.getView() == null ? null : this$0.getView().findViewById(R.id.template_vp));

                            // Each page comes from newFragment with its position, the pager's id
                            // as text, and arguments built from the category id and title. If the
                            // pager is missing, the id text is "null", because String.valueOf
                            // receives a null Integer.
                            fragments.add(this$0.newFragment(position,String.valueOf(factoryData==null?null:Integer.valueOf(factoryData.getId())),TemplatePageFragment.Companion.createArgs(category.getId(),category.getTitle())));
                        }
                    }

                    TitleTabLayout tabLayout = (TitleTabLayout) (CacheWriter.this.getView() == null ? null : CacheWriter.this.getView().findViewById(R.id.template_tab_layout));
                    if (tabLayout != null) {
                        // Hands the titles to the tab layout; the tab listener later matches tab
                        // tags against these same titles.
                        tabLayout.setTitle(access$getTabTitles(CacheWriter.this));
                    }
                    CacheWriter wTabSecondRef = CacheWriter.this;
                    CopyOnWriteArrayList<Fragment> pageFragments = access$getFragments(wTabSecondRef);

                    access$setAdapterBinder(wTabSecondRef, new AdapterBinder(pageFragments, CacheWriter.this.getChildFragmentManager()));
                    ViewPager viewPager = (NoScrollViewPager) (CacheWriter.this.getView() == null ? null : CacheWriter.this.getView().findViewById(R.id.template_vp));
                    if (viewPager != null) {
                        viewPager.setAdapter(access$getAdapterBinder(CacheWriter.this));
                    }
                    ViewPager viewPager2 = (NoScrollViewPager) (CacheWriter.this.getView() == null ? null : CacheWriter.this.getView().findViewById(R.id.template_vp));
                    if (viewPager2 != null) {
                        CacheWriter wTabSecondRef2 = CacheWriter.this;
                        // The offscreen limit equals the page count, so every page stays alive
                        // once created: four categories give a limit of 4.
                        viewPager2.setOffscreenPageLimit(access$getFragments(wTabSecondRef2).size());
                    }

                    if(!list.isEmpty()){
                        CacheWriter wTabSecondRef3 = CacheWriter.this;
                        CopyOnWriteArrayList<Fragment> fragments = access$getFragments(wTabSecondRef3);
                        if (fragments != null) {
                            // Refreshes page 0, the page shown right after the adapter is set.
                            Fragment tmpNode = fragments.get(0);
                            if (tmpNode != null && (tmpNode instanceof TemplatePageFragment)) {
                                ((TemplatePageFragment) tmpNode).refresh();
                            }
                        }
                    }
                    if(!list.isEmpty()){
                        access$showDialog(CacheWriter.this);
                    }
                    break;
                // Resumption after loadRemote suspended: $result holds the fetched list, and the
                // steps from case 0 repeat from the destroyed check on.
                case 1:
                    ResultKt.throwOnFailure($result);
                    list = (ArrayList) $result;
                    if (isPageDestroyed()) {
                        return Unit.INSTANCE;
                    }
                    if (list.isEmpty()) {
                        if (isNetworkAvailable()) {
                            ExceptionLayout exceptionLayout32 = (ExceptionLayout) (getView() == null ? null : getView().findViewById(R.id.exception_layout));
                            if (exceptionLayout32 != null) {
                                exceptionLayout32.setLayoutState(ExceptionLayout.LayoutState.EMPTY);
                            }
                        } else {
                            ExceptionLayout exceptionLayout22 = (ExceptionLayout) (getView() == null ? null : getView().findViewById(R.id.exception_layout));
                            if (exceptionLayout22 != null) {
                                exceptionLayout22.setLayoutState(ExceptionLayout.LayoutState.NO_NETWORK);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                    ExceptionLayout exceptionLayout33 = (ExceptionLayout) (getView() == null ? null : getView().findViewById(R.id.exception_layout));
                    if (exceptionLayout33 != null) {
                        exceptionLayout33.setLayoutState(ExceptionLayout.LayoutState.CONTENT);
                    }
                    access$setTabTitles(CacheWriter.this, new CopyOnWriteArrayList<>());
                    access$setFragments(CacheWriter.this, new CopyOnWriteArrayList<>());
                    CacheWriter this$02 = CacheWriter.this;
                    int index2=0;
                    for (Object item:list){
                        BitmapLoader category= (BitmapLoader) item;
                        int position= index2++;
                        CopyOnWriteArrayList<String> titles = access$getTabTitles(this$02);
                        if (titles != null) {
                            titles.add(category.getTitle());
                        }
                        CopyOnWriteArrayList<Fragment> fragments = access$getFragments(this$02);
                        if (fragments != null) {
                            NoScrollViewPager factoryData=(NoScrollViewPager) (this$02.getView() == null ? null : this$02.getView().findViewById(R.id.template_vp));

                            fragments.add(this$02.newFragment(position,String.valueOf(factoryData==null?null:Integer.valueOf(factoryData.getId())),TemplatePageFragment.Companion.createArgs(category.getId(),category.getTitle())));
                        }
                    }



                    TitleTabLayout tabLayout2 = (TitleTabLayout) (CacheWriter.this.getView() == null ? null : CacheWriter.this.getView().findViewById(R.id.template_tab_layout));
                    if (tabLayout2 != null) {
                        tabLayout2.setTitle(access$getTabTitles(CacheWriter.this));
                    }
                    CacheWriter wTabSecondRef2 = CacheWriter.this;
                    CopyOnWriteArrayList<Fragment> pageFragments2 = access$getFragments(wTabSecondRef2);

                    access$setAdapterBinder(wTabSecondRef2, new AdapterBinder(pageFragments2, CacheWriter.this.getChildFragmentManager()));
                    ViewPager viewPager3 = (NoScrollViewPager) (CacheWriter.this.getView() == null ? null : CacheWriter.this.getView().findViewById(R.id.template_vp));
                    if (viewPager3 != null) {
                        viewPager3.setAdapter(access$getAdapterBinder(CacheWriter.this));
                    }
                    ViewPager viewPager4 = (NoScrollViewPager) (CacheWriter.this.getView() == null ? null : CacheWriter.this.getView().findViewById(R.id.template_vp));
                    if (viewPager4 != null) {
                        CacheWriter wTabSecondRef3 = CacheWriter.this;
                        viewPager4.setOffscreenPageLimit(access$getFragments(wTabSecondRef3).size());
                    }
                    if(!list.isEmpty()){
                        CacheWriter wTabSecondRef4 = CacheWriter.this;
                        CopyOnWriteArrayList<Fragment> fragments = access$getFragments(wTabSecondRef4);
                        if (fragments != null) {
                            Fragment tmpNode = fragments.get(0);
                            if (tmpNode != null && (tmpNode instanceof TemplatePageFragment)) {
                                ((TemplatePageFragment) tmpNode).refresh();
                            }
                        }
                    }
                    if(!list.isEmpty()){
                        access$showDialog(CacheWriter.this);
                    }
                    break;
                default:
                    // Any other label is not a state this body can reach by its own steps.
                    throw new IllegalStateException(StringDecoder.decode(""));
            }
            return Unit.INSTANCE;
        }

        public LoadTemplates(Continuation continuation) {
            // Arity 2 matches the Function2 of scope and continuation.
            super(2, continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // Each launch gets a new instance, so label starts at 0.
            return (Continuation<Unit>) (Continuation) new LoadTemplates((Continuation) continuation);
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            // Starts the new instance with Unit as its first result.
            return ((LoadTemplates) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
