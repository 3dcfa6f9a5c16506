package velvolor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/** Shows one web page of the app (privacy policy, user agreement, third-party list, feedback). */
public final class WebPageActivity extends AppCompatActivity {
    public static final String EXTRA_URL = "url";
    public static final AdSettings2 label = new AdSettings2();

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    public static final class AdSettings2 {
        public void onClick(Context context, String url) {
            context.startActivity(new Intent(context, WebPageActivity.class).putExtra(EXTRA_URL, url));
        }
    }
}
