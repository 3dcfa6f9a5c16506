package velvolor;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The state of a list over it: loading, empty, error, or hidden while the content shows.
 */
public class StateLayout extends ExceptionLayout {
    /** A list's state. */
    public enum LayoutState {
        LOADING,
        EMPTY,
        CONTENT,
        ERROR
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutState(LayoutState state) {
        setLayoutState(State.valueOf(state.name()));
    }
}
