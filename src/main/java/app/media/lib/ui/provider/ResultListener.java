package app.media.lib.ui.provider;

/**
 * What the camera picker tells back when it has a photo; the photo-source dialog takes no answer.
 */
public final class ResultListener {
}
