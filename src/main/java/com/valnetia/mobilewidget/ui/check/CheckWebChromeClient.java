/*
 * One WebChromeClient shared by several screens: variant selects the behaviour, and owner is cast
 * to the matching host. Variant 1 routes file chooser requests to ValnetiaLiveChatActivity.
 * Variant 2 mirrors page progress into the loading state of PaymentChallengeActivity. Variant 3
 * serves SelectBankFragment by hosting popup windows and mirroring progress into its view model.
 * Every other variant, and every callback not overridden here, uses the WebChromeClient defaults.
 * An owner of the wrong type for its variant raises ClassCastException on the first callback that
 * casts it.
 */
package com.valnetia.mobilewidget.ui.check;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.os.Message;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.localization.LocalizedStrings;
import com.valnetia.mobilewidget.ui.livechat.ValnetiaLiveChatActivity;
import com.valnetia.mobilewidget.ui.trustly.SelectBankFragment;
import com.valnetia.mobilewidget.ui.trustly.TrustlyWebViewClient;

import com.valnetia.mobilewidget.ui.payments.challenge.PaymentChallengeActivity;


public final class CheckWebChromeClient extends WebChromeClient {

    public final int variant;

    public final Object owner;

    public CheckWebChromeClient(Object obj, int i) {
        this.variant = i;
        this.owner = obj;
    }

    @Override
    public final boolean onCreateWindow(WebView webView, boolean z, boolean z2, Message message) {
        switch (this.variant) {
            case 3:
                // The popup gets its own WebView with a TrustlyWebViewClient; passing it through
                // the WebViewTransport in message.obj and sending the message attaches it to the
                // opening page, and returning true tells WebView that a window was created.
                SelectBankFragment selectBankFragment = (SelectBankFragment) this.owner;
                WebView webView2 = new WebView(selectBankFragment.requireContext());
                webView2.setWebViewClient(new TrustlyWebViewClient(selectBankFragment));
                WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) message.obj;
                webViewTransport.setWebView(webView2);
                message.sendToTarget();
                return true;
            default:
                return super.onCreateWindow(webView, z, z2, message);
        }
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        switch (this.variant) {
            case 2:
                // Loading stays true while progress is below 100: progress 40 sets true, progress
                // 100 sets false.
                super.onProgressChanged(webView, i);
                ((PaymentChallengeActivity) this.owner).getLoadingState().setValue(Boolean.valueOf(i < 100));
                return;
            case 3:
                super.onProgressChanged(webView, i);
                ((SelectBankFragment) this.owner).getViewModel().getLoading().setValue(Boolean.valueOf(i < 100));
                return;
            default:
                super.onProgressChanged(webView, i);
                return;
        }
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        switch (this.variant) {
            case 1:
                ValnetiaLiveChatActivity valnetiaLiveChatActivity = (ValnetiaLiveChatActivity) this.owner;
                // The callback is kept on the activity so the picker result can be delivered to
                // the page later; returning true tells WebView the callback will be used.
                valnetiaLiveChatActivity.filePathCallback = valueCallback;
                try {
                    valnetiaLiveChatActivity.filePickerLauncher.launch("*/*");
                    return true;
                } catch (ActivityNotFoundException e) {
                    // With no app to handle the picker, the user sees a translated general error,
                    // the failure is logged, and returning false hands the request back to
                    // WebView's default handling.
                    Toast.makeText(valnetiaLiveChatActivity, ((LocalizedStrings) valnetiaLiveChatActivity.sessionLazy.getValue()).translate("mobsdk.widget_general_error_message"), 0).show();
                    PipelineUtilsKt.logWidgetError("ValnetiaLiveChatActivity: onShowFileChooser failed", e);
                    return false;
                }
            default:
                return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
        }
    }
}
