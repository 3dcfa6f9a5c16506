/*
 * Serves a caller-supplied list of fragments as the editor's category pages, one page per entry in
 * list order. The list is kept as given, so any later change to it changes the pages.
 */
package photo.editor.app.common.edit;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The editor's category pages.
 */
public class CategoryPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public CategoryPagerAdapter(List<Fragment> fragments, FragmentManager manager) {
        // Only the page on screen is resumed; pages kept alive off screen stay started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
