/*
 * Runs the app under Robolectric from its launcher activity, then clicks the views named in the
 * taps system property, one after another. Every screen goes through the same steps in order:
 * build the activity through setup, hand its TextureViews a surface, let simulated time pass in
 * settle, then record the top window as printed lines and a PNG. The top window is a showing
 * dialog if there is one, else the activity. After each click, the next started intent decides
 * whether the walk moves to a new activity or records the same one again. The screen counter ties
 * the printed titles to the file names.
 */
package com.telsalix.cameraorpcts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric from its launcher, as Android would, and walks it by taps:
 * {@code mvn -B test -Dtest=AppStart -Dtaps=tvTry,vip_close,btn_agree,ll_tab_mine}. Each screen's visible texts
 * and view ids are printed, and a PNG of each is written into {@code target/screens/}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * show pre-increments this, so the first screen is 1 and its file is named like 1-Name.png.
     */
    private int screen;

    @Test
    public void start() throws Exception {
        // the device: a back camera, and a user who grants the camera and location permissions
        android.hardware.Camera.CameraInfo camera = new android.hardware.Camera.CameraInfo();
        // The facing field stays at its default 0, which is the value of CAMERA_FACING_BACK.
        camera.orientation = 90;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, camera);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first launcher match; if there is none, get(0) throws and the run fails here.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Activity activity = open(launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name));
        // When the property is unset, the default splits into one empty entry, which the loop
        // skips, so only the launch screen is recorded.
        String taps = System.getProperty("taps", "");
        for (String tap : taps.split(",")) {
            if (tap.isEmpty()) continue;
            View root = topRoot(activity);
            View target = root.findViewById(activity.getResources().getIdentifier(tap, "id", activity.getPackageName()));
            System.out.println("== tap " + tap + (target == null ? ": no such view on this screen" : ""));
            // A name that is not on the top window ends the whole walk rather than tapping later
            // names on the wrong screen.
            if (target == null) break;
            target.performClick();
            settle();
            // Pops one intent off the application's queue of started activities; null means the
            // click stayed on this activity, perhaps under a new dialog.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                activity = open(next);
            } else {
                show(activity);
            }
        }
    }

    private Activity open(Intent intent) throws Exception {
        // The activity is built from its class, so the component must name an Activity subclass;
        // asSubclass throws otherwise.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        giveSurfaces(activity.getWindow().getDecorView());
        // Surfaces are handed over only after setup, when the view tree exists; settle then gives
        // the work they start its two seconds before the screenshot.
        settle();
        show(activity);
        return activity;
    }

    /** The display hands each TextureView its surface. */
    private static void giveSurfaces(View view) {
        // A TextureView without a listener is not fed a surface and is not a group, so it is
        // skipped.
        if (view instanceof android.view.TextureView && ((android.view.TextureView) view).getSurfaceTextureListener() != null) {
            ((android.view.TextureView) view).getSurfaceTextureListener()
                    .onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 480, 640);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                giveSurfaces(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Two seconds pass; every looper runs what is due and background work gets a moment. */
    private static void settle() throws InterruptedException {
        // Four 500 ms steps make up the two seconds; stepping lets a delayed message that posts
        // another delayed message still run within the window.
        for (int i = 0; i < 4; i++) {
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(500));
            for (android.os.Looper looper : ShadowLooper.getAllLoopers()) {
                shadowOf(looper).idle();
            }
            // This adds about 200 ms of real time in all, for threads that simulated time does not
            // drive.
            Thread.sleep(50);
        }
    }

    private static View topRoot(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    private void show(Activity activity) throws Exception {
        View root = topRoot(activity);
        System.out.println("== screen " + (++screen) + ": " + activity.getClass().getName()
                + (root == activity.getWindow().getDecorView() ? "" : " (dialog)") + (activity.isFinishing() ? " (finishing)" : ""));
        print(root, activity);
        File dir = new File("target/screens");
        dir.mkdirs();
        // createBitmap rejects a zero size, so a root that was never laid out gives a 1 by 1 image
        // instead of an exception.
        int width = Math.max(1, root.getWidth());
        int height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot " + file);
    }

    private static void print(View view, Activity activity) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Only ids whose top byte is 0x7f, the app package's resource ids, get a name; other ids
        // print none.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? activity.getResources().getResourceEntryName(view.getId()) : null;
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        // Views with neither an app id nor text are not printed, but their children are still
        // visited; an invisible view cuts off its whole subtree above.
        if (id != null || (text != null && !text.isEmpty())) {
            System.out.println("   " + view.getClass().getSimpleName() + (id == null ? "" : " #" + id)
                    + (text == null || text.isEmpty() ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), activity);
            }
        }
    }
}
