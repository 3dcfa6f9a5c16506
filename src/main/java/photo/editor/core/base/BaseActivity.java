package photo.editor.core.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base page of the collage module: it shows the layout that {@link #getLayoutResId()} names.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getLayoutResId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
    }
}
