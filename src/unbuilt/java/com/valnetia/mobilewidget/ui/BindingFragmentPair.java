/*
 * Pairs a ScreenBinding with an l0 value; both are set once in the constructor and exposed as
 * public final fields.
 */
package com.valnetia.mobilewidget.ui;

import androidx.fragment.app.l0;

import com.valnetia.mobilewidget.databinding.ScreenBinding;

public final class BindingFragmentPair {

    public final ScreenBinding binding;

    public final l0 fragment;

    public BindingFragmentPair(ScreenBinding screenBinding, l0 l0Var) {
        this.binding = screenBinding;
        this.fragment = l0Var;
    }
}
