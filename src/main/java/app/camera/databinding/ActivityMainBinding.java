/*
 * Binds the main screen layout to typed references for its camera button, bottom tab bar, two tabs
 * and content pager. inflate builds the view tree from the layout resource without attaching it,
 * adds it to the parent only when asked, and then hands the root to bind. bind looks up each child
 * by id in a fixed order and stops at the first one that is absent, throwing an exception that
 * carries that id's resource name. The binding is constructed only when all five lookups succeed,
 * and its final fields tie it to that one view tree.
 */
package app.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.camera.IdResources;
import app.camera.LayoutIds;

import common.util.text.codec.StringDecoder;

/**
 * 主Activity的ViewBinding.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * 使用imgCamera, llBottomTab, llTabMain等构建一个ActivityMainBinding (包含全部子视图).
   *
   * @param rootLayout 根布局
   * @param imgCamera 相机按钮
   * @param llBottomTab 底部标签栏
   * @param llTabMain 主标签
   * @param llTabMine 我的标签
   * @param pagerContent 内容ViewPager
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imgCamera,
      @NonNull LinearLayoutCompat llBottomTab, @NonNull LinearLayoutCompat llTabMain,
      @NonNull LinearLayoutCompat llTabMine, @NonNull ViewPager2 pagerContent) {
    this.rootLayout = rootLayout;
    this.imgCamera = imgCamera;
    this.llBottomTab = llBottomTab;
    this.llTabMain = llTabMain;
    this.llTabMine = llTabMine;
    this.pagerContent = pagerContent;
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final LinearLayoutCompat llBottomTab;

  @NonNull
  public final LinearLayoutCompat llTabMain;

  @NonNull
  public final LinearLayoutCompat llTabMine;

  @NonNull
  public final ViewPager2 pagerContent;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view passed to the constructor, typed as ConstraintLayout so callers need
    // no cast.
    return rootLayout;
  }

  /**
   * @return 对应layout的view binding对象
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller is responsible for placing the
    // returned root in a container.
    return inflate(inflater, null, false);
  }

  /**
   * @return 对应layout的view binding对象
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the root out of parent during inflation,
    // while a non-null parent still supplies layout parameters for it.
    View root = inflater.inflate(LayoutIds.nc_camera_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * @return 绑定到给定根视图的view binding对象
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the child that was
    // missing.
    int id;
    // Labeled block: any null lookup breaks out to the throw below instead of reaching the return.
    missingId: {
      id = IdResources.img_camera;
      ImageView imgCamera = (ImageView) rootView.findViewById(id);
      if (imgCamera == null) {
          break missingId;
      }

      id = IdResources.ll_bottom_tab;
      LinearLayoutCompat llBottomTab = (LinearLayoutCompat) rootView.findViewById(id);
      if (llBottomTab == null) {
          break missingId;
      }

      id = IdResources.ll_tab_main;
      LinearLayoutCompat llTabMain = (LinearLayoutCompat) rootView.findViewById(id);
      if (llTabMain == null) {
          break missingId;
      }

      id = IdResources.ll_tab_mine;
      LinearLayoutCompat llTabMine = (LinearLayoutCompat) rootView.findViewById(id);
      if (llTabMine == null) {
          break missingId;
      }

      id = IdResources.pager_content;
      ViewPager2 pagerContent = (ViewPager2) rootView.findViewById(id);
      if (pagerContent == null) {
          break missingId;
      }

      // Reached only when all five lookups are non-null; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, imgCamera, llBottomTab, llTabMain,
          llTabMine, pagerContent);
    }
    // 缺少必需的子视图
    String resourceName = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by the full resource name of the missing id, for
    // example the name for img_camera when that view is absent.
    throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
  }
}
