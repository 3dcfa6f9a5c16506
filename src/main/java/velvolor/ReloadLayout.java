package velvolor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The reload prompt of the frame menu when it has nothing to show: a tap asks its listener to reload.
 */
public class ReloadLayout extends TextView {
    public interface OnReloadListener {
        void onReloadClick();
    }

    public OnReloadListener reloadListener;

    public ReloadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (reloadListener != null) {
                reloadListener.onReloadClick();
            }
        });
    }

    public void setReloadOnclickListener(OnReloadListener listener) {
        reloadListener = listener;
    }
}
