package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/** A screen over a view binding: creates it, shows its root, then sets it up. */
public abstract class ActionHandler<VB extends ViewBinding> extends AppCompatActivity {
    public VB binding;

    public abstract VB onCreateView(LayoutInflater inflater);

    public void onCreate(VB binding, Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = onCreateView(getLayoutInflater());
        setContentView(binding.getRoot());
        onCreate(binding, savedInstanceState);
    }
}
