package com.valnetia.mobilewidget.ui.payments.bridgerpay;

import android.net.Uri;
import android.os.Build;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.browser.customtabs.CustomTabsIntent;

import com.valnetia.mobilewidget.ui.webview.ValnetiaTermsActivity;


/**
 * The expected type of activity depends on mode: BridgerPayPaymentActivity for 0,
 * ValnetiaTermsActivity for 1, CheckWebChromeClient otherwise. A mismatch fails the cast.
 */
public final class BridgerPayUrlWebViewClient extends WebViewClient {

    public final int mode;
    public final Object activity;

    public BridgerPayUrlWebViewClient(Object activity, int mode)
    {
        super();
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail)
    {
        switch (mode)
        {
            case 1:
                // Same rule as mode 0, without showing a dialog.
                return Build.VERSION.SDK_INT >= 26 && detail != null && detail.didCrash();
            default:
                return super.onRenderProcessGone(view, detail);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        String url;
        switch (mode) {
            case 1:
                try {
                    // Every non-null link is handed off and never loaded here. An exception
                    // returns false instead.
                    if (request != null && request.getUrl() != null) {
                        ValnetiaTermsActivity termsActivity = (ValnetiaTermsActivity) activity;
                        url = request.getUrl().toString();
                        new CustomTabsIntent.Builder().build().launchUrl(termsActivity, Uri.parse(url));
                        return true;
                    }
                } catch (Throwable e) {
                    // ignored, the web view keeps the default handling
                }
                return false;
            default:
                return false;
        }
    }
}
