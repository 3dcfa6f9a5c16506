package app.ai.image.template.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * Base dialog: it shows {@link #getLayoutId()}, dims what is behind by {@link #getDimAmount()}, and fills the
 * screen or wraps its content ({@link #isFullScreen()}).
 */
public abstract class BaseFragment extends DialogFragment {

    public abstract int getLayoutId();

    public abstract float getDimAmount();

    public abstract boolean isFullScreen();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setDimAmount(getDimAmount());
            int size = isFullScreen() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setLayout(size, size);
        }
    }
}
