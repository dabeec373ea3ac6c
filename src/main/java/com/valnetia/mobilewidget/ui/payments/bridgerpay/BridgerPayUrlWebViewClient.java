package com.valnetia.mobilewidget.ui.payments.bridgerpay;

import android.net.Uri;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.browser.customtabs.CustomTabsIntent;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.ui.check.RenderGoneWebViewClient;
import com.valnetia.mobilewidget.ui.webview.ValnetiaTermsActivity;

import kotlin.text.StringsKt;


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
            case 0:
                Exception e = new Exception("Web view has encountered an error, please try again.");
                BridgerPayPaymentActivity bridgerPayPaymentActivity = (BridgerPayPaymentActivity)activity;
                bridgerPayPaymentActivity.showErrorDialog(e);
                // Returns true whether the renderer crashed or was killed to reclaim memory,
                // so the system does not end the app process.
                return true;
            case 1:
                // Handled as on the other web screens: the view is detached and destroyed. No
                // dialog is shown.
                return new RenderGoneWebViewClient(0).onRenderProcessGone(view, detail);
            default:
                return super.onRenderProcessGone(view, detail);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        String url;
        switch (mode) {
            case 0:
                try {
                    // Any failure, including a failed cast of activity, is logged and falls
                    // through to false, so the web view loads the URL itself.
                    url = null;
                    if (request != null) {
                        if (request.getUrl() != null) {
                            url = request.getUrl().toString();
                        }
                        if (url != null) {
                            BridgerPayPaymentActivity bridgerPayActivity = (BridgerPayPaymentActivity) activity;
                            // Only SDK callback links are handed off; everything else loads in the web view
                            if (StringsKt.contains(url, "valnetia-sdk://", true)) {
                                new CustomTabsIntent.Builder().build().launchUrl(bridgerPayActivity, Uri.parse(url));
                                return true;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    PipelineUtilsKt.logWidgetError("BridgerPayPaymentActivity: shouldOverrideUrlLoading error", e);
                }
                return false;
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
