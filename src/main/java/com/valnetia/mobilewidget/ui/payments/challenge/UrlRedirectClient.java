/*
 * Watches the URLs that a WebView loads or navigates to and compares each with urlMarker, with
 * case counting. On a match it sets result 100 on the activity and finishes it. The navigation
 * check also returns true, so the WebView does not open the matched page, while a matched resource
 * load still goes on to the default handling. The mode fixed at construction picks which of the
 * two callbacks can finish the activity and whether the test is a prefix or a substring test.
 */
package com.valnetia.mobilewidget.ui.payments.challenge;

import android.app.Activity;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.text.StringsKt;

/**
 * Finishes the challenge activity with result 100 once a URL matching the marker is loaded.
 */
public final class UrlRedirectClient extends WebViewClient {
    /**
     * Selects the checks: mode 1 tests loaded resources and navigations with startsWith, mode 0
     * tests only navigations with contains, and any other value tests only navigations with startsWith.
     */
    public final int mode;
    /**
     * The prefix or substring that marks the URL to react to; it is compared without ignoring
     * case.
     */
    public final String urlMarker;
    /**
     * The activity that gets result 100 and is finished on a match.
     */
    public final PaymentChallengeActivity activity;

    public UrlRedirectClient(String str, PaymentChallengeActivity paymentChallengeActivity, int i) {
        this.mode = i;
        this.urlMarker = str;
        this.activity = paymentChallengeActivity;
    }

    public void onLoadResource(WebView webView, String str) {
        switch (this.mode) {
            case 1:
                if (str != null && StringsKt.startsWith(str, this.urlMarker, false)) {
                    Activity activity = this.activity;
                    activity.setResult(100);
                    activity.finish();
                }
                // This runs after finish() as well, so a match does not stop the resource load
                // itself.
                super.onLoadResource(webView, str);
                return;
            default:
                super.onLoadResource(webView, str);
                return;
        }
    }

    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.mode) {
            case 0:
                // A null request becomes the text "null", which is then tested like any other URL.
                String valueOf = String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null);
                boolean z = false;
                // This is a substring test: with marker "abc", a URL "xabc1" matches here but not
                // in the startsWith branch below.
                if (StringsKt.contains(valueOf, this.urlMarker, false)) {
                    Activity activity = this.activity;
                    activity.setResult(100);
                    activity.finish();
                    z = true;
                }
                // Returning true stops the WebView from loading the matched URL, and false lets it
                // load as usual.
                return z;
            default:
                String valueOf2 = String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null);
                boolean z2 = false;
                if (StringsKt.startsWith(valueOf2, this.urlMarker, false)) {
                    Activity activity2 = this.activity;
                    activity2.setResult(100);
                    activity2.finish();
                    z2 = true;
                }
                return z2;
        }
    }
}
