/*
 * Keeps typed references to a frame container, an arrow image, a root ConstraintLayout, a text
 * label and a LottieAnimationView from one layout. The constructor only stores these views and
 * reserves no observed slots, so any data flow into them belongs to subclasses.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

public abstract class LottieBindingBase extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final FrameLayout frameLayout;
    public final AppCompatImageView arrow;
    public final ConstraintLayout root;
    public final MaterialTextView promoLabel;
    public final LottieAnimationView lottieView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public LottieBindingBase(DataBindingComponent _bindingComponent, View _root, FrameLayout frameLayout, AppCompatImageView arrow, ConstraintLayout root, MaterialTextView promoLabel, LottieAnimationView lottieView) {
        // The 0 gives ViewDataBinding no local observable slots to track.
        super((Object) _bindingComponent, _root, 0);
        this.frameLayout = frameLayout;
        this.arrow = arrow;
        this.root = root;
        this.promoLabel = promoLabel;
        this.lottieView = lottieView;
    }
}
