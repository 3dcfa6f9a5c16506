package app.module.share.common.ui;

import java.util.ArrayList;

import app.module.share.common.ui.model.AppInfo;

/**
 * The share sheet's presenter: it lists the apps that take what is shared and shares to the chosen one.
 */
public interface SharePresenter {

    /** Takes the files to share (null for none) and lists the apps that take them. */
    void loadFilePaths(ArrayList<String> paths);

    /** Shares to {@code app}, with {@code text}; {@code close} closes the sheet afterwards. */
    void share(AppInfo app, String text, boolean close);

    /** Offers every app that takes it, in the system's chooser; {@code close} closes the sheet. */
    void showAll(boolean close);
}
