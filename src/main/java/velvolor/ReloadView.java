package velvolor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The reload prompt of a menu that has nothing to show: a tap asks its listener to reload.
 */
public class ReloadView extends TextView {
    public interface ReloadListener {
        void onReload();
    }

    public ReloadListener reloadListener;

    public ReloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (reloadListener != null) {
                reloadListener.onReload();
            }
        });
    }

    public void setReloadOnclickListener(ReloadListener listener) {
        reloadListener = listener;
    }
}
