package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

/** A screen over a view binding, under this module's names for the camera module's base screen. */
public abstract class ActionHandler<VB extends ViewBinding> extends app.camera.ActionHandler<VB> {
    public abstract VB onCreateView(LayoutInflater inflater);

    public void onCreate(VB binding, Bundle savedInstanceState) {
    }

    @Override
    public final VB createBinding(LayoutInflater inflater) {
        return onCreateView(inflater);
    }

    @Override
    public final void onViewCreated(VB binding, Bundle savedInstanceState) {
        onCreate(binding, savedInstanceState);
    }
}
