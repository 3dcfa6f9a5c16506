/*
 * Splits the fragment lifecycle into binding hooks: the framework's onCreateView stores the
 * binding and returns its root, then the framework's onViewCreated passes that stored binding on.
 */
package app.camera;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * A main-screen page over a view binding. Pages create their binding with {@link #onCreateView(LayoutInflater,
 * ViewGroup)} or {@link #inflateBinding}, and set it up in {@link #onViewCreated(ViewBinding, Bundle)} or
 * {@link #onBindingCreated}.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    public VB binding;

    public VB onCreateView(LayoutInflater inflater, ViewGroup parent) {
        return inflateBinding(inflater, parent);
    }

    public VB inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        // A page that overrides neither this nor onCreateView(LayoutInflater, ViewGroup) fails
        // here, with its own class name in the message.
        throw new UnsupportedOperationException(getClass().getName());
    }

    public void onViewCreated(VB binding, Bundle savedInstanceState) {
        onBindingCreated(binding, savedInstanceState);
    }

    public void onBindingCreated(VB binding, Bundle savedInstanceState) {
    }

    public abstract Enum<?> getPageType();

    public boolean isFullScreen() {
        return false;
    }

    public boolean isFeatureEnabled() {
        return false;
    }

    /**
     * Final, so a page takes part only through the binding hooks and the binding field is always
     * set here.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding has to be stored before the root is returned, because the later
        // onViewCreated reads this field and not the view it receives.
        binding = onCreateView(inflater, container);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(binding, savedInstanceState);
    }
}
