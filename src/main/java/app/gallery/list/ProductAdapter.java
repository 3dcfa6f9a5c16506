/*
 * Shows a RecyclerView of images loaded from URL strings, with each row built from
 * ProductItemBinding. onCreateViewHolder inflates and binds a row. onBindViewHolder loads the URL
 * at that position into imageContent with Glide, using rounded corners, and wires the row's
 * imageSave view to the optional three-argument listener. The row count is the size of imageUrls,
 * which callers fill directly through the field or getImageUrls.
 */
package app.gallery.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import common.text.core.codec.StringCodec;
import common.ui.core.util.DisplayUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.camera.LayoutIds;
import app.camera.databinding.ProductItemBinding;

public final class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {

    /**
     * Nothing in this class calls a notify method when this list changes, so whoever edits it must
     * notify the adapter.
     */
    public final ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Receives the clicked view, the adapter position and the URL. It may be null, in which case
     * bind installs no click handler.
     */
    public Function3<? super View, ? super Integer, ? super String, Unit> itemClickListener;

    public static final class ProductViewHolder extends RecyclerView.ViewHolder {
        public final ProductItemBinding binding;

        public ProductViewHolder(ProductItemBinding binding, View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(binding, StringCodec.decode(""));
            Intrinsics.checkNotNullParameter(itemView, StringCodec.decode(""));
            this.binding = binding;
        }

        public final ProductItemBinding getBinding() {
            return this.binding;
        }
    }

    @Override
    public void onBindViewHolder(ProductViewHolder productViewHolder, int i) {
        Intrinsics.checkNotNullParameter(productViewHolder, StringCodec.decode(""));
        Object obj = this.imageUrls.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, StringCodec.decode(""));
        String str = (String) obj;
        // Glide ties the request to imageContent, so rebinding a recycled row replaces the
        // previous load. The corner radius comes from DisplayUtils.dpToPx(16.0F).
        Glide.with(productViewHolder.getBinding().imageContent).load(str).apply(RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtils.dpToPx(16.0F)))).into(productViewHolder.getBinding().imageContent);
        Function3 itemClickListener = this.itemClickListener;
        if (itemClickListener != null) {
            // Position and URL are captured when the row is bound, so a click reports the values
            // from that bind. A listener set later reaches only rows bound after it is set.
            productViewHolder.getBinding().imageSave.setOnClickListener(v -> handleItemClick(itemClickListener, i, str, v));
        }
    }

    public static final void handleItemClick(Function3 itemClickListener, int i, String str, View view) {
        Intrinsics.checkNotNullParameter(itemClickListener, StringCodec.decode(""));
        Intrinsics.checkNotNullParameter(str, StringCodec.decode(""));
        Intrinsics.checkNotNullExpressionValue(view, StringCodec.decode(""));
        itemClickListener.invoke(view, i, str);
    }

    @Override
    public int getItemCount() {
        return this.imageUrls.size();
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, StringCodec.decode(""));
        // attachToRoot is false because RecyclerView adds the item view itself; passing viewGroup
        // still supplies its layout params.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.nc_camera_adapter_product_item, viewGroup, false);
        ProductItemBinding bind = ProductItemBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, StringCodec.decode(""));
        Intrinsics.checkNotNullExpressionValue(inflate, StringCodec.decode(""));
        return new ProductViewHolder(bind, inflate);
    }

    public final ArrayList<String> getImageUrls() {
        return this.imageUrls;
    }

    public final void setItemClickListener(Function3<? super View, ? super Integer, ? super String, Unit> itemClickListener2) {
        this.itemClickListener = itemClickListener2;
    }
}
