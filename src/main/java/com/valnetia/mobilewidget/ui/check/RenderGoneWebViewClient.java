/*
 * WebViewClient whose behaviour depends on variant. Variants 0 to 5 recover from a lost render
 * process by removing the WebView from its parent and destroying it. Variant 6 loads each
 * requested navigation URL into the same view. Every other variant and method uses the
 * WebViewClient defaults.
 */
package com.valnetia.mobilewidget.ui.check;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class RenderGoneWebViewClient extends WebViewClient {

    public final int variant;

    public RenderGoneWebViewClient(int i) {
        this.variant = i;
    }

    @Override
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        switch (this.variant) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // A lost renderer is reported as handled once the view is detached and destroyed.
                if (webView != null) {
                    ViewParent parent = webView.getParent();
                    // Detaching first keeps the destroyed view out of the layout; if the parent is
                    // not a ViewGroup, the removal is skipped and the view is still destroyed.
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(webView);
                    }
                    webView.destroy();
                }
                return true;
            default:
                return super.onRenderProcessGone(webView, renderProcessGoneDetail);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (this.variant) {
            case 6:
                // The request URL is turned into a string and loaded into the view that raised the
                // request.
                view.loadUrl(request.getUrl().toString());
                return false;
            default:
                return super.shouldOverrideUrlLoading(view, request);
        }
    }
}
