package app.media.ui.feature.template;

import android.app.Activity;
import android.content.Context;

import app.ai.image.template.ImageTemplate;
import app.player.video.base.ui.share.ShareActivity;

/**
 * Asks for the photo of a chosen template: the photo-source dialog (album or camera). The picker hands
 * the photo back through {@link #onPhotoPicked}; the template screen then generates from it.
 */
public final class DialogHost {
    private static volatile ImageTemplate pendingTemplate;
    private static volatile String pendingPhoto;

    private DialogHost() {
    }

    /** Opens the photo-source dialog for the template of the strip key {@code templateKey}. */
    public static void show(Context context, String key, String templateKey) {
        pendingTemplate = ActionHandler.Companion.getInstance().find(templateKey);
        pendingPhoto = null;
        if (context instanceof Activity && pendingTemplate != null) {
            new ShareActivity((Activity) context).show();
        }
    }

    /** Whether a template waits for the user's photo (the pickers then hand it to {@link #onPhotoPicked}). */
    public static boolean isWaitingForPhoto() {
        return pendingTemplate != null && pendingPhoto == null;
    }

    /** The photo chosen in the album or taken with the camera for the template asked for last. */
    public static synchronized void onPhotoPicked(String path) {
        if (pendingTemplate != null) {
            pendingPhoto = path;
        }
    }

    /** The template whose photo has arrived, with the photo, once; null when none waits. */
    public static synchronized Request takeRequest() {
        if (pendingTemplate == null || pendingPhoto == null) {
            return null;
        }
        Request request = new Request(pendingTemplate, pendingPhoto);
        pendingTemplate = null;
        pendingPhoto = null;
        return request;
    }

    /** A template and the user's photo for it. */
    public static final class Request {
        public final ImageTemplate template;
        public final String photo;

        Request(ImageTemplate template, String photo) {
            this.template = template;
            this.photo = photo;
        }
    }
}
