package com.valnetia.mobilewidget.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.trustly.TrustlyBanksViewModel;
import com.telefonica.nestedscrollwebview.NestedScrollWebView;

/**
 * Holds the web view, its progress bar and the warning text of the Trustly screen.
 */
public abstract class TrustlyWebBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final ProgressBar httpsProgress;
    @NonNull
    public final MaterialTextView httpsWarning;
    @NonNull
    public final NestedScrollWebView trustlyWebview;

    /**
     * Assigned through setTrustlyData in the concrete binding.
     */
    public TrustlyBanksViewModel trustlyData;

    public TrustlyWebBinding(DataBindingComponent _bindingComponent, View _root, ProgressBar httpsProgress, MaterialTextView httpsWarning, NestedScrollWebView trustlyWebview) {
        // Reserves one local field slot for observed values.
        super((Object) _bindingComponent, _root, 1);
        this.httpsProgress = httpsProgress;
        this.httpsWarning = httpsWarning;
        this.trustlyWebview = trustlyWebview;
    }

    /**
     * Accepts null.
     */
    public abstract void setTrustlyData(@Nullable TrustlyBanksViewModel trustlyData);
}
