/*
 * Builds a screen from MineFragmentBinding and wires six image views to navigation. Each view gets
 * a ViewClicks.setOnClick listener whose anonymous Function1 forwards the tap to its own onClick,
 * which fetches the fragment's context through requireContext at tap time. worksImage and aboutUs
 * start GridActivity and AboutActivity through their static helpers. privacy, service, thirdParty
 * and feedback each hand WebPageActivity.label the context plus a page value obtained from
 * ImageLoaderProvider.instance.getLoader(). The fragment also reports PageType.expanded and
 * declines full-screen mode.
 */
package app.registry.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import velvolor.AboutActivity;
import velvolor.GridActivity;
import velvolor.WebPageActivity;

import app.camera.ImageLoaderProvider;
import app.camera.BaseFragment;
import app.camera.databinding.MineFragmentBinding;
import app.page.PageType;

import common.view.click.ext.ViewClicks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeFragment extends BaseFragment<MineFragmentBinding> {
    @NonNull
    @Override
    public MineFragmentBinding onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent) {
        // Inflates with the inflater alone, so parent goes unused and the root is not attached to
        // it here.
        @NonNull final MineFragmentBinding binding = MineFragmentBinding.inflate(inflater);
        return binding;
    }

    @Override
    public void onViewCreated(@NonNull final MineFragmentBinding binding, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(binding, savedInstanceState);

        final AppCompatImageView worksImage = binding.worksImage;
        // 掩码 1：第二个参数取默认值，传入的 0L 不生效
        ViewClicks.setOnClick(worksImage, 0L, new Function1<View, Unit>() {
            // Function1 must return a value, so invoke forwards to onClick and answers
            // Unit.INSTANCE; the other listeners repeat this bridge.
            @Override
            public Unit invoke(final View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(@NonNull final View view) {
                // worksImage goes to GridActivity through its companion object's startActivity.
                final GridActivity.Companion settings = GridActivity.companion;
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the tap arrives.
                Context context = requireContext();
                settings.startActivity(context);
            }
        }, 1, null);

        final AppCompatImageView privacy = binding.privacy;
        // Same 0L and mask 1 as the first listener, so this view also uses the default second
        // setting.
        ViewClicks.setOnClick(privacy, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(final View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(@NonNull final View view) {
                final WebPageActivity.AdSettings2 settings = WebPageActivity.label;
                final Context context = requireContext();
                // The page passed on comes from the loader's getPrivacyPage for the current
                // context; the service, thirdParty and feedback handlers follow this shape with
                // their own getter.
                settings.onClick(context, ImageLoaderProvider.instance.getLoader().getPrivacyPage(requireContext()));
            }
        }, 1, null);

        final AppCompatImageView aboutUs = binding.aboutUs;
        ViewClicks.setOnClick(aboutUs, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(final View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(@NonNull final View view) {
                // Unlike the web pages, AboutActivity.label's onClick receives only the context.
                final AboutActivity.AdSettings2 settings = AboutActivity.label;
                Context context = requireContext();
                settings.onClick(context);
            }
        }, 1, null);

        // The local is named label but holds binding.service, and its tap opens the loader's label
        // page.
        final AppCompatImageView label = binding.service;
        ViewClicks.setOnClick(label, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(final View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(@NonNull final View view) {
                final WebPageActivity.AdSettings2 settings = WebPageActivity.label;
                Context context = requireContext();
                settings.onClick(context, ImageLoaderProvider.instance.getLoader().getLabelPage(requireContext()));
            }
        }, 1, null);

        final AppCompatImageView thirdParty = binding.thirdParty;
        ViewClicks.setOnClick(thirdParty, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(final View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(@NonNull final View view) {
                final WebPageActivity.AdSettings2 settings = WebPageActivity.label;
                Context context = requireContext();
                settings.onClick(context, ImageLoaderProvider.instance.getLoader().getThirdPartyPage(requireContext()));
            }
        }, 1, null);

        final AppCompatImageView feedback = binding.feedback;
        ViewClicks.setOnClick(feedback, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(final View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(@NonNull final View view) {
                final WebPageActivity.AdSettings2 settings = WebPageActivity.label;
                Context context = requireContext();
                settings.onClick(context, ImageLoaderProvider.instance.getLoader().getFeedbackPage(requireContext()));
            }
        }, 1, null);
    }

    @NonNull
    @Override
    public PageType getPageType() {
        return PageType.expanded;
    }

    @Override
    public boolean isFullScreen() {
        // Overrides BaseFragment's flag so this page is not marked full screen.
        return false;
    }
}
