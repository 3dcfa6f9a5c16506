/*
 * Lays a page's state over its content. setLayoutState(State) picks what shows: a spinner for
 * LOADING, a message and a retry button for NO_NETWORK, ERROR and EMPTY, and nothing at all for
 * CONTENT. A second enum and a listener interface map the template pages' names onto these.
 */
package velvolor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telsalix.cameraorpcts.R;

/**
 * The state of a page's content over it: loading, no network, error or empty (each with a message and a
 * retry button), or hidden when the content shows.
 */
public class ExceptionLayout extends FrameLayout {
    /** A page's state. */
    public enum State {
        CONTENT,
        NO_NETWORK,
        LOADING,
        ERROR,
        EMPTY
    }

    /** Hears the retry button. */
    public interface OnReloadListener {
        void retry();
    }

    /** The same states under the template pages' names; SUCCESS is CONTENT. */
    public enum LayoutState { LOADING, EMPTY, SUCCESS, ERROR, CONTENT, NO_NETWORK }

    /** A retry listener under the template pages' names: the retry button calls {@code onRetry}. */
    public interface ReloadListener extends OnReloadListener {
        void onReload();

        void onRetry();

        /**
         * Bridges to OnReloadListener: the retry button calls retry(), which runs onRetry.
         * onReload is never called by this class.
         */
        default void retry() {
            onRetry();
        }
    }

    public void setLayoutState(LayoutState state) {
        // SUCCESS has no State of its own, so it becomes CONTENT. Every other name matches a State
        // constant, so valueOf finds each one.
        setLayoutState(state == LayoutState.SUCCESS ? State.CONTENT : State.valueOf(state.name()));
    }

    private final ProgressBar progress;
    private final LinearLayout message;
    private final TextView text;
    private OnReloadListener reloadListener;
    private State state = State.CONTENT;

    public ExceptionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        message = new LinearLayout(context);
        message.setOrientation(LinearLayout.VERTICAL);
        message.setGravity(Gravity.CENTER);
        text = new TextView(context);
        text.setId(R.id.exception_text);
        message.addView(text);
        Button retry = new Button(context);
        retry.setId(R.id.exception_retry);
        retry.setText(R.string.exception_retry);
        // The listener is read at click time, so one set after construction still works; with none
        // set the click does nothing.
        retry.setOnClickListener(v -> {
            if (reloadListener != null) {
                reloadListener.retry();
            }
        });
        message.addView(retry);
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The overlay starts hidden, as CONTENT.
        setLayoutState(State.CONTENT);
    }

    public void setReloadOnclickListener(OnReloadListener listener) {
        reloadListener = listener;
    }

    public State getLayoutState() {
        return state;
    }

    public void setLayoutState(State state) {
        this.state = state;
        setVisibility(state == State.CONTENT ? GONE : VISIBLE);
        progress.setVisibility(state == State.LOADING ? VISIBLE : GONE);
        // LOADING shows only the spinner; NO_NETWORK, ERROR and EMPTY show only the message panel.
        message.setVisibility(state == State.LOADING || state == State.CONTENT ? GONE : VISIBLE);
        // For LOADING and CONTENT the text keeps its last value, which is hidden in those states.
        if (state == State.NO_NETWORK) {
            text.setText(R.string.exception_no_network);
        } else if (state == State.ERROR) {
            text.setText(R.string.exception_error);
        } else if (state == State.EMPTY) {
            text.setText(R.string.exception_empty);
        }
    }
}
