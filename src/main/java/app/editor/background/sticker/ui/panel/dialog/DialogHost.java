/*
 * Builds one horizontal row: a slider that fills the width the confirm button leaves, then the
 * button. The slider starts at the given progress and reports each change, with the dialog's key,
 * to the value listener. The button calls the applied listener.
 */
package app.editor.background.sticker.ui.panel.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.telsalix.cameraorpcts.R;

import app.common.render.engine.core.filter.preset.ParamListener;

/**
 * The parameter dialog of a filter action: a slider from 0 to 100 whose moves go to the value listener,
 * and a button that applies the action.
 */
public final class DialogHost extends LinearLayout {
    /** Hears the slider. */
    public interface ValueListener {
        void onValue(String key, int progress);
    }

    public final String key;
    public final SeekBar slider;
    public final Button apply;

    /**
     * The tag is kept as the view's tag, so callers can find the dialog by it.
     */
    public DialogHost(Context context, String key, String tag, int progress, ValueListener values, ParamListener applied) {
        super(context);
        this.key = key;
        setTag(tag);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        slider = new SeekBar(context);
        slider.setMax(100);
        // The progress is set before the listener is attached, so the starting value never reaches
        // the value listener. SeekBar clamps a value outside 0 to 100.
        slider.setProgress(progress);
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                // Fires for user drags and for changes made in code alike, since fromUser is not
                // checked.
                values.onValue(key, value);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Width 0 with weight 1 lets the slider take all the space the button does not use.
        addView(slider, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        apply = new Button(context);
        apply.setText(R.string.sticker_editor_confirm);
        apply.setOnClickListener(v -> applied.onApplied());
        addView(apply);
    }
}
