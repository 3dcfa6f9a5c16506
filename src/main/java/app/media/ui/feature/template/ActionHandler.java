package app.media.ui.feature.template;

import java.util.ArrayList;
import java.util.List;

import app.ai.image.template.ImageTemplate;

/**
 * The templates of the category on screen, as the keys of the template strip, and the selected one.
 */
public final class ActionHandler {
    public static final Companion Companion = new Companion();
    private static final ActionHandler instance = new ActionHandler();

    private final List<ImageTemplate> templates = new ArrayList<>();
    private final List<String> items = new ArrayList<>();
    private int selectedIndex = -1;
    private OnSelectedListener listener;

    /** Hears a selection. */
    public interface OnSelectedListener {
        void onSelected(int index);
    }

    private ActionHandler() {
    }

    /** The key of a template in the strip. */
    public static String keyOf(ImageTemplate template) {
        return String.valueOf(template.getTemplateId());
    }

    public void setTemplates(List<ImageTemplate> list, int selected, OnSelectedListener onSelected) {
        templates.clear();
        items.clear();
        for (ImageTemplate template : list) {
            templates.add(template);
            items.add(keyOf(template));
        }
        selectedIndex = selected;
        listener = onSelected;
    }

    public ImageTemplate getCurrentTemplate() {
        return selectedIndex >= 0 && selectedIndex < templates.size() ? templates.get(selectedIndex) : null;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public List<String> getItems() {
        return items;
    }

    /** Selects a template; the category page shows it. */
    public void setSelected(int index) {
        if (index == selectedIndex) {
            return;
        }
        selectedIndex = index;
        if (listener != null) {
            listener.onSelected(index);
        }
    }

    /** The template of a strip key, or null. */
    public ImageTemplate find(String key) {
        int index = items.indexOf(key);
        return index >= 0 ? templates.get(index) : null;
    }

    public static final class Companion {
        private Companion() {
        }

        public ActionHandler getInstance() {
            return instance;
        }
    }
}
