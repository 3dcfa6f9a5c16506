package app.camera;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/** A camera-module screen over a view binding: creates it, shows its root, then sets it up. */
public abstract class ActionHandler<VB extends ViewBinding> extends AppCompatActivity {
    public VB binding;

    public abstract VB createBinding(LayoutInflater inflater);

    public boolean isTabbed() {
        return false;
    }

    public void onViewCreated(VB binding, Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        onViewCreated(binding, savedInstanceState);
    }
}
