package app.camera.preview;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.HandlerThread;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.core.base.app.StringDecoder;
import com.telsalix.cameraorpcts.R;
import com.weathersdk.IWeatherCallBack;
import com.weathersdk.ServerException;
import com.weathersdk.weather.domain.model.BasicModel;
import com.weathersdk.weather.domain.model.city.CityInfo;
import com.weathersdk.weather.domain.model.weather.WeatherResultBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.core.base.impl.camera.impl.BitmapLoader;
import app.core.base.impl.camera.impl.CameraSize;
import app.core.base.impl.camera.impl.EffectSticker;
import app.media.ui.feature.template.DialogHost;
import app.weather.data.manager.AdSettings2;
import lib.media.core.base.layout.GridSpacingDecoration;
import velvolor.GridActivity;

/**
 * The camera screen: the preview of the back camera on a TextureView, tap to focus, torch and capture. The
 * camera device layer picks the device (Camera2, else the legacy camera) and its preview size; the
 * {@link CameraController} drives the preview and the capture. A photo goes to the app's works. The weather
 * of the current city shows on top once the location permission is answered.
 */
public final class CameraActivity extends AppCompatActivity
        implements TextureView.SurfaceTextureListener, StringDecoder.AdSettings2, StringDecoder.PictureListener {
    public static final int CAMERA_ID = 0;
    private static final int REQUEST_PERMISSIONS = 1;

    public CameraController controller;
    private HandlerThread thread;
    private SurfaceTexture surface;
    private View capture;
    private View torch;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CameraActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        thread = new HandlerThread("camera");
        thread.start();
        controller = new CameraController(thread);
        controller.setListener(this);
        TextureView preview = findViewById(R.id.camera_preview);
        preview.setSurfaceTextureListener(this);
        preview.setOnTouchListener(this::onPreviewTouch);
        torch = findViewById(R.id.camera_torch);
        torch.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            controller.setTorch(v.isSelected());
        });
        capture = findViewById(R.id.camera_capture);
        capture.setEnabled(false);
        capture.setOnClickListener(v -> controller.takePicture(this));
        if (!granted(Manifest.permission.CAMERA) || !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_PERMISSIONS);
        } else {
            loadWeather();
        }
    }

    /** Loads the weather of the current city (by location, else by the network's place) and shows it. */
    private void loadWeather() {
        TextView text = findViewById(R.id.camera_weather);
        AdSettings2 weather = AdSettings2.getInstance();
        weather.initDao(this);
        CityInfo city = new CityInfo();
        weather.loadWeatherWithLocation(this, city, new IWeatherCallBack.IWeatherInfo() {
            @Override
            public void onSuccess(WeatherResultBean result) {
                text.setText(getString(R.string.camera_weather, result.getCityName(), result.getTemperature(),
                        result.getCondition()));
                weather.saveResult(CameraActivity.this, result, city);
            }

            @Override
            public void onFailure(ServerException e) {
            }
        }, new BasicModel(), true);
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        openCamera();
        loadWeather();
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        controller.release();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        AdSettings2.getInstance().release(this);
        thread.quitSafely();
        super.onDestroy();
    }

    /** Opens the camera once the preview surface is there and the camera may be used. */
    private void openCamera() {
        if (surface == null || controller.camera != null || !granted(Manifest.permission.CAMERA)) {
            return;
        }
        EffectSticker device = BitmapLoader.create(CAMERA_ID);
        List<CameraSize> sizes = device.getSupportedPreviewSizes2();
        device.release();
        controller.openCamera(CAMERA_ID);
        Camera.Parameters parameters = controller.getParameters();
        if (parameters != null && sizes != null && !sizes.isEmpty()) {
            parameters.setPreviewSize(sizes.get(0).getWidth(), sizes.get(0).getHeight());
            controller.applyParameters(parameters);
        }
        controller.setPreviewTexture(surface);
        controller.setDisplayOrientation(controller.getCameraOrientation(displayDegrees(), CAMERA_ID));
        controller.startPreview();
    }

    private int displayDegrees() {
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    private boolean onPreviewTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Rect bounds = new Rect(0, 0, view.getWidth(), view.getHeight());
            controller.setTapArea((int) event.getX(), (int) event.getY(), bounds, bounds);
            view.performClick();
        }
        return true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        this.surface = surface;
        openCamera();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        this.surface = null;
        controller.release();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onReady() {
        runOnUiThread(() -> capture.setEnabled(true));
    }

    @Override
    public void onFocus() {
        controller.focus();
    }

    @Override
    public void onCaptureStart() {
        runOnUiThread(() -> capture.setEnabled(false));
    }

    /** Saves the photo into the works folder, then hands it to the template that waits for it, or shows the works. */
    @Override
    public void onPictureTaken(byte[] data) {
        File dir = GridSpacingDecoration.getWorksDir(this);
        dir.mkdirs();
        File photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(data);
        } catch (IOException e) {
            runOnUiThread(() -> capture.setEnabled(true));
            return;
        }
        runOnUiThread(() -> {
            if (DialogHost.isWaitingForPhoto()) {
                DialogHost.onPhotoPicked(photo.getPath());
            } else {
                GridActivity.companion.startActivity(this);
            }
            finish();
        });
    }
}
