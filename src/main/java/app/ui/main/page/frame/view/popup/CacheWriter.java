/*
 * Shows a popup page bound to a Job: a title, a frame menu, a retry control and two buttons.
 * initView looks up the views, sets the title from menuItem, binds the menu with the current index
 * and then starts the job. Frame picks from the menu go to job.handleFrame, while the close paths
 * either close or cancel the job. onDestroy releases the menu.
 */
package app.ui.main.page.frame.view.popup;

import android.view.View;
import android.widget.TextView;

import com.telsalix.cameraorpcts.R;

import velvolor.FrameMenuView;
import velvolor.ReloadLayout;

import app.common.ad.AdSettings2;
import app.common.base.BasePage;
import app.ui.main.page.frame.job.Job;
import app.ui.main.util.Dimens;

import kotlin.Unit;

public final class CacheWriter extends BasePage<Job> {

    /**
     * Read by bindFrames at call time, so setIndex must run before initView for the first bind to
     * use it.
     */
    public int index;
    public TextView titleView;
    public FrameMenuView frameView;
    public ReloadLayout reloadView;


    @Override
    public int getLayoutId() {
        return R.layout.w9;
    }

    // The content is capped at 160dp.
    @Override
    public int getMaxHeight(View contentView) {
        return (int) Dimens.dpToPx(contentView.getContext(),160f);
    }

    @Override
    public void initView() {
        // The first button passes closeJob as the callback to AdSettings2.enabled, and the second
        // cancels the job.
        root.findViewById(R.id.iz).setOnClickListener(view -> showAd());
        root.findViewById(R.id.anm).setOnClickListener(view -> dismissJob());

        titleView = (TextView) root.findViewById(R.id.b19);
        frameView = (FrameMenuView) root.findViewById(R.id.sf);
        reloadView = (ReloadLayout) root.findViewById(R.id.ny);

        if(reloadView!=null){
            reloadView.setReloadOnclickListener(new ReloadLayout.OnReloadListener(){
                @Override
                public void onReloadClick() {
                    // A retry reruns the whole bind, registering both menu callbacks again.
                    bindFrames();
                }
            });
        }

        if(menuItem!=null && titleView != null){
                titleView.setText(menuItem.text);
        }
        // Binding comes before job.start, so the frame handlers are in place once the job runs.
        bindFrames();
        if (job != null) {
            job.start();
        }
    }

    public final void showAd(){
        AdSettings2.enabled(root,()->closeJob());
    }

    public final void setIndex(int i){
        index = i;
    }

    public final void bindFrames(){
        // bind needs both views, but the callbacks below are still set when reloadView is absent.
        if(reloadView!=null && frameView != null){
            frameView.bind(reloadView,index);
        }
        if(frameView!=null){
            frameView.setOnFrameClick(channelPkg -> {
                if (job != null) {
                    job.handleFrame(channelPkg);
                }
                // Kotlin function types expect Unit to be returned.
                return Unit.INSTANCE;
            });
        }
        if(frameView != null ){
            frameView.setCloseMenu(()->{
                closeJob();
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Both closeJob and dismissJob do nothing when there is no job.
     */
    private void closeJob(){
        if(job!=null){
            job.close();
        }
    }

    public final void dismissJob(){
        if(job!=null){
            job.cancel();
        }
    }

    @Override
    public void onDestroy(){
        if(frameView!=null){
            frameView.release();
        }
    }
}
