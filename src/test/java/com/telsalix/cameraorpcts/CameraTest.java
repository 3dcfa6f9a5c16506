/*
 * Tests the camera feature at two levels: whole screens built by Robolectric, and the camera
 * controller driven directly on its own handler thread. The screens are reached from the home tabs
 * and the works grid. Before every test, a back camera with id 0 is registered, camera and
 * location permissions are granted, and the privacy consent is stored. Screen tests follow started
 * intents off the application's queue, while controller tests step the simulated clock and idle
 * the controller's looper to check timing and focus-area mapping. The last test checks which
 * camera implementation the loader picks with and without camera2 characteristics.
 */
package com.telsalix.cameraorpcts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.HandlerThread;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;

import app.camera.preview.CameraActivity;
import app.camera.preview.CameraController;
import app.core.base.impl.camera.impl.BitmapLoader;
import app.core.base.impl.camera.impl.Camera2Impl;
import app.core.base.impl.camera.impl.EffectSticker;
import app.weather.data.manager.AdSettings2;
import com.core.base.app.StringDecoder;
import lib.media.core.base.layout.GridSpacingDecoration;
import velvolor.GridActivity;
import velvolor.TabsFragment;

/** The camera screen from its entries, and the camera controller's rules. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void addCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION);
        // commit, unlike apply, writes synchronously, so the consent is stored before any activity
        // is built.
        app.getSharedPreferences("privacy_consent", Context.MODE_PRIVATE).edit().putBoolean("agreed", true).commit();
    }

    /**
     * Each call removes one intent, so consecutive calls see starts in the order they happened; it
     * returns null when nothing was started.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static void tap(View root, int id) {
        // The clock moves a second before each click and the main looper runs after it, so taps
        // are spaced in time and the click's posted work is done before any assertion.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void everyCameraEntryOpensTheCameraScreen() {
        TabsFragment main = Robolectric.buildActivity(TabsFragment.class).setup().get();
        ShadowLooper.idleMainLooper();
        View root = main.getWindow().getDecorView();
        tap(root, R.id.img_camera);
        // Each tap is checked right away, so every entry point is matched with its own started
        // intent.
        assertEquals(CameraActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(root, R.id.img_liji_create);
        assertEquals(CameraActivity.class.getName(), nextStarted().getComponent().getClassName());

        GridActivity works = Robolectric.buildActivity(GridActivity.class).setup().get();
        tap(works.getWindow().getDecorView(), R.id.iv_make);
        assertEquals(CameraActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void cameraScreenPreviewsFocusesLightsAndSavesThePhotoToTheWorks() {
        CameraActivity screen = Robolectric.buildActivity(CameraActivity.class).setup().get();
        TextureView preview = screen.findViewById(R.id.camera_preview);
        // Robolectric never creates a TextureView's surface, so the test hands one to the screen's
        // listener by hand.
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 480, 640);
        Camera camera = screen.controller.camera;
        assertNotNull(camera);
        assertTrue(shadowOf(camera).isPreviewing());
        // Work queued on the controller's thread runs first, then the main looper runs and
        // receives what that thread posts back; only then is capture expected to be enabled.
        shadowOf(screen.controller.handler.getLooper()).idle();
        ShadowLooper.idleMainLooper();
        View capture = screen.findViewById(R.id.camera_capture);
        assertTrue("ready to capture", capture.isEnabled());

        View torch = screen.findViewById(R.id.camera_torch);
        torch.performClick();
        assertTrue(torch.isSelected());
        assertTrue(screen.controller.torch);

        capture.performClick();
        // Focus succeeds here, and the single works file and the move to the works grid are
        // checked only after it.
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        ShadowLooper.idleMainLooper();
        File[] works = GridSpacingDecoration.getWorksDir(app).listFiles();
        assertEquals(1, works.length);
        assertEquals(GridActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cameraScreenShowsTheWeatherOfTheCurrentCity() throws Exception {
        // Clears the static instance so this test does not reuse one kept from an earlier test in
        // the same JVM.
        AdSettings2.sInstance = null;
        Location tokyo = new Location(LocationManager.GPS_PROVIDER);
        tokyo.setLatitude(35.68);
        tokyo.setLongitude(139.76);
        tokyo.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, tokyo);
        CameraActivity screen = Robolectric.buildActivity(CameraActivity.class).setup().get();
        TextView weather = screen.findViewById(R.id.camera_weather);
        // Polls for up to 300 rounds of 10 ms, about three seconds of real time, because the text
        // arrives later than setup; if the assertion fails, its message shows the actual text.
        for (int i = 0; i < 300 && weather.getText().length() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(weather.getText().toString(), weather.getText().toString().startsWith("Tokyo "));
    }

    private static final class Capture implements StringDecoder.PictureListener {
        int pictures;

        @Override
        public void onPictureTaken(byte[] data) {
            // Counts deliveries so the timing test can tell whether a picture was taken; the bytes
            // are ignored.
            pictures++;
        }

        @Override
        public void onCaptureStart() {
        }
    }

    @Test
    public void captureWaitsForFocusAtMostOnePointThreeSeconds() {
        HandlerThread thread = new HandlerThread("test");
        thread.start();
        CameraController controller = new CameraController(thread);
        controller.openCamera(0);
        Capture listener = new Capture();
        controller.takePicture(listener);
        ShadowLooper cameraLooper = shadowOf(thread.getLooper());
        // No autofocus callback is ever invoked, so only the timeout can release the capture.
        // There is no picture at 1200 ms and one by 1400 ms, which puts the limit between them,
        // consistent with 1.3 s.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1200));
        cameraLooper.idle();
        assertEquals("still focusing", 0, listener.pictures);
        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        cameraLooper.idle();
        assertEquals("taken without focus", 1, listener.pictures);
        assertFalse(controller.capturePending);
        thread.quit();
    }

    @Test
    public void tapAtTheCentreFocusesOnTheDriverCentre() {
        HandlerThread thread = new HandlerThread("test");
        thread.start();
        CameraController controller = new CameraController(thread);
        controller.openCamera(0);
        Rect view = new Rect(0, 0, 1000, 2000);
        // A tap at (500, 1000) is the centre of a 1000 by 2000 view. Camera focus areas run from
        // -1000 to 1000 on both axes, so the centre maps to about (0, 0), with a tolerance of 2
        // for rounding.
        controller.setTapArea(500, 1000, view, view);
        Rect area = controller.calculateFocusArea(1000, 2000);
        assertEquals(0, area.centerX(), 2);
        assertEquals(0, area.centerY(), 2);
        thread.quit();
    }

    @Test
    public void camera2BelowItsLegacyLevelFallsBackToTheLegacyDevice() throws Exception {
        // With no camera2 characteristics registered, the loader returns a device that is not a
        // Camera2Impl.
        EffectSticker legacy = BitmapLoader.create(0);
        assertFalse(legacy instanceof Camera2Impl);
        legacy.release();

        CameraCharacteristics full = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(full).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        // Once camera "0" reports the FULL hardware level, the same call returns a Camera2Impl.
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", full);
        EffectSticker camera2 = BitmapLoader.create(0);
        assertTrue(camera2 instanceof Camera2Impl);
        camera2.release();
    }
}
