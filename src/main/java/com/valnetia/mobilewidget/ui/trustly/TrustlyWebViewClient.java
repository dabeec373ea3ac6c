/*
 * Watches a web view's page loads for the bank selection fragment and opens the address of each
 * started page in a custom tab through the fragment's launcher, clearing the fragment's
 * redirect-handled flag first.
 */
package com.valnetia.mobilewidget.ui.trustly;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.browser.customtabs.CustomTabsIntent;

public final class TrustlyWebViewClient extends WebViewClient {
    public final SelectBankFragment fragment;

    public TrustlyWebViewClient(SelectBankFragment selectBankFragment) {
        this.fragment = selectBankFragment;
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        // Every page that starts loading is handed off to an external browser
        if (str != null) {
            SelectBankFragment selectBankFragment = this.fragment;
            // Cleared before every launch; the collector with kind 0 sets it true again when its
            // flow emits.
            selectBankFragment.setRedirectHandled(false);
            Intent intent = new CustomTabsIntent.Builder().build().intent.setData(Uri.parse(str));
            selectBankFragment.getBrowserLauncher().launch(intent);
        }
        // The default start handling still runs after the hand-off.
        super.onPageStarted(webView, str, bitmap);
    }
}
