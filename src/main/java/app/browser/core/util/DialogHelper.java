package app.browser.core.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.JsResult;

import app.browser.core.R;

/**
 * The dialogs a web page asks for: certificate errors and the page's own alert, confirm, prompt and
 * before-unload dialogs.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    /** The user's answer to a certificate error. */
    public interface SslDialogCallback {
        void onProceed();

        void onCancel();

        void onDeny();
    }

    /** Asks whether to go on to a page whose certificate is not trusted; backing out of the dialog denies. */
    public static void showSslErrorDialog(Activity activity, SslDialogCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.web_ssl_error)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onProceed())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onCancel())
                .setOnCancelListener(dialog -> callback.onDeny())
                .show();
    }

    /** Shows the page's message under its address; OK confirms, anything else cancels. */
    public static void showJsDialog(Activity activity, String url, String message, JsResult result) {
        new AlertDialog.Builder(activity)
                .setTitle(url)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> result.confirm())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> result.cancel())
                .setOnCancelListener(dialog -> result.cancel())
                .show();
    }

    /** Asks whether to leave the page; OK leaves, anything else stays. */
    public static void showBeforeUnloadDialog(Activity activity, String url, String message, JsResult result) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.web_leave_page)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> result.confirm())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> result.cancel())
                .setOnCancelListener(dialog -> result.cancel())
                .show();
    }
}
