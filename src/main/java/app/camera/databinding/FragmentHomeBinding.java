/*
 * Binds the home screen layout to typed references for its five action buttons. inflate builds the
 * tree without attaching it, adds it to the parent only if asked, and then calls bind. bind
 * resolves each id in turn and breaks out at the first missing view, so the thrown exception names
 * that view. When none is missing, it wraps the root, cast to LinearLayout, together with all five
 * children.
 */
package app.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.camera.IdResources;
import app.camera.LayoutIds;

import common.util.text.codec.StringDecoder;

/**
 * 首页Fragment的ViewBinding.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * 使用imgAicolor, imgCreate, imgFilter等构建一个FragmentHomeBinding (包含全部子视图).
   *
   * @param rootLayout 根布局
   * @param imgAicolor AI上色按钮
   * @param imgCreate 创建按钮
   * @param imgFilter 滤镜按钮
   * @param imgLijiCreate 立即创建按钮
   * @param imgTexiao 特效按钮
   */
  public FragmentHomeBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView imgAicolor,
      @NonNull ImageView imgCreate, @NonNull ImageView imgFilter,
      @NonNull AppCompatImageView imgLijiCreate, @NonNull ImageView imgTexiao) {
    this.rootLayout = rootLayout;
    this.imgAicolor = imgAicolor;
    this.imgCreate = imgCreate;
    this.imgFilter = imgFilter;
    this.imgLijiCreate = imgLijiCreate;
    this.imgTexiao = imgTexiao;
  }

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView imgAicolor;

  @NonNull
  public final ImageView imgCreate;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final AppCompatImageView imgLijiCreate;

  @NonNull
  public final ImageView imgTexiao;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * @return 对应layout的view binding对象
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  /**
   * @return 对应layout的view binding对象
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; the parent, if given, only supplies layout parameters,
    // and attaching is left to the next step.
    View root = inflater.inflate(LayoutIds.nc_camera_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * @return 绑定到给定根视图的view binding对象
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id that returned null, which is what the error reports.
    int id;
    missingId: {
      id = IdResources.img_aicolor;
      ImageView imgAicolor = (ImageView) rootView.findViewById(id);
      if (imgAicolor == null) {
          break missingId;
      }

      id = IdResources.img_create;
      ImageView imgCreate = (ImageView) rootView.findViewById(id);
      if (imgCreate == null) {
          break missingId;
      }

      id = IdResources.img_filter;
      ImageView imgFilter = (ImageView) rootView.findViewById(id);
      if (imgFilter == null) {
          break missingId;
      }

      id = IdResources.img_liji_create;
      // This button is cast to AppCompatImageView, unlike the other four, so a plain ImageView
      // with this id would throw ClassCastException.
      AppCompatImageView imgLijiCreate = (AppCompatImageView) rootView.findViewById(id);
      if (imgLijiCreate == null) {
          break missingId;
      }

      id = IdResources.img_texiao;
      ImageView imgTexiao = (ImageView) rootView.findViewById(id);
      if (imgTexiao == null) {
          break missingId;
      }

      // Reached only when all five lookups returned views; the root view must be a LinearLayout
      // for the cast to succeed.
      return new FragmentHomeBinding((LinearLayout) rootView, imgAicolor, imgCreate, imgFilter,
          imgLijiCreate, imgTexiao);
    }
    // 缺少必需的子视图
    String resourceName = rootView.getResources().getResourceName(id);
    // The decoded prefix is concatenated with the missing id's resource name, so the exception
    // message ends with that name.
    throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
  }
}
