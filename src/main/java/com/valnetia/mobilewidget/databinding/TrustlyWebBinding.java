/*
 * Declares typed views for a screen with a progress bar, a message text and a nested-scrolling web
 * view, plus one data variable set through an abstract setter. The static inflate builds it from
 * the layout resource named in the call.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.trustly.TrustlyBanksViewModel;
import com.telefonica.nestedscrollwebview.NestedScrollWebView;

import xyz.lorvaria.pay.R;

public abstract class TrustlyWebBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final ProgressBar httpsProgress;
    @NonNull
    public final MaterialTextView messageText;
    @NonNull
    public final NestedScrollWebView webView;

    /**
     * Holds the model given to the abstract setter; it stays null until a subclass assigns it.
     */
    public TrustlyBanksViewModel mTrustlyData;

    /**
     * Parameter names differ from the fields: the warning text is stored as messageText and the
     * web view as webView. One observable slot is reserved for the subclass.
     */
    public TrustlyWebBinding(DataBindingComponent _bindingComponent, View _root, ProgressBar httpsProgress, MaterialTextView httpsWarning, NestedScrollWebView trustlyWebview) {
        super((Object) _bindingComponent, _root, 1);
        this.httpsProgress = httpsProgress;
        this.messageText = httpsWarning;
        this.webView = trustlyWebview;
    }

    public abstract void setTrustlyData(@Nullable TrustlyBanksViewModel trustlyData);

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself;
     * the library's default component is used.
     */
    public static TrustlyWebBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.fragment_valnetia_select_your_bank, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
