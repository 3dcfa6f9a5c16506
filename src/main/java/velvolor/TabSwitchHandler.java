/*
 * Click callback for one tab view: when invoked with the clicked View, it moves the binding's
 * pager to the page at the stored index.
 */
package velvolor;

import android.view.View;

import app.camera.databinding.ActivityMainBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TabSwitchHandler extends Lambda implements Function1 {
    public final ActivityMainBinding binding;
    public final int index;

    public TabSwitchHandler(ActivityMainBinding activityMainBinding, int i) {
        super(1);
        this.binding = activityMainBinding;
        this.index = i;
    }

    @Override
    public Object invoke(Object obj) {
        onTabClick((View) obj);
        return Unit.INSTANCE;
    }

    public final void onTabClick(View view) {
        // Passing false jumps to the page without a smooth-scroll animation; the clicked view
        // itself is not used.
        this.binding.pagerContent.setCurrentItem(this.index, false);
    }
}
