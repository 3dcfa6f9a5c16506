/*
 * Renders the chosen template into a bitmap 900 px wide, shows it, writes it as a PNG into the
 * cache and hands that path to the presenter. The presenter then drives the page through the
 * ListPage callbacks: progress dialog, list rows, save state and toasts. Save first opens
 * HostActivity's page for a result, and only an OK result makes the presenter save. Share and the
 * "more" row both call presenter.onLoadRequested(). Lifecycle calls go on to the presenter and are
 * guarded for the early exits where it was never created.
 */
package velvolor;

import android.content.Context;
import android.graphics.Bitmap;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsalix.cameraorpcts.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.ai.image.template.player.video.PhotoLoader;
import app.camera.core.ui.album.view.ListPage;
import app.camera.core.ui.list.item.ListItem;
import app.camera.core.ui.share.model.AlbumItem;
import app.common.core.base.mvp.BasePage;
import app.core.AdSettings2.feature.common.model.BitmapLoader;
import app.ui.album.dialog.AlbumPageFragment;

/**
 * The collage page: it draws the collage of the template chosen on the puzzle page, and saves it to My works
 * after the full-screen ad page
 * or shares it through its presenter {@link AlbumPageFragment}; below are the share targets.
 */
public final class PreviewActivity extends AppCompatActivity implements ListPage {
    private static final int COLLAGE_WIDTH = 900;

    private AlbumPageFragment presenter;
    /** The full-screen ad page shown before saving. */
    public static final int REQUEST_AD_PAGE = 1;
    private RecyclerView list;
    private TextView state;
    private String path;
    private PhotoLoader progress;
    private final List<ListItem> items = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new ItemsAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BitmapLoader template = BitmapLoader.getChosen();
        // Without a chosen template there is nothing to draw, so the page closes before any view
        // or presenter exists; this is why the lifecycle methods check presenter for null.
        if (template == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_preview);
        list = findViewById(R.id.preview_list);
        state = findViewById(R.id.preview_state);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Rendered once; the same bitmap is both displayed and written to disk.
        Bitmap collage = template.render(COLLAGE_WIDTH);
        ((ImageView) findViewById(R.id.preview_image)).setImageBitmap(collage);
        try {
            // A failed write closes the page, because the presenter needs a file path.
            path = writeCollage(collage);
        } catch (IOException e) {
            finish();
            return;
        }
        BasePage page = new BasePage();
        // The same cache file serves as both source and cache path, and startTime is the
        // wall-clock milliseconds as a string.
        page.sourcePath = path;
        page.cachePath = path;
        page.startTime = String.valueOf(System.currentTimeMillis());
        presenter = new AlbumPageFragment();
        presenter.attach(this);
        presenter.setPage(page);
        presenter.setPaths(path, path);
        presenter.toggleResult();
        findViewById(R.id.preview_save).setOnClickListener(v ->
                startActivityForResult(HostActivity.intent(this, path), REQUEST_AD_PAGE));
        findViewById(R.id.preview_share).setOnClickListener(v -> presenter.onLoadRequested());
    }

    /** The full-screen ad page has closed: the save goes on. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or any other result does nothing, so backing out of that page skips the
        // save.
        if (requestCode == REQUEST_AD_PAGE && resultCode == RESULT_OK) {
            presenter.handleResult(true, getString(R.string.preview_save));
        }
    }

    /** Writes the collage as a PNG into the cache, where the presenter copies it from when saving. */
    private String writeCollage(Bitmap collage) throws IOException {
        File dir = new File(getCacheDir(), "collage");
        // The result of mkdirs is ignored; if the folder is missing, the FileOutputStream
        // constructor throws FileNotFoundException, an IOException that onCreate handles by
        // finishing.
        dir.mkdirs();
        // The millisecond timestamp in the name keeps files written at different moments apart.
        File file = new File(dir, "collage_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value 100 has no effect for PNG, which is lossless.
            collage.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showProgress() {
        // Closes any dialog still open first, so at most one progress dialog exists at a time.
        dismissProgress();
        progress = PhotoLoader.settings.create();
        progress.show(getSupportFragmentManager(), "progress");
    }

    @Override
    public void dismissProgress() {
        if (progress != null) {
            // The state-loss variant still dismisses after the activity has saved its state, where
            // a plain dismiss would throw.
            progress.dismissAllowingStateLoss();
            progress = null;
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return list;
    }

    @Override
    public void insertItem(ListItem item, int position, int mode) {
        // Mode 1 replaces an existing row; any other mode, or mode 1 at an index equal to the
        // size, inserts. Example with 3 rows: mode 1 at 1 replaces row 1, mode 1 at 3 appends, and
        // position 4 or a negative one is ignored.
        if (mode == 1 && position >= 0 && position < items.size()) {
            items.set(position, item);
            adapter.notifyItemChanged(position);
        } else if (position >= 0 && position <= items.size()) {
            items.add(position, item);
            adapter.notifyItemInserted(position);
        }
    }

    @Override
    public void clearItems() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void markSaved(boolean saved) {
        state.setText(saved ? R.string.preview_saved : R.string.preview_save_failed);
    }

    @Override
    public void showToast(String text, boolean longer) {
        Toast.makeText(this, text, longer ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setItems(List<ListItem> newItems, boolean scrollToTop) {
        items.clear();
        items.addAll(newItems);
        adapter.notifyDataSetChanged();
        if (scrollToTop) {
            list.scrollToPosition(0);
        }
    }

    @Override
    public String getLabel() {
        // The collage file path, or null if the page closed before writing it.
        return path;
    }

    /** The list: a row per share target, "more" for the share sheet; a feed ad has no view in this build. */
    private final class ItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Padding is in raw pixels, not dp.
            row.setPadding(32, 24, 32, 24);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ListItem item = items.get(position);
            TextView row = (TextView) holder.itemView;
            // Rows of other types show blank and can't be tapped; clearing the text and listener
            // also resets a recycled row.
            if (item.getType() != ListItem.TYPE_SHARE) {
                row.setText(null);
                row.setOnClickListener(null);
            } else if (item.getData() instanceof AlbumItem) {
                AlbumItem target = (AlbumItem) item.getData();
                row.setText(target.getTitle());
                row.setOnClickListener(v -> presenter.onItemClick(target));
            } else {
                row.setText(R.string.preview_more);
                row.setOnClickListener(v -> presenter.onLoadRequested());
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
