package app.camera.ui.home.template;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.ai.image.core.template.BaseActivity;
import core.main.common.common.DeviceUtils;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The template categories of the template screen, loaded once from the AI template server and kept;
 * the reward state that the page hands over, and whether the VIP guide has shown.
 */
public final class ActionHandler {
    public static final Holder INSTANCE = new Holder();

    private volatile List<BaseActivity> categories;
    private volatile ArrayList<BitmapLoader> tabs = new ArrayList<>();
    private String targetPrefix;
    private long expTime;
    private boolean guideShown;

    private ActionHandler() {
    }

    public void setTargetPrefix(String prefix) {
        targetPrefix = prefix;
    }

    public void setExpTime(long time) {
        expTime = time;
    }

    /** Whether the VIP guide should show: every template is unlocked and the guide has not shown. */
    public boolean isVip() {
        return DeviceUtils.isUnlocked() && !guideShown;
    }

    public void markShown() {
        guideShown = true;
    }

    /** The tabs loaded so far (none before the first load). */
    public ArrayList<BitmapLoader> getTemplates() {
        return new ArrayList<>(tabs);
    }

    /** Loads the tabs off the main thread (again when {@code force}); none when the server fails. */
    public Object loadRemote(boolean force, Continuation<? super ArrayList<BitmapLoader>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, inner) -> {
            try {
                loadCategories(force);
            } catch (IOException e) {
                return new ArrayList<BitmapLoader>();
            }
            return getTemplates();
        }, continuation);
    }

    /** The categories with their templates, from the server on the first call or when {@code force}. Blocking. */
    public synchronized List<BaseActivity> loadCategories(boolean force) throws IOException {
        if (categories == null || force) {
            List<BaseActivity> loaded = app.ai.image.template.ActionHandler.getInstance().loadCategories();
            ArrayList<BitmapLoader> loadedTabs = new ArrayList<>();
            for (BaseActivity category : loaded) {
                loadedTabs.add(new BitmapLoader(category.getClassifyId(), category.getClassifyName()));
            }
            categories = loaded;
            tabs = loadedTabs;
        }
        return categories;
    }

    /** The loaded category of the id, or null. */
    public BaseActivity getCategory(int id) {
        List<BaseActivity> loaded = categories;
        if (loaded != null) {
            for (BaseActivity category : loaded) {
                if (category.getClassifyId() == id) {
                    return category;
                }
            }
        }
        return null;
    }

    /** The one template manager. */
    public static final class Holder {
        private final ActionHandler manager = new ActionHandler();

        private Holder() {
        }

        public ActionHandler get() {
            return manager;
        }
    }
}
