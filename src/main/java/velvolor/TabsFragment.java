/*
 * Hosts a two-page pager that is switched by tapping tab views rather than by swiping, and asks
 * for privacy consent until it has been accepted. onViewCreated wires everything in order: the
 * lazily built adapter receives the fragment list and is attached, swiping is turned off, each tab
 * gets a TabSwitchHandler holding its list position, and PageChangeCallback keeps tab selection in
 * step with the page. Tab views and fragments are matched purely by position. Companion.start
 * launches this class as an activity.
 */
package velvolor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import app.camera.ActionHandler;
import app.camera.CacheWriter;
import app.camera.ImageLoaderProvider;
import app.gallery.list.FragmentListAdapter;
import app.camera.databinding.ActivityMainBinding;
import app.registry.home.HomeFragment;
import app.registry.home.AdSettings2;

import common.ui.core.bar.StatusBarHelper;
import common.ui.core.view.ViewExtendKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class TabsFragment extends ActionHandler<ActivityMainBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Preferences file and boolean key recording acceptance of the consent prompt; a missing key
     * reads as false.
     */
    public static final String CONSENT_PREFS = "privacy_consent";
    public static final String CONSENT_AGREED = "agreed";
    public final Lazy adapterLazy = LazyKt.lazy(new PagerAdapterFactory());
    public final Lazy tabsLazy = LazyKt.lazy(new TabsFactory());
    /**
     * Page order: AdSettings2 is page 0 and HomeFragment page 1, matching llTabMain and llTabMine
     * in TabsFactory.
     */
    public final ArrayList<Fragment> fragments = CollectionsKt.arrayListOf(new Fragment[]{new AdSettings2(), new HomeFragment()});

    /**
     * Static accessors through which the inner classes reach the binding and the tab list.
     */
    public static final ViewBinding bindingOf(TabsFragment tabsFragment) {
        return tabsFragment.binding;
    }

    public static final ArrayList tabsOf(TabsFragment tabsFragment) {
        return tabsFragment.getTabs();
    }

    /**
     * The first call builds the list from the binding, so it must not happen before the binding
     * exists.
     */
    public final ArrayList<LinearLayoutCompat> getTabs() {
        return (ArrayList) this.tabsLazy.getValue();
    }

    @Override
    public ActivityMainBinding createBinding(LayoutInflater layoutInflater) {
        ActivityMainBinding inflate = ActivityMainBinding.inflate(layoutInflater);
        return inflate;
    }

    @Override
    public boolean isTabbed() {
        return true;
    }

    public final FragmentListAdapter getPagerAdapter() {
        return (FragmentListAdapter) this.adapterLazy.getValue();
    }

    @Override
    public void onViewCreated(ActivityMainBinding activityMainBinding, Bundle bundle) {
        StatusBarHelper.setTransparent(this);
        StatusBarHelper.setLightMode(this);
        // getPagerAdapter creates the adapter on its first call; the same instance is then
        // attached to the pager.
        getPagerAdapter().setFragments(this.fragments);
        activityMainBinding.pagerContent.setAdapter(getPagerAdapter());
        // With swiping off, page changes come from the tab click handlers.
        activityMainBinding.pagerContent.setUserInputEnabled(false);
        int i = 0;
        for (Object obj : getTabs()) {
            int i2 = i + 1;
            // This guard only trips if the counter wraps past Integer.MAX_VALUE, which two tabs
            // cannot reach.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) obj;
            // Each tab captures its position: llTabMain gets 0 and llTabMine gets 1, so tapping
            // llTabMine shows page 1.
            ViewExtendKt.bindClick$default(linearLayoutCompat, 0L, new TabSwitchHandler(activityMainBinding, i), 1, null);
            i = i2;
        }
        activityMainBinding.pagerContent.registerOnPageChangeCallback(new PageChangeCallback());
        ImageView imageView = activityMainBinding.imgCamera;
        ViewExtendKt.bindClick$default(imageView, 0L, new TabClickHandler(), 1, null);
        // The check repeats on every view creation until the first callback stores true; the
        // second callback closes the whole task with finishAffinity.
        SharedPreferences consent = getSharedPreferences(CONSENT_PREFS, MODE_PRIVATE);
        if (!consent.getBoolean(CONSENT_AGREED, false)) {
            new CacheWriter(this, () -> {
                consent.edit().putBoolean(CONSENT_AGREED, true).apply();
                return Unit.INSTANCE;
            }, () -> {
                finishAffinity();
                return Unit.INSTANCE;
            }).show();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context, Function1<? super Intent, Unit> intentConfig) {
            Intent intent = new Intent(context, TabsFragment.class);
            // A flag is added to the intent only when the context is not an Activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }
            // An optional hook lets the caller adjust the intent before launch; null skips it.
            if (intentConfig != null) {
                intentConfig.invoke(intent);
            }
            context.startActivity(intent);
        }
    }

    private final class TabClickHandler extends Lambda implements Function1 {
        public TabClickHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            onTabClick((View) obj);
            return Unit.INSTANCE;
        }

        public final void onTabClick(View view) {
            // Passes this instance both to withHost and to open on the shared ImageLoaderProvider
            // instance.
            ImageLoaderProvider.Companion.instance().withHost(TabsFragment.this).open(TabsFragment.this);
        }
    }

    private final class PagerAdapterFactory extends Lambda<FragmentListAdapter> implements Function0<FragmentListAdapter> {
        PagerAdapterFactory() {
            super(0);
        }

        @Override
        public final FragmentListAdapter invoke() {
            FragmentManager supportFragmentManager = TabsFragment.this.getSupportFragmentManager();
            Lifecycle lifecycle = TabsFragment.this.getLifecycle();
            // The adapter is tied to this class's fragment manager and lifecycle.
            return new FragmentListAdapter(supportFragmentManager, lifecycle);
        }
    }

    public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
        PageChangeCallback() {
        }

        @Override
        public void onPageSelected(int i) {
            super.onPageSelected(i);
            int i2 = 0;
            for (Object obj : TabsFragment.tabsOf(TabsFragment.this)) {
                int i3 = i2 + 1;
                if (i2 < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                ((LinearLayoutCompat) obj).setSelected(i2 == i);
                i2 = i3;
            }
        }
    }

    private final class TabsFactory extends Lambda<ArrayList<LinearLayoutCompat>> implements Function0<ArrayList<LinearLayoutCompat>> {
        TabsFactory() {
            super(0);
        }

        @Override
        public final ArrayList<LinearLayoutCompat> invoke() {
            // The order here sets the tab positions used by both the click handlers and the
            // selection updates.
            return CollectionsKt.arrayListOf(new LinearLayoutCompat[]{((ActivityMainBinding) TabsFragment.bindingOf(TabsFragment.this)).llTabMain, ((ActivityMainBinding) TabsFragment.bindingOf(TabsFragment.this)).llTabMine});
        }
    }
}
