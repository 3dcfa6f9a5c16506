package app.ui.main.feature.base.preview.main.presenter;

/**
 * The preview page's presenter: it keeps the page's route argument; its transform, close, stop and back hooks
 * have nothing to do (the page's analytics events are hidden).
 */
public final class AdSettings2 {
    public String argument = "";

    public void setArgument(String argument) {
        this.argument = argument;
    }

    public void transform(Object unused) {
    }

    public void close(Object unused) {
    }

    public void stop(Object unused) {
    }

    public void onBack(Object unused) {
    }
}
