/*
 * Types a FrameLayout and a WebView from one layout. The static inflate builds
 * R.layout.fragment_valnetia_webview_ddc with the default binding component and returns the result
 * as this type.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.ViewGroup;
import xyz.lorvaria.pay.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewFrameBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final FrameLayout frameLayout;
    public final WebView webView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public WebViewFrameBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout frameLayout, WebView webView) {
        // No observable slots are reserved; the two views are only stored.
        super((Object) _bindingComponent, _root, 0);
        this.frameLayout = frameLayout;
        this.webView = webView;
    }

    /**
     * Follows LayoutInflater's contract: with attachToRoot true the inflated view is added to
     * root, and with false root only supplies layout params and may be null.
     */
    public static WebViewFrameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<WebViewFrameBinding>inflateInternal(inflater, R.layout.fragment_valnetia_webview_ddc, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
