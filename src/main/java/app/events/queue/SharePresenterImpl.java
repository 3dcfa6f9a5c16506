/*
 * Drives the share sheet. The view is an EventSink that is also used as the Context and Activity.
 * loadFilePaths gives it the apps whose activities match the current intent kind, and share or
 * showAll then send the content. showText, showFiles and setBatchMode should come before
 * loadFilePaths, because baseIntent reads textMode, imageUri, batchMode and paths to choose the
 * action and MIME type. sendIntent reuses that choice, so the listed apps match the intent they
 * receive.
 */
package app.events.queue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import app.camera.core.ui.share.ShareHelper;
import app.module.share.common.ui.SharePresenter;
import app.module.share.common.ui.model.AppInfo;

/**
 * The share sheet's presenter: it lists the apps that take ACTION_SEND of the shared files (images) or text,
 * and sends them to the chosen app.
 */
public final class SharePresenterImpl implements SharePresenter {
    private final EventSink view;
    private boolean batchMode;
    private boolean textMode;
    private String text;
    private Uri imageUri;
    private ArrayList<String> paths = new ArrayList<>();

    public SharePresenterImpl(EventSink view) {
        this.view = view;
        // The presenter hands itself to the view here, so the view holds it from construction on.
        view.setPresenter(this);
    }

    /** Several files go out in one ACTION_SEND_MULTIPLE. */
    public void setBatchMode(boolean batchMode) {
        this.batchMode = batchMode;
    }

    /** Shares {@code text} alone. */
    public void showText(String text) {
        this.textMode = true;
        this.text = text;
    }

    /** Shares files; {@code imageUri}, when given, goes out as it is. */
    public void showFiles(boolean showAnimation, Uri imageUri) {
        this.textMode = false;
        this.imageUri = imageUri;
    }

    @Override
    public void loadFilePaths(ArrayList<String> paths) {
        // Null becomes an empty list, so baseIntent and sendIntent can call size() and isEmpty()
        // without a null check.
        this.paths = paths == null ? new ArrayList<>() : paths;
        PackageManager pm = context().getPackageManager();
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(baseIntent(), 0)) {
            apps.add(new AppInfo(info.activityInfo.packageName, info.activityInfo.name,
                    String.valueOf(info.loadLabel(pm))));
        }
        view.push(apps);
    }

    @Override
    public void share(AppInfo app, String text, boolean close) {
        Intent intent = sendIntent(text).setComponent(new ComponentName(app.getPackageName(), app.getActivityName()));
        context().startActivity(intent);
        // With close set, the sheet ends by finishing the view, which is cast to Activity.
        if (close) {
            ((Activity) view).finish();
        }
    }

    @Override
    public void showAll(boolean close) {
        context().startActivity(Intent.createChooser(sendIntent(text), null));
        if (close) {
            ((Activity) view).finish();
        }
    }

    private Context context() {
        return (Context) view;
    }

    /** The kind of intent the listed apps take. */
    private Intent baseIntent() {
        // For example, batchMode with three paths and no imageUri gives ACTION_SEND_MULTIPLE. One
        // path, or batchMode false, gives ACTION_SEND.
        boolean several = !textMode && imageUri == null && batchMode && paths.size() > 1;
        return new Intent(several ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND)
                .setType(textMode ? "text/plain" : "image/*");
    }

    private Intent sendIntent(String text) {
        if (textMode) {
            // A null argument falls back to the text stored by showText.
            return ShareHelper.sendIntent(context(), null, text != null ? text : this.text);
        }
        if (imageUri != null) {
            return baseIntent().putExtra(Intent.EXTRA_STREAM, imageUri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // Outside batch mode only the first path is sent, matching the single-file ACTION_SEND.
        // subList is a view over paths, not a copy.
        List<String> files = batchMode || paths.isEmpty() ? paths : paths.subList(0, 1);
        return ShareHelper.sendIntent(context(), files, text);
    }
}
