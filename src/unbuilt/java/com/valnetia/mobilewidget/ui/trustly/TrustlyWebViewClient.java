package com.valnetia.mobilewidget.ui.trustly;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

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
            // Cleared before the hand-off, so the flag only becomes true again when a later event
            // sets it.
            selectBankFragment.redirectHandled = false;
            Intent intent = com.google.firebase.firestore.util.a.f(selectBankFragment.requireContext()).a.setData(Uri.parse(str));
            selectBankFragment.browserLauncher.a(intent);
        }
        // The WebView still gets the default start callback after the hand-off.
        super.onPageStarted(webView, str, bitmap);
    }
}
