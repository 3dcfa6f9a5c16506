package u7d9cu9707u9bacu6af6u4f34u8f1fu9cc1u97cdu87a4.u6f9au69dbu7e6a.u987eu7992u7443.u7263u5586u96e1u8645u974eu8ec0;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A page fragment: {@link #onSetup} runs as it is created (a page sets its layout there), its view is that layout,
 * {@link #onPageStop} runs when it stops and {@link #stopAnimation} when its view goes.
 */
public abstract class BaseFragment extends Fragment {
    private int layoutRes;

    public void onSetup(Bundle savedInstanceState) {
    }

    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public void stopAnimation() {
    }

    public void onPageStop() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onSetup(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return layoutRes == 0 ? null : inflater.inflate(layoutRes, container, false);
    }

    @Override
    public void onStop() {
        super.onStop();
        onPageStop();
    }

    @Override
    public void onDestroyView() {
        stopAnimation();
        super.onDestroyView();
    }
}
