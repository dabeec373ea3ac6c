/*
 * Keeps one view binding inside a container and inflates a new one only when the kind of view
 * configuration changes, as judged by its runtime class. The config and binding from the last
 * switch are kept across calls. An optional listener hears every switch with the old and new
 * config.
 */
package com.ixrevan.sns.internal.core.presentation.util;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.core.presentation.base.BaseView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ViewBindingInflater {
    public final ViewGroup container;
    public final Function2 onConfigChanged;
    public BaseView.ViewConfig lastConfig = null;
    public ViewBinding binding = null;

    public ViewBindingInflater(ViewGroup viewGroup, Function2 onConfigChanged) {
        this.container = viewGroup;
        this.onConfigChanged = onConfigChanged;
    }

    /**
     * Default-argument bridge: bit 4 of mask drops onCreated and bit 8 drops onBound, so a mask of
     * 12 passes both as null; other bits and obj are ignored.
     */
    public static ViewBinding bind$default(ViewBindingInflater viewBindingInflater, BaseView.ViewConfig viewConfig, Function2 inflate, Function1 onCreated, Function1 onBound, int mask, Object obj) {
        if ((mask & 4) != 0) {
            onCreated = null;
        }
        if ((mask & 8) != 0) {
            onBound = null;
        }
        return viewBindingInflater.bind(viewConfig, inflate, onCreated, onBound);
    }

    public final ViewBinding bind(BaseView.ViewConfig viewConfig, Function2 inflate, Function1 onCreated, Function1 onBound) {
        BaseView.ViewConfig previousConfig = this.lastConfig;
        // Same kind of config: reuse the current binding instead of inflating again.
        if (previousConfig != null && previousConfig.getClass() == viewConfig.getClass()) {
            ViewBinding viewBinding = this.binding;
            if (viewBinding == null) {
                viewBinding = null;
            }
            // On reuse only onBound runs and no listener fires, and lastConfig keeps the earlier
            // instance even if the new config differs in content.
            if (viewBinding == null) {
                return null;
            }
            if (onBound != null) {
                onBound.invoke(viewBinding);
            }
            return viewBinding;
        }
        ViewGroup viewGroup = this.container;
        if (viewGroup == null) {
            return null;
        }
        viewGroup.removeAllViews();
        ViewBinding newBinding = (ViewBinding) inflate.invoke(LayoutInflater.from(this.container.getContext()), this.container);
        Function2 configListener = this.onConfigChanged;
        if (configListener != null) {
            // On the first bind previousConfig is null, so the listener receives null as the old
            // config.
            configListener.invoke(previousConfig, viewConfig);
        }
        // The config is stored even if inflate returned null, so a later call with the same config
        // class returns null without inflating again.
        this.lastConfig = viewConfig;
        this.binding = newBinding;
        if (newBinding != null) {
            if (onCreated != null) {
                onCreated.invoke(newBinding);
            }
            if (onBound != null) {
                onBound.invoke(newBinding);
            }
        }
        return newBinding;
    }
}
