package app.module.share.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Base page of the share module.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Colours the status bar with the colour resource {@code colorId}. */
    public void setStatusBarColor(int colorId) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorId));
    }
}
