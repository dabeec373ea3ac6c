/*
 * Collects view-state emissions for the BridgerPay payment screen and applies them to the
 * activity, with the mode choosing which stream it serves. Mode 0 renders a generated cashier
 * loader page from a session. Mode 1 toggles the loading indicator and loads a payment URL. Mode 2
 * closes the screen once cancellation succeeds, and any other mode closes it on a transaction
 * status. Errors in modes 0 and 1 become a long toast, while mode 2 shows the activity's error
 * dialog. Every branch returns Unit.INSTANCE directly, so emit never suspends.
 */
package com.valnetia.mobilewidget.ui.payments.bridgerpay;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.valnetia.mobilewidget.core.ThrowableError;
import com.valnetia.mobilewidget.core.ValueSuccess;
import com.valnetia.mobilewidget.core.ViewState;
import com.valnetia.mobilewidget.core.ViewStateLoading;
import com.valnetia.mobilewidget.databinding.ProgressWebBinding;
import com.valnetia.mobilewidget.localization.LocalizedStrings;
import com.valnetia.mobilewidget.model.response.BridgerPaySession;
import com.valnetia.mobilewidget.model.response.PaypalPayment;
import com.valnetia.mobilewidget.model.response.TransactionStatus2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class BridgerPayStateCollector implements FlowCollector {

    /**
     * Chooses the branch in emit, and with it the type each value must have. Mode 0 expects a
     * ViewState carrying a BridgerPaySession, 1 one carrying a PaypalPayment, 2 any ViewState, and
     * other modes a TransactionStatus2; a value of another type fails its cast.
     */
    public final int mode;
    public final BridgerPayPaymentActivity activity;

    public BridgerPayStateCollector(BridgerPayPaymentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public Object emit(Object viewState, Continuation cont) {
        switch (mode) {
            case 0:
                if ((ViewState) viewState instanceof ValueSuccess) {
                    // The success payload is cast to BridgerPaySession, so a different payload
                    // type throws ClassCastException here.
                    BridgerPaySession session = (BridgerPaySession) ((ValueSuccess) viewState).value;
                    // session.getUrl() is joined directly with /v2/loader, so it is used without a
                    // trailing slash. The page loads the cashier loader and clicks its button once
                    // loaded. On every DOM change it sets the iframe height to the content's
                    // scrollHeight. Key, token and provider become data attributes on the script.
                    String html = "\n        <!DOCTYPE html>\n        <html>\n        <head>\n        <meta name=\"viewport\" content=\"width=device-width,initial-scale=0.85,maximum-scale=0.85,user-scalable=no\"/>\n        </head>\n        <body>\n        <div class=\"container\">\n        </div>\n        <script>\n        const containerElement = document.querySelector('.container');\n        const script = document.createElement('script');\n        script.src = '" +
                            session.getUrl() +
                            "/v2/loader';\n        script.onload = () => {\n            document.querySelector('.bp-cashier-button').click();\n            const iframe = document.querySelector('.bp-cashier-iframe');\n            \n            iframe.onload = function() {\n                const targetNode = iframe.contentWindow.document.body;\n                const config = { attributes: true, childList: true, subtree: true };\n            \n                const callback = function(mutationsList, observer) {\n                    iframe.style.height = targetNode.scrollHeight + 'px';\n                };\n                \n                const observer = new MutationObserver(callback);\n                observer.observe(targetNode, config);\n            };\n        };\n        script.setAttribute('data-cashier-key', '"
                            +
                            session.getCashierKey()+
                            "');\n        script.setAttribute('data-cashier-token', '"
                            +
                            session.getCashierToken()+
                            "');\n        script.setAttribute('data-single-payment-method', 'apm');\n        script.setAttribute('data-single-payment-provider', '"
                            + session.getProvider() +
                            "');\n        script.setAttribute('data-theme', 'light');\n        script.setAttribute('data-button-mode', 'spot');\n        containerElement.append(script);\n        </script>\n        </body>\n        </html>\n        ";
                    ProgressWebBinding contentView = (ProgressWebBinding) activity.requireContentView();
                    // The loader address is also the base URL, so the inline page gets the cashier
                    // host's origin, just as if it had been served from there. The history URL is
                    // null.
                    contentView.webView.loadDataWithBaseURL(session.getUrl() + "/v2/loader", html, "text/html; charset=utf-8", "UTF-8", null);
                } else if ((ViewState) viewState instanceof ThrowableError) {
                    ThrowableError error = (ThrowableError) (com.valnetia.mobilewidget.core.ViewState) viewState;
                    String text = null;
                    // Two cases fall back to the localized general error text: a null throwable
                    // and a throwable with a null message.
                    if (error.throwable != null) {
                        text = error.throwable.getMessage();
                    }
                    if (text != null) {
                        Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
                    } else {
                        // settingsLazy is resolved only on this fallback path, and its value is
                        // cast to LocalizedStrings to translate the general error key.
                        LocalizedStrings strings = (LocalizedStrings) activity.settingsLazy.getValue();
                        Toast.makeText(activity, strings.translate("mobsdk.widget_general_error_message"), Toast.LENGTH_LONG).show();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                ProgressWebBinding binding = (ProgressWebBinding) activity.contentView;
                // The indicator shows only for ViewStateLoading, and success or error hides it. A
                // null binding skips the toggle, but the rest of the branch still runs.
                boolean isLoading = (ViewState) viewState instanceof ViewStateLoading;
                if (binding != null) {
                    binding.setLoading(isLoading);
                }
                if ((ViewState) viewState instanceof ValueSuccess) {
                    // The payment URL is loaded into the same web view that mode 0 uses for the
                    // cashier page.
                    PaypalPayment payment = (PaypalPayment) ((ValueSuccess) viewState).value;
                    ((ProgressWebBinding) activity.requireContentView()).webView.loadUrl(payment.getUrl());
                } else if ((ViewState) viewState instanceof ThrowableError) {
                    ThrowableError error = (ThrowableError) (com.valnetia.mobilewidget.core.ViewState) viewState;
                    String text = null;
                    if (error.throwable != null) {
                        text = error.throwable.getMessage();
                    }
                    if (text != null) {
                        Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
                    } else {
                        LocalizedStrings strings = (LocalizedStrings) activity.settingsLazy.getValue();
                        Toast.makeText(activity, strings.translate("mobsdk.widget_general_error_message"), Toast.LENGTH_LONG).show();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                // Here success means the cancellation finished. The screen closes with
                // RESULT_CANCELED and BRIDGERPAY_CANCELLED, the same result the dialog listener's
                // mode 0 sets. States other than success or error, such as loading, do nothing.
                if ((ViewState) viewState instanceof ValueSuccess) {
                    Intent result = new Intent();
                    result.putExtra("BRIDGERPAY_RESULT", "BRIDGERPAY_CANCELLED");
                    activity.setResult(Activity.RESULT_CANCELED, result);
                    activity.finish();
                } else if ((ViewState) viewState instanceof ThrowableError) {
                    ThrowableError error = (ThrowableError) (com.valnetia.mobilewidget.core.ViewState) viewState;
                    // The throwable goes to the error dialog as it is, even when it is null,
                    // instead of being turned into toast text.
                    activity.showErrorDialog(error.throwable);
                }
                return Unit.INSTANCE;
            default:
                // Any emission in this mode closes the screen with BRIDGERPAY_COMPLETED in the
                // extra. The cast fails if the value is not a TransactionStatus2.
                TransactionStatus2 status = (TransactionStatus2) viewState;
                Intent result = new Intent();
                result.putExtra("BRIDGERPAY_RESULT", "BRIDGERPAY_COMPLETED");
                activity.setResult(Activity.RESULT_CANCELED, result);
                activity.finish();
                return Unit.INSTANCE;
        }
    }
}
