/*
 * Helpers for the widget's loading indicator. inflateBinding inflates a data-binding layout
 * without attaching it, passes it to the caller's configuration function and returns it.
 * bindLoader chooses what to show from the style: a Lottie animation if the style has one,
 * otherwise the style's loader image, and otherwise the loader root itself.
 */
package com.valnetia.mobilewidget.core.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valnetia.mobilewidget.databinding.LottieBindingBase;
import com.valnetia.mobilewidget.ui.style.WidgetStyle;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public abstract class WidgetLoaders {
    /**
     * These styles loop their Lottie loader forever; every other style plays it with the view's
     * existing repeat count.
     */
    public static final List<WidgetStyle> repeatingStyles = CollectionsKt.listOf(new WidgetStyle[]{WidgetStyle.Style30.INSTANCE, WidgetStyle.Style33.INSTANCE, WidgetStyle.Style34.INSTANCE, WidgetStyle.Style35.INSTANCE});

    public static final <T extends ViewDataBinding> T inflateBinding(ViewGroup viewGroup, int layoutId, Function1<? super T, Unit> function1) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Passing false leaves attaching to the caller; viewGroup supplies only the context and
        // the layout parameters.
        T binding = (T) DataBindingUtil.inflate(from, layoutId, viewGroup, false);
        function1.invoke(binding);
        return binding;
    }

    public static final void bindLoader(LottieBindingBase lottieBindingBase, WidgetStyle widgetStyle) {
        if (widgetStyle.getLottieLoaderRes() != null) {
            LottieAnimationView lottieAnimationView = lottieBindingBase.lottieView;
            if (repeatingStyles.contains(widgetStyle)) {
                // -1 is Lottie's infinite repeat count.
                lottieAnimationView.setRepeatCount(-1);
            }
            lottieAnimationView.setAnimation(widgetStyle.getLottieLoaderRes().intValue());
            ViewExtKt.fadeIn(new SwitchAction(lottieAnimationView, 0), lottieAnimationView);
        } else if (widgetStyle.getLoaderImageRes() != null) {
            lottieBindingBase.arrow.setImageResource(widgetStyle.getLoaderImageRes());
            AppCompatImageView appCompatImageView = lottieBindingBase.arrow;
            ViewExtKt.fadeIn(null, appCompatImageView);
        } else {
            View view = lottieBindingBase.root;
            ViewExtKt.fadeIn(null, view);
        }
    }
}
