package app.ui.preview.fragment;

/**
 * The host of the preview page: told when the user took the previewed feature.
 */
public interface PreviewController {
    void resolve();
}
