// Stand-in for androidx.databinding:viewbinding (not served): the one interface the bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
