package velvolor;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * The template categories' tabs: one tab a title, tagged with the title's hash code.
 */
public class TitleTabLayout extends TabLayout {
    public TitleTabLayout(Context context) {
        super(context);
    }

    public TitleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(List<String> titles) {
        removeAllTabs();
        if (titles == null) {
            return;
        }
        for (String title : titles) {
            addTab(newTab().setText(title).setTag(title.hashCode()));
        }
    }
}
