/*
 * Pages through a shared list of fragments: page position i shows the fragment at index i, and the
 * page count is the list size.
 */
package app.ai.image.core.template;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.concurrent.CopyOnWriteArrayList;

public final class AdapterBinder extends FragmentStatePagerAdapter {
    /**
     * Kept by reference, not copied, so the caller's later edits to the list reach getItem and
     * getCount.
     */
    public final CopyOnWriteArrayList<Fragment> fragments;

    public AdapterBinder(CopyOnWriteArrayList<Fragment> copyOnWriteArrayList, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragments = copyOnWriteArrayList;
    }

    @Override
    public Fragment getItem(int i) {
        return this.fragments.get(i);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }
}
