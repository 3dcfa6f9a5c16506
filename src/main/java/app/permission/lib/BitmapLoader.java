package app.permission.lib;

import java.util.List;

/**
 * Hears the answer to a permission request.
 */
public interface BitmapLoader {

    /** {@code permissions} were refused; {@code doNotAskAgain} when the system will not ask again. */
    void onDenied(List<String> permissions, boolean doNotAskAgain);

    /** {@code permissions} were granted; {@code all} when every one asked for was. */
    void onGranted(List<String> permissions, boolean all);
}
