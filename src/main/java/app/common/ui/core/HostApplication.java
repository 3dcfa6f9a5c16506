package app.common.ui.core;

import android.app.Application;

/**
 * The app's Application type that the app-start set-up hands to the SDKs; the Application extends it.
 */
public abstract class HostApplication extends Application {
}
