package photo.editor.app.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the editor's screens: the layout of {@link #getLayoutId()}, then {@link #setupChildViews()}.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setupChildViews();
    }

    /** Sets up the views after the layout is in place. */
    public void setupChildViews() {
    }

    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }
}
