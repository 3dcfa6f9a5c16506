/*
 * Fills the about page from the shared ImageLoaderProvider: onCreate sets the label, title and
 * version texts, and the back view closes the page. The static label opener starts the page from
 * any context.
 */
package velvolor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telsalix.cameraorpcts.R;

import app.camera.ImageLoaderProvider;

/** The about page: the app's label, title and version from the host provider. */
public final class AboutActivity extends AppCompatActivity {
    public static final AdSettings2 label = new AdSettings2();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Companion.get() gives the provider; label, title and version are each asked of it with
        // this activity as the context.
        ImageLoaderProvider provider = ImageLoaderProvider.Companion.get();
        ((TextView) findViewById(R.id.about_label)).setText(provider.getLabel(this));
        ((TextView) findViewById(R.id.about_title)).setText(provider.getTitle(this));
        ((TextView) findViewById(R.id.about_version)).setText(provider.getVersion(this));
        findViewById(R.id.about_back).setOnClickListener(v -> finish());
    }

    public static final class AdSettings2 {
        /**
         * The intent names this page only and carries no extras, since the page reads everything
         * from the provider.
         */
        public void onClick(Context context) {
            context.startActivity(new Intent(context, AboutActivity.class));
        }
    }
}
