package velvolor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.telsalix.cameraorpcts.R;

import app.ui.view.bannerad.PhotoAdFragment;

/**
 * The full-screen ad page: {@link PhotoAdFragment} over a blurred copy of the user's photo. It ends with
 * {@code RESULT_OK} once the ad is closed or cannot be shown, so that the flow that opened it goes on.
 */
public class HostActivity extends AppCompatActivity {
    public static final String EXTRA_PHOTO = "photo";

    /** The ad page over the photo at {@code photoPath}. */
    public static Intent intent(Context context, String photoPath) {
        return new Intent(context, HostActivity.class).putExtra(EXTRA_PHOTO, photoPath);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(R.id.ad_page);
        setContentView(root);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.ad_page, PhotoAdFragment.newInstance(getIntent().getStringExtra(EXTRA_PHOTO)))
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }
}
