/*
 * A cancelable dialog with no title whose two clickable views each notify the optional listener
 * and then close it. The back key also closes it and notifies the listener. Once the dialog
 * starts, its window background is made transparent so that only the inflated layout is drawn.
 */
package app.ui.view.bannerad;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.telsalix.cameraorpcts.R;

public class CloseDialog extends Dialog implements View.OnClickListener {
    public OnDismissListener listener;

    public CloseDialog(Context context) {
        super(context);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The listener is called after super, which already cancels the dialog because
        // setCancelable(true) was set in onCreate.
        if (listener != null) listener.onDismiss();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onDismiss();
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.d9);
        setCancelable(true);
        findViewById(R.id.ay_).setOnClickListener(this);
        findViewById(R.id.qu).setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }



    public interface OnDismissListener {
        void onDismiss();
    }

}
