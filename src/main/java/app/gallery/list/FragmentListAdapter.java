/*
 * Feeds a ViewPager2 from a list of fragment instances held by the adapter. The pager asks
 * getItemCount for the page count and createFragment for each page, both served from the same
 * list, which setFragments replaces wholesale.
 */
package app.gallery.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import common.text.core.codec.StringCodec;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentListAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public FragmentListAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(fragmentManager, StringCodec.decode(""));
        Intrinsics.checkNotNullParameter(lifecycle, StringCodec.decode(""));
    }

    @Override
    public Fragment createFragment(int i) {
        // Returns the stored instance for position i; any i outside 0 to size minus one throws an
        // IndexOutOfBoundsException.
        Object obj = this.fragments.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, StringCodec.decode(""));
        return (Fragment) obj;
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

    public final void setFragments(final ArrayList<Fragment> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, StringCodec.decode(""));
        // The argument's contents are copied into the adapter's own list, so later edits to the
        // argument are not seen. notifyDataSetChanged then makes the pager rebuild every page.
        this.fragments.clear();
        this.fragments.addAll(arrayList);
        notifyDataSetChanged();
    }
}
