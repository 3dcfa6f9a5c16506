/*
 * Runs a spiral-menu page: it finds its back, close, title, reload and SpiralMenuView views, shows
 * the menu item's title, configures the spiral menu and asks the presenter to load data. Spiral
 * clicks and the menu's close request go to the presenter through Kotlin function objects that
 * look the presenter up only when invoked. A reload reruns refreshMenu, while onResume only
 * refreshes the menu view.
 */
package app.ui.common.page.spiral.menu.view;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.telsalix.cameraorpcts.R;

import velvolor.ReloadView;
import velvolor.SpiralMenuView;

import app.base.contract.ActionHandler;
import app.base.helper.AdSettings2;
import app.ui.menu.MenuItem;
import app.base.page.BasePage;
import app.ui.common.page.spiral.presenter.SpiralMenuPresenter;
import app.ui.common.util.ClearTouchHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CacheWriter extends BasePage<SpiralMenuPresenter> {

   public ReloadView reloadView;
   public TextView titleView;
   public SpiralMenuView spiralMenu;
   /**
    * Passed to SpiralMenuView.bind and read only in refreshMenu, so a new value takes effect on
    * the next refreshMenu; it stays 0 unless setIndex is called.
    */
   public int index;

   @Override
   public int getLayoutId() {
      return R.layout.ws;
   }

   @Override
   public int getMenuWidth(View view) {
      // The width is the int-truncated result of ClearTouchHandler.dp for 160 with the view's
      // context.
      return (int)ClearTouchHandler.dp(view.getContext(), (float)160);
   }

   @Override
   public void onResume() {
      // spiralMenu stays null until onInitView looks it up, so a resume before that does nothing.
      SpiralMenuView menu = this.spiralMenu;
      if (menu != null) {
         menu.refresh();
      }
   }

   @Override
   public void onInitView() {
      this.activity.findViewById(R.id.iz).setOnClickListener(new OnClickListener() {
         public final void onClick(View view) {
            CacheWriter.this.dismiss();
         }
      });
      this.activity.findViewById(R.id.anm).setOnClickListener(new OnClickListener() {
         public final void onClick(View view) {
            CacheWriter.this.close();
         }
      });
      this.titleView = (TextView)this.activity.findViewById(R.id.b19);
      this.spiralMenu = (SpiralMenuView)this.activity.findViewById(R.id.aql);
      this.reloadView = (ReloadView)this.activity.findViewById(R.id.ny);
      // The reload view may be absent from the layout; without it, there is no reload path to
      // refreshMenu.
      if (this.reloadView != null) {
         this.reloadView.setReloadOnclickListener((new ReloadView.ReloadListener() {
            @Override
            public void onReload() {
               CacheWriter.this.refreshMenu();
            }
         }));
      }

      // The title is set only when both a menu item and the title view exist; otherwise the text
      // is left unchanged.
      if (this.menuItem != null && this.titleView != null) {
         TextView view = this.titleView;
         MenuItem item = this.menuItem;
         view.setText(item.title);
      }

      // The menu is configured before the presenter's loadData call.
      this.refreshMenu();
      SpiralMenuPresenter menuPresenter = this.presenter;
      if (menuPresenter != null) {
         menuPresenter.loadData();
      }

   }

   public final void refreshMenu() {
      // bind needs both views; if either is missing, binding is skipped but the callbacks below
      // are still installed.
      if (this.reloadView != null && this.spiralMenu != null) {
         this.spiralMenu.bind(this.reloadView, this.index);
      }

      SpiralMenuView menu = this.spiralMenu;
      if (menu != null) {
         // The generic invoke casts its argument to Listener and returns Unit.INSTANCE as Kotlin
         // expects; a null presenter makes the click a no-op.
         Function1 onSpiralClick = (Function1)(new Function1() {
            public void invoke(Listener it) {
               SpiralMenuPresenter menuPresenter = (SpiralMenuPresenter)CacheWriter.getPresenter(CacheWriter.this);
               if (menuPresenter != null) {
                  menuPresenter.onSpiralClick(it);
               }

            }

            @Override
            public Object invoke(Object item) {
               this.invoke((Listener)item);
               return Unit.INSTANCE;
            }
         });
         menu.setOnSpiralClick(onSpiralClick);
      }

      menu = this.spiralMenu;
      if (menu != null) {
         // When the menu asks to close, this calls close on the presenter, not release as close()
         // on the page does.
         Function0 closeMenu = (Function0)(new Function0() {
            public final void closePresenter() {
               ActionHandler handler = (SpiralMenuPresenter)CacheWriter.getPresenter(CacheWriter.this);
               if (handler != null) {
                  handler.close();
               }

            }

            @Override
            public Object invoke() {
               this.closePresenter();
               return Unit.INSTANCE;
            }
         });
         menu.setCloseMenu(closeMenu);
      }

      menu = this.spiralMenu;
      if (menu != null) {
         // Each refresh clears the selected spiral by passing null.
         menu.setSpiralSelectId(null);
      }

   }

   // Static entry points used by the page's callbacks.
   public static final void closePresenterOf(CacheWriter page) {
      // Presenter close used by dismiss; it is skipped when no presenter is attached.
      ActionHandler handler = page.presenter;
      if (handler != null) {
         handler.close();
      }

   }

   public static final Object getPresenter(CacheWriter page) {
      return page.presenter;
   }

   public static final void onBackClick(CacheWriter page, View view) {
      page.dismiss();
   }

   public static final void onCloseClick(CacheWriter page, View view) {
      page.close();
   }

   public static final void onReloadClick(CacheWriter page) {
      page.refreshMenu();
   }

   public final void dismiss() {
      // The presenter is closed only when AdSettings2.enabled invokes this callback.
      AdSettings2.enabled(CacheWriter.this.activity, () -> {
         closePresenterOf(CacheWriter.this);
      });
   }

   public final void close() {
      // Releases the presenter rather than closing it, unlike dismiss and the menu's close
      // callback.
      ActionHandler presenter = CacheWriter.this.presenter;
      if (presenter != null) {
         presenter.release();
      }
   }

   public final void setIndex(int i) {
      index = i;
   }
}
