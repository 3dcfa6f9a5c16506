/*
 * Adapter that lists image folders and builds each row as an ItemViewHolder that holds the root
 * path and the selection listener. updateData stores the currently open folder and replaces the
 * selected paths. It then marks every row as changed, so each row binds again against the new
 * folder.
 */
package app.ui.view.bannerad;

import android.view.View;
import android.view.ViewGroup;

import com.telsalix.cameraorpcts.R;

import java.util.ArrayList;
import java.util.List;

import app.ads.view.presenter.BaseRecyclerAdapter;

public final class PhotoPickerAdapter extends BaseRecyclerAdapter<ImageFolder>
{
    public ImageFolder folder;
    public final String rootPath;
    public final ArrayList<String> selectedPaths;
    public SelectionListener listener;

    public PhotoPickerAdapter(String p)
    {
        this.rootPath = p;
        this.selectedPaths = new ArrayList<>();
    }

    public final void setListener(SelectionListener listener)
    {
        this.listener = listener;
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = getInflater(parent.getContext()).inflate(R.layout.v_, parent, false);
        // The listener is passed in when the holder is created, so setListener must be called
        // before rows are inflated, or those holders keep null.
        return new ItemViewHolder(v, rootPath, listener);
    }

    public final void updateData(ImageFolder folder, List<String> paths)
    {
        this.folder = folder;
        // The list is cleared and refilled in place because the field is final.
        this.selectedPaths.clear();
        this.selectedPaths.addAll(paths);
        this.notifyItemRangeChanged(0, this.getDataList().size(), false);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position)
    {
        ImageFolder m = getData(position);
        // Positions with no data item are skipped, and the holder keeps its previous content.
        if (m == null) return;
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(m, this.folder,position);
        }
    }
}
