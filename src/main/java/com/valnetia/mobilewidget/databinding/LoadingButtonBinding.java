/*
 * Base binding that holds a progress indicator, title, subtitle and amount texts and a loading
 * submit button. Its inflate helper builds its one layout without attaching it to a parent.
 */
package com.valnetia.mobilewidget.databinding;

import xyz.lorvaria.pay.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton;

public abstract class LoadingButtonBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final CircularProgressIndicator progressIndicator;

    public final MaterialTextView titleView;

    public final MaterialTextView subtitleView;

    public final MaterialTextView amountView;

    public final ValnetiaLoadingButton submitButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public LoadingButtonBinding(DataBindingComponent _bindingComponent, View _root,
        CircularProgressIndicator progressIndicator
        , MaterialTextView titleView
        , MaterialTextView subtitleView
        , MaterialTextView amountView
        , ValnetiaLoadingButton submitButton
    ) {
        // Passes 0 as the count of observed fields, so this level watches nothing.
        super((Object) _bindingComponent, _root, 0);
        this.progressIndicator = progressIndicator;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.amountView = amountView;
        this.submitButton = submitButton;
    }

    /**
     * Inflates with a null parent and no attach, so the caller must add the root view to a parent
     * itself, and layout params from a parent are not applied.
     */
    public static LoadingButtonBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<LoadingButtonBinding>inflateInternal(inflater, R.layout.fragment_valnetia_alternative_payment, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
