// Stand-in for the exported web view library's web view: a plain WebView.
package org.tercel.libexportedwebview.webview;

import android.content.Context;
import android.webkit.WebView;

public class TercelWebView extends WebView {
    public TercelWebView(Context context) {
        super(context);
    }
}
