package app.core.AdSettings2.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base page of the collage feature: it shows the layout that {@link #getLayoutId()} names.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }
}
