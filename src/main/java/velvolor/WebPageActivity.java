package velvolor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.web.engine.core.ui.BaseWebFragment;

/**
 * Shows one web page of the app (privacy policy, user agreement, third-party list, feedback) in a
 * {@link BaseWebFragment}: the configured web view with the browser client and the JS bridge.
 */
public final class WebPageActivity extends AppCompatActivity {
    public static final String EXTRA_URL = "url";
    public static final AdSettings2 label = new AdSettings2();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString(BaseWebFragment.ARG_URL, getIntent().getStringExtra(EXTRA_URL));
            BaseWebFragment page = new BaseWebFragment();
            page.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
        }
    }

    public static final class AdSettings2 {
        public void onClick(Context context, String url) {
            context.startActivity(new Intent(context, WebPageActivity.class).putExtra(EXTRA_URL, url));
        }
    }
}
