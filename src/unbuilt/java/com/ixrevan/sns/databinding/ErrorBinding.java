/*
 * Binds the sns_fragment_error layout, whose root FrameLayout is also the only exposed view.
 * inflate creates the tree, attaches it to the parent only on request, and delegates to bind.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.R;

import java.util.Objects;

public final class ErrorBinding implements ViewBinding {

    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    public ErrorBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sns_fragment_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // The root layout doubles as the only bound view.
    @NonNull
    public static ErrorBinding bind(@NonNull View rootView) {
        // No child id is checked here. A null root fails at this line with a NullPointerException
        // whose message is rootView, and a root that is not a FrameLayout fails at the cast.
        Objects.requireNonNull(rootView, "rootView");
        FrameLayout frameLayout = (FrameLayout) rootView;
        // Both fields receive the same object, so rootView and frameLayout are always identical.
        return new ErrorBinding(frameLayout, frameLayout);
    }
}
