package velvolor;

import android.app.Activity;
import android.os.Bundle;

import lib.media.core.base.common.BitmapLoader;

/**
 * The editor's entry for a photo from the album: it opens the photo picker and the editor (feature 10004) and
 * closes. Its extras are hidden keys that collapse into one empty value, so it reads none.
 */
public final class Activity2 extends Activity {
    public static final int EDITOR = 10004;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BitmapLoader.INSTANCE.open(this, EDITOR);
        finish();
    }
}
