/*
 * Shows a guide tip over a target view and records each shown tip as a bit in a mask kept in
 * preferences. show reads the target's window bounds and builds a TipView with a rounded-rectangle
 * highlight over them. Its layout callback reveals and places one of three pointer images chosen
 * by tipFlag, then logs the flag. After the tip is shown, show merges tipFlag into the stored
 * mask. isFlagMissing lets callers check that mask before showing a tip. The static tipView holds
 * the latest tip for isShowing and hide.
 */
package app.editor.background.common.sticker.panel.tip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import com.telsalix.cameraorpcts.R;

import common.core.base.util.StringDecoder;
import app.editor.background.common.stats.DateParser;
import app.ui.preset.option.prefs.PrefsHelper;
import app.guide.view.ItemCallback;
import app.guide.view.TipView;
import app.guide.view.TipShape;
import app.guide.view.CacheWriter;

public class ActionHandler {

    static {
        StringDecoder.decode("");
    }

    /**
     * show overwrites this reference without dismissing any earlier tip, so hide only reaches the
     * most recent one.
     */
    public static TipView tipView;

    public static boolean isShowing() {
        // A tip that is attached but not yet shown still counts as showing.
        return tipView != null && (tipView.isShown() || tipView.isAttached());
    }

    // Shown tip flags are accumulated as a bit mask in preferences.
    public static void saveFlags(int flags) {
        // The masks are OR-ed, so bits are only added. For example, stored 1 plus saved 256 gives
        // 257.
        int lastFlags = getFlags();
        PrefsHelper.putInt(StringDecoder.decode(""), flags | lastFlags);
    }

    // True while not all bits of the given flags have been recorded yet.
    public static boolean isFlagMissing(int flags) {
        // With 257 stored, checking 4096 gives 257 & 4096 = 0, which is missing. Checking 257
        // gives 257, which is not missing.
        boolean needSave = (getFlags() & flags) != flags;
        return needSave;
    }

    public static int getFlags() {
        // With nothing stored, the mask reads 0, so every nonzero flag counts as missing.
        int lastFlags = PrefsHelper.getInt(StringDecoder.decode(""), 0);
        return lastFlags;
    }

    public static TipView show(Context context, View target, ItemCallback callback, CacheWriter cacheWriter, int tipFlag, int cacheFlag) {

        if (context == null || target == null) {
            return null;
        }

        // The bounds are computed once and used both for the highlight and by the layout callback
        // below.
        Rect rect = getViewBounds(target);

        if (context instanceof Activity) {
            TipView.TipBuilder builder = new TipView.TipBuilder((Activity) context);

            builder.setLayout(R.layout.pu, view -> {
                int offsetToHandler = (int) view.getResources().getDimension(R.dimen.fh);
                int offsetFromBorder = (int) view.getResources().getDimension(R.dimen.ft);
                // The flag selects which pointer image is shown and how it is placed.
                switch (tipFlag) {
                    case 1: {

                        View img = view.findViewById(R.id.a7o);
                        img.setVisibility(View.VISIBLE);

                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) img.getLayoutParams();
                        // The bottom margin is the target's height plus the handler offset. For
                        // example, a height of 120 and an offset of 24 give 144.
                        lp.bottomMargin = (rect.bottom - rect.top) + offsetToHandler;
                        lp.leftMargin = rect.left + offsetFromBorder;

                        img.setLayoutParams(lp);

                    }
                    break;
                    case 256: {
                        View img = view.findViewById(R.id.a7p);
                        img.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) img.getLayoutParams();
                        // The horizontal position is one fifth of the target's right edge. For
                        // example, a right edge of 1000 gives 200.
                        lp.leftMargin = rect.right / 5;
                        lp.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.fk);


                        img.setLayoutParams(lp);
                    }
                    break;
                    case 4096: {

                        View img = view.findViewById(R.id.a7q);
                        img.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) img.getLayoutParams();
                        lp.bottomMargin = (rect.bottom - rect.top) + offsetToHandler;
                        lp.rightMargin = offsetToHandler;

                        img.setLayoutParams(lp);
                    }
                    break;
                }

                // The flag value is logged as text. Flags other than 1, 256 and 4096 reveal no
                // pointer image but are still logged and shown.
                DateParser.logEvent(StringDecoder.decode(""), null,
                        null,
                        StringDecoder.decode(""),
                        Integer.toString(tipFlag),
                        null, null, null, 0L, 0L);

            });


            builder.setShape(TipShape.ROUNDED_RECTANGLE);
            // The highlight is given by the target's center and size rather than its corners.
            builder.setBounds(rect.centerX(), rect.centerY(), rect.width(), rect.height());

            builder.setCallback(callback);
            builder.setDefaults();
            builder.setFocusable(true);
            builder.setTouchable(true);
            builder.setAnimated(false);
            builder.setWriter(cacheWriter);
            builder.setAttached(true);
            // cacheFlag goes only to the builder, and only tipFlag is written to preferences.
            builder.setFlags(cacheFlag);
            tipView = builder.build();
            tipView.show();
            // The flag is saved after show, so isFlagMissing reports it as present from then on.
            saveFlags(tipFlag);

            return tipView;
        }

        // A context that is not an Activity shows nothing and saves no flag.
        return null;
    }


    public static void hide() {
        if (tipView != null) {
            if (tipView.isShown()) {
                tipView.dismiss();
            }
            // The reference is cleared even when the tip was not shown, so isShowing returns false
            // afterwards.
            tipView = null;
        }
    }

    public static Rect getViewBounds(View v) {
        int w = v.getWidth(), h = v.getHeight();
        int[] xy = new int[2];
        // Coordinates are relative to the window, not the screen. Before layout, width and height
        // are 0, giving an empty rect.
        v.getLocationInWindow(xy);
        return new Rect(xy[0], xy[1], xy[0] + w, xy[1] + h);
    }

}
