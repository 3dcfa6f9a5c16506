package velvolor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the editor's category pages.
 */
public class CategoryViewPager extends ViewPager {
    public CategoryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
