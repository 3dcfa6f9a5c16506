package app.camera;

import android.content.DialogInterface;

/** A dialog that the host shows. */
public interface DialogHost {
    boolean isShowing();

    void show();

    void setOnShowListener(DialogInterface.OnShowListener listener);
}
