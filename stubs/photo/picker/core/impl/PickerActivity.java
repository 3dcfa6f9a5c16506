// Stand-in for the image picker SDK's picker screen: after the photos permission it lists the device's images
// from MediaStore, newest first, and hands the tapped one to the live listener of its PickerConfig.
package photo.picker.core.impl;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import photo.picker.core.api.config.PickerConfig;

public final class PickerActivity extends Activity {
    private static final String PERMISSION = Build.VERSION.SDK_INT >= 33
            ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    private static PickerConfig pending;

    private final List<String> paths = new ArrayList<>();
    private PickerConfig config;

    public static void start(Activity activity, PickerConfig config) {
        pending = config;
        activity.startActivity(new Intent(activity, PickerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = pending;
        if (config == null) {
            finish();
            return;
        }
        if (checkSelfPermission(PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            showImages();
        } else {
            requestPermissions(new String[]{PERMISSION}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        showImages();
    }

    private void showImages() {
        String[] columns = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
        List<String> names = new ArrayList<>();
        for (String path : paths) {
            names.add(new File(path).getName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> config.resultListener.onPickResult(this,
                Collections.singletonList(paths.get(position)), config.requestCode, false));
        setContentView(list);
        setTitle(config.title);
    }
}
