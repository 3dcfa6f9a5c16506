/*
 * Shows a message through ToastHelper with the context from AppContextHolder, so callers need no
 * context of their own.
 */
package app.message.ui.base;

import common.core.base.ui.ToastHelper;
import lib.core.app.AppContextHolder;

/**
 * Shows a message to the user.
 */
public final class MessageHelper {
    private MessageHelper() {
    }

    public static void show(String message) {
        ToastHelper.show(AppContextHolder.getContext(), message);
    }
}
