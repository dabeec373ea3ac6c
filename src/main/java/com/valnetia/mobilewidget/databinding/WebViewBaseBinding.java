/*
 * Base for a payment challenge screen binding with a progress bar, a toolbar title and a web view,
 * driven by a loading flag. inflate builds the binding from its layout, and subclasses apply the
 * flag through setLoading.
 */
package com.valnetia.mobilewidget.databinding;

import xyz.lorvaria.pay.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class WebViewBaseBinding extends ViewDataBinding {
    public static final int NONE = 0;
    @NonNull public final ProgressBar progress;
    @NonNull public final MaterialTextView toolbarTitle;
    @NonNull public final WebView webView;

    /**
     * Boxed and nullable; it stays null until setLoading is called.
     */
    public Boolean loading;
    public WebViewBaseBinding(DataBindingComponent bindingComponent, View root
        , ProgressBar prProgress , MaterialTextView textToolbarTitle , WebView webWebView
        ) {
            // No observable local field slots, so loading changes only through its setter.
            super((Object) bindingComponent, root, 0);
        this.progress = prProgress;
        this.toolbarTitle = textToolbarTitle;
        this.webView = webWebView;
    }
    public abstract void setLoading(@Nullable Boolean loading);

    /**
     * Inflates activity_valnetia_payment_challenge with no parent and without attaching it, using
     * the default binding component.
     */
    public static WebViewBaseBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<WebViewBaseBinding>inflateInternal(inflater, R.layout.activity_valnetia_payment_challenge, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
