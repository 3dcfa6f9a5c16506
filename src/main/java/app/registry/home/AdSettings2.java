/*
 * A home-screen fragment that inflates the home layout binding and attaches single-click listeners
 * to five image views. Each click looks up the shared EffectSticker from ImageLoaderProvider, gets
 * a handler for the fragment's context, casts it to ClearTouchHandler and passes the host activity
 * to one handler method per view. The listeners are attached in onBindingCreated, after the base
 * class has handled the binding. The fragment reports PageType.expanded and answers false to
 * isFeatureEnabled.
 */
package app.registry.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.camera.ImageLoaderProvider;
import app.registry.ClearTouchHandler;
import app.camera.BaseFragment;
import app.registry.EffectSticker;
import app.camera.databinding.FragmentHomeBinding;
import app.common.PageType;

import core.utils.view.click.ClickExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdSettings2 extends BaseFragment<FragmentHomeBinding> {

    @Override
    public FragmentHomeBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated without the container, so the viewGroup argument is not used here and no parent
        // layout params are applied.
        FragmentHomeBinding binding = FragmentHomeBinding.inflate(layoutInflater);
        return binding;
    }

    @Override
    public void onBindingCreated(FragmentHomeBinding fragmentHomeBinding, Bundle bundle) {
        // The base setup runs first so that the listeners are attached to a binding the base class
        // has already processed.
        super.onBindingCreated(fragmentHomeBinding, bundle);
        AppCompatImageView appCompatImageView = fragmentHomeBinding.imgLijiCreate;
        // Mask 1 with 0L keeps the helper's default click interval.
        ClickExtensions.setOnSingleClickListener(appCompatImageView, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // The Kotlin Function1 contract needs a return value, so the work is delegated to
                // handleClick and Unit.INSTANCE is returned.
                handleClick(view);
                return Unit.INSTANCE;
            }

            public final void handleClick(View view) {
                // The sticker is fetched on every click rather than cached, so each tap uses
                // whatever instance the provider holds at that moment.
                EffectSticker effectSticker = ImageLoaderProvider.Companion.getEffectSticker();
                // requireContext and requireActivity throw IllegalStateException if a click
                // arrives after the fragment has detached. The object from getHandler must be a
                // ClearTouchHandler, or the cast throws ClassCastException.
                Context context = AdSettings2.this.requireContext();
                ((ClearTouchHandler) effectSticker.getHandler(context)).onHeaderIconClick(AdSettings2.this.requireActivity());
            }
        }, 1, null);
        // This view routes to onFirstIconClick, whereas the view above routes to
        // onHeaderIconClick.
        ImageView imageView = fragmentHomeBinding.imgAicolor;
        ClickExtensions.setOnSingleClickListener(imageView, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                handleClick(view);
                return Unit.INSTANCE;
            }

            public final void handleClick(View view) {
                EffectSticker effectSticker = ImageLoaderProvider.Companion.getEffectSticker();
                Context context = AdSettings2.this.requireContext();
                ((ClearTouchHandler) effectSticker.getHandler(context)).onFirstIconClick(AdSettings2.this.requireActivity());
            }
        }, 1, null);
        // This view routes to onSecondIconClick and otherwise follows the same lookup as the other
        // listeners.
        ImageView imageView2 = fragmentHomeBinding.imgCreate;
        ClickExtensions.setOnSingleClickListener(imageView2, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                handleClick(view);
                return Unit.INSTANCE;
            }

            public final void handleClick(View view) {
                EffectSticker effectSticker = ImageLoaderProvider.Companion.getEffectSticker();
                Context context = AdSettings2.this.requireContext();
                ((ClearTouchHandler) effectSticker.getHandler(context)).onSecondIconClick(AdSettings2.this.requireActivity());
            }
        }, 1, null);
        // This view routes to onThirdIconClick.
        ImageView imageView3 = fragmentHomeBinding.imgFilter;
        ClickExtensions.setOnSingleClickListener(imageView3, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                handleClick(view);
                return Unit.INSTANCE;
            }

            public final void handleClick(View view) {
                EffectSticker effectSticker = ImageLoaderProvider.Companion.getEffectSticker();
                Context context = AdSettings2.this.requireContext();
                ((ClearTouchHandler) effectSticker.getHandler(context)).onThirdIconClick(AdSettings2.this.requireActivity());
            }
        }, 1, null);
        // This view routes to onFourthIconClick, the last of the five handler methods used here.
        ImageView imageView4 = fragmentHomeBinding.imgTexiao;
        ClickExtensions.setOnSingleClickListener(imageView4, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                handleClick(view);
                return Unit.INSTANCE;
            }

            public final void handleClick(View view) {
                EffectSticker effectSticker = ImageLoaderProvider.Companion.getEffectSticker();
                Context context = AdSettings2.this.requireContext();
                ((ClearTouchHandler) effectSticker.getHandler(context)).onFourthIconClick(AdSettings2.this.requireActivity());
            }
        }, 1, null);
    }

    @Override
    public PageType getPageType() {
        // Declares this page's type to whatever code reads getPageType.
        return PageType.expanded;
    }

    @Override
    public boolean isFeatureEnabled() {
        // Always false for this fragment, whatever the state.
        return false;
    }
}
