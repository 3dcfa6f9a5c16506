/*
 * Binds the product list layout to typed references for its back button, empty-state image and
 * container, make button, list and title. inflate creates the view tree from the layout resource,
 * adds it to the parent only on request, and then passes it to bind. bind checks the six child ids
 * in order, and on the first one not found it throws with that id's resource name. The binding is
 * built only after every lookup succeeds, and its references are final and assigned once.
 */
package app.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.camera.IdResources;
import app.camera.LayoutIds;

import common.util.text.codec.StringDecoder;

/**
 * 商品列表Activity的ViewBinding.
 */
public final class ActivityProductListBinding implements ViewBinding {
  /**
   * 使用imgBack, imgEmpty, ivMake等构建一个ActivityProductListBinding (包含全部子视图).
   *
   * @param rootLayout 根布局
   * @param imgBack 返回按钮
   * @param imgEmpty 空图片
   * @param ivMake 制作按钮
   * @param llEmpty 空页面
   * @param recyclerContent 内容列表
   * @param tvTitle 标题
   */
  public ActivityProductListBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull ImageView imgBack, @NonNull ImageView imgEmpty,
      @NonNull AppCompatImageView ivMake, @NonNull LinearLayoutCompat llEmpty,
      @NonNull RecyclerView recyclerContent, @NonNull TextView tvTitle) {
    // Stores the views exactly as given and does no lookups, so a caller other than bind must
    // supply views that really belong to the same tree.
    this.rootLayout = rootLayout;
    this.imgBack = imgBack;
    this.imgEmpty = imgEmpty;
    this.ivMake = ivMake;
    this.llEmpty = llEmpty;
    this.recyclerContent = recyclerContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final AppCompatImageView ivMake;

  @NonNull
  public final LinearLayoutCompat llEmpty;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final TextView tvTitle;

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the root as LinearLayoutCompat, the type bind casts the root view to.
    return rootLayout;
  }

  /**
   * @return 对应layout的view binding对象
   */
  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attaching off, so the root is returned on its own.
    return inflate(inflater, null, false);
  }

  /**
   * @return 对应layout的view binding对象
   */
  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; attaching happens in the next step, after
    // inflation and only on request.
    View root = inflater.inflate(LayoutIds.nc_camera_activity_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * @return 绑定到给定根视图的view binding对象
   */
  @NonNull
  public static ActivityProductListBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the error below can name whichever child broke
    // the sequence.
    int id;
    // A break from this block skips the constructor call and falls through to the throw.
    missingId: {
      id = IdResources.img_back;
      ImageView imgBack = (ImageView) rootView.findViewById(id);
      if (imgBack == null) {
          break missingId;
      }

      id = IdResources.img_empty;
      ImageView imgEmpty = (ImageView) rootView.findViewById(id);
      if (imgEmpty == null) {
          break missingId;
      }

      id = IdResources.iv_make;
      // The cast is to AppCompatImageView, so a plain ImageView under this id throws
      // ClassCastException instead of the missing-view error.
      AppCompatImageView ivMake = (AppCompatImageView) rootView.findViewById(id);
      if (ivMake == null) {
          break missingId;
      }

      id = IdResources.ll_empty;
      LinearLayoutCompat llEmpty = (LinearLayoutCompat) rootView.findViewById(id);
      if (llEmpty == null) {
          break missingId;
      }

      id = IdResources.recycler_content;
      RecyclerView recyclerContent = (RecyclerView) rootView.findViewById(id);
      if (recyclerContent == null) {
          break missingId;
      }

      id = IdResources.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
          break missingId;
      }

      // Runs only when all six views were found; the root view must be a LinearLayoutCompat or the
      // cast throws.
      return new ActivityProductListBinding((LinearLayoutCompat) rootView, imgBack, imgEmpty, ivMake,
          llEmpty, recyclerContent, tvTitle);
    }
    // 缺少必需的子视图
    String resourceName = rootView.getResources().getResourceName(id);
    // The resource name of the missing id is appended to the decoded prefix, so the message
    // identifies the absent child.
    throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
  }
}
