package app.ui;

/**
 * The screen that an ad loader shows its ad for.
 */
public interface DialogHost {
}
