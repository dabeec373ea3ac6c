package com.valnetia.mobilewidget.ui.payments.bridgerpay;

import android.net.Uri;
import android.os.Build;
import com.google.firebase.firestore.pipeline.N;
import com.valnetia.mobilewidget.ui.check.CheckWebChromeClient;
import io.flutter.plugins.urllauncher.WebViewActivity;
import kotlin.text.StringsKt;

// Branches of BridgerPayUrlWebViewClient (src/main/java) for owners not yet in the build: onRenderProcessGone
// mode 0, shouldOverrideUrlLoading mode 0 and the default mode, as they stand in the first commit.

        BridgerPayPaymentActivity bridgerPayPaymentActivity;
        Exception e;

            case 0:
                e = new Exception("Web view has encountered an error, please try again.");
                bridgerPayPaymentActivity = (BridgerPayPaymentActivity)activity;
                bridgerPayPaymentActivity.showErrorDialog(e);
                // didCrash exists only from API 26. Returns true only for a reported crash; a
                // false return lets the system end the app process.
                return Build.VERSION.SDK_INT >= 26 && detail != null && detail.didCrash();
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
                            if (StringsKt.b0(url, "valnetia-sdk://", true)) {
                                com.google.firebase.firestore.util.a.f(bridgerPayActivity).a(bridgerPayActivity, Uri.parse(url));
                                return true;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    N.g("BridgerPayPaymentActivity: shouldOverrideUrlLoading error", e);
                }
                return false;
            // Unlike the other modes, request is used without a null check, and the URL always
            // loads into the view of the CheckWebChromeClient's activity.
            default:
                ((WebViewActivity) ((CheckWebChromeClient) activity).activity).c.loadUrl(request.getUrl().toString());
                return true;
