/*
 * Builds the collage template strip. setData asks Sampler.pick for the layouts that suit the photo
 * count and wraps each one with its own copy of the photos. Each bind then renders one template as
 * a preview. A tap first stores that template through BitmapLoader.choose, so
 * BitmapLoader.getChosen returns it, and then reports the template and its position to the
 * listener.
 */
package app.core.AdSettings2.feature.common;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telsalix.cameraorpcts.R;

import java.util.ArrayList;
import java.util.List;

import app.core.AdSettings2.feature.common.model.BitmapLoader;
import app.core.AdSettings2.feature.common.model.impl.AdLoaderParams;
import photo.editor.core.puzzle.ui.Sampler;

/**
 * The template strip: the collage templates for the selected photos, each drawn with them; a tap previews one.
 */
public final class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.Holder> {
    /**
     * This is the width in pixels that render gets for every preview, not a dp value.
     */
    private static final int PREVIEW_WIDTH = 160;
    private final List<BitmapLoader> templates = new ArrayList<>();
    private String countText = "";
    private OnPreviewListener listener;

    /** Hears a tap on a template at a position. */
    public interface OnPreviewListener {
        void onPreview(BitmapLoader template, int position);
    }

    public void setOnPreviewListener(OnPreviewListener listener) {
        this.listener = listener;
    }

    /** Shows the templates for {@code photos}, labelled with {@code countText}. */
    public void setData(String countText, ArrayList<Bitmap> photos) {
        this.countText = countText;
        templates.clear();
        // The wrapper follows the module's layout type: a stitch layout becomes an AdLoaderParams
        // and any other layout a plain BitmapLoader. Each wrapper copies the photo list, so later
        // changes to the caller's list leave these templates alone.
        for (photo.editor.core.puzzle.ui.template.BitmapLoader layout : Sampler.pick(photos.size())) {
            templates.add(layout instanceof photo.editor.core.puzzle.ui.template.types.AdLoaderParams
                    ? new AdLoaderParams(layout, photos) : new BitmapLoader(layout, photos));
        }
        // Rebinds the whole strip, because every template may have been replaced.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.puzzle_template_item, parent,
                false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BitmapLoader template = templates.get(position);
        // The collage is rendered again on every bind and is not cached.
        holder.image.setImageBitmap(template.render(PREVIEW_WIDTH));
        holder.count.setText(countText);
        holder.itemView.setOnClickListener(v -> {
            // The template is chosen before the listener runs, so a listener that reads getChosen
            // already sees this template.
            BitmapLoader.choose(template);
            if (listener != null) {
                // The position is read when the tap happens, not taken from the bind.
                listener.onPreview(template, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    /** A template cell: its preview and the photo count. */
    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView count;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.puzzle_template_image);
            count = itemView.findViewById(R.id.puzzle_template_count);
        }
    }
}
