package app.ui.common.SharePresenter;

import bolts.Task;

/**
 * Holds one shared instance whose invoke method takes a bolts Task.
 */
public final class Tasks {

    public static final Tasks INSTANCE = new Tasks();

    public final void invoke(Task task) {
    }
}
