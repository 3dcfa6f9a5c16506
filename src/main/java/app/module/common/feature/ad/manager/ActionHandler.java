package app.module.common.feature.ad.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.lorvaria.mediation.openapi.NativeMediaView;

/**
 * Collects the views of an ad card that take the ad's clicks, for the card at a list position.
 */
public final class ActionHandler {
    private static final ActionHandler INSTANCE = new ActionHandler();

    private int position = -1;

    private ActionHandler() {
    }

    public static ActionHandler instance() {
        return INSTANCE;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    /** The given views, nulls left out. */
    public List<View> bindViews(NativeMediaView media, ImageView icon, TextView title, TextView content, TextView action) {
        List<View> views = new ArrayList<>();
        for (View view : new View[]{media, icon, title, content, action}) {
            if (view != null) views.add(view);
        }
        return views;
    }
}
