/*
 * Gives two string resource ids of the app's R class stable names for use outside that package.
 */
package app.events.queue;

import com.telsalix.cameraorpcts.R;

/**
 * Strings of the share sheet.
 */
public final class StringRes {
    public static final int error_msg_no_file_information = R.string.error_msg_no_file_information;
    public static final int store_more = R.string.store_more;

    private StringRes() {
    }
}
