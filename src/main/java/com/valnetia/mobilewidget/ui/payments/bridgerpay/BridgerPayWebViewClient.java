/*
 * Opens each non-null URL in a Custom Tab as soon as the web view starts loading it, then calls
 * the default handling, so the web view keeps loading the same page.
 */
package com.valnetia.mobilewidget.ui.payments.bridgerpay;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.browser.customtabs.CustomTabsIntent;

public final class BridgerPayWebViewClient extends WebViewClient {

    public final BridgerPayPaymentActivity activity;

    public BridgerPayWebViewClient(BridgerPayPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        if (url != null) {
            new CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(url));
        }
        super.onPageStarted(webView, url, bitmap);
    }
}
