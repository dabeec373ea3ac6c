/*
 * Handles URL loading in the default mode: the requested URL is passed to c.loadUrl on the
 * WebViewActivity held by the CheckWebChromeClient.
 */
package com.valnetia.mobilewidget.ui.payments.bridgerpay;

import android.net.Uri;
import android.os.Build;
import com.google.firebase.firestore.pipeline.N;
import com.valnetia.mobilewidget.ui.check.CheckWebChromeClient;
import io.flutter.plugins.urllauncher.WebViewActivity;
import kotlin.text.StringsKt;

// The branch of BridgerPayUrlWebViewClient (src/main/java) for an owner not in the build: shouldOverrideUrlLoading
// in the default mode (the Flutter url_launcher web view), as it stands in the first commit.

            // Unlike the other modes, request is used without a null check, and the URL always
            // loads into the view of the CheckWebChromeClient's activity.
            default:
                ((WebViewActivity) ((CheckWebChromeClient) activity).activity).c.loadUrl(request.getUrl().toString());
                /**
                 * Returning true tells the WebView that the app has handled the request, so the
                 * WebView does not load the URL itself.
                 */
                return true;
