/*
 * Reacts to flow items for the web identity check screen, with one behaviour per kind. Kind 0
 * finishes the activity with a canceled result when a status is REJECTED. Kind 1 shows errors,
 * kind 2 builds and loads the web SDK page with the access token, and kind 3 finishes the activity
 * on close. Any other kind pushes a refreshed token into the page's localStorage. The page's
 * getNewAccessToken reads that stored token back when the SDK asks for a new one, so refreshed
 * tokens reach the SDK only through the page that kind 2 loaded.
 */
package com.valnetia.mobilewidget.ui.check;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.valnetia.mobilewidget.core.CloseEvent;
import com.valnetia.mobilewidget.core.DataEvent;
import com.valnetia.mobilewidget.core.ErrorEvent;
import com.valnetia.mobilewidget.databinding.LoadingWebBinding;
import com.valnetia.mobilewidget.model.response.AccessTokenResponse;
import com.valnetia.mobilewidget.model.response.TransactionStatus2;
import com.valnetia.mobilewidget.api.interceptor.LocalBackendInterceptor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class WebSumSubStateCollector implements FlowCollector {
    public final int kind;
    public final WebSumSubActivity activity;

    public WebSumSubStateCollector(WebSumSubActivity webSumSubActivity, int i) {
        this.kind = i;
        this.activity = webSumSubActivity;
    }

    @Override
    public final Object emit(Object item, Continuation continuation) {
        WebSumSubActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // Any other status is ignored and the screen stays open.
                if (((TransactionStatus2) item) == TransactionStatus2.REJECTED) {
                    int resultCode = WebSumSubActivity.RESULT_CODE;
                    activity.setResult(Activity.RESULT_CANCELED, new Intent().putExtra("TRANSACTION_CHECK_RESULT", "TRANSACTION_CHECKS_PASSED"));
                    activity.finish();
                }
                return Unit.INSTANCE;
            case 1: {
                ErrorEvent error = (ErrorEvent) item;
                int resultCode = WebSumSubActivity.RESULT_CODE;
                activity.showError(error.throwable);
                return Unit.INSTANCE;
            }
            case 2: {
                String token = ((AccessTokenResponse) ((DataEvent) item).data).token;
                String userEmail = activity.viewModel.getValue().userEmail;
                String languageCode = activity.viewModel.getValue().languageCode;
                // The web SDK's script comes from the local backend when one is set.
                String host = System.getProperty(LocalBackendInterceptor.PROPERTY, "https://static.ixrevan.com");
                // The token and email pass through escapeJs because they sit inside single-quoted
                // JavaScript strings in an inline script. host is also the base URL given to
                // loadDataWithBaseURL, so the page's origin and its localStorage belong to host.
                StringBuilder sb = new StringBuilder("\n        <html>\n        <head>\n        <meta name=\"viewport\" content=\"width=device-width,initial-scale=1,maximum-scale=1,user-scalable=no\"/>\n        </head>\n        <body>\n            <script src=\"" + host + "/idensic/static/sns-websdk-builder.js\"></script>\n            <div id=\"sumsub-websdk-container\"></div>\n        </body>\n        </html>\n        <script>\n        function launchWebSdk() {\n            let snsWebSdkInstance = snsWebSdk.init(\n                '"
                        ).append(escapeJs(token)).append(
                        "',\n                () => this.getNewAccessToken()\n            )\n            .withConf({\n                lang: '")
                        .append(languageCode).append("',\n                email: '");
                // The page registers two idCheck.onStepCompleted handlers, and the second calls
                // Android.onQuestionnaireFinished on each completed step.
                String html = sb.append(escapeJs(userEmail)).append("',\n            })\n            .withOptions({ addViewportTag: false, adaptIframeHeight: true})\n            .on('idCheck.onStepCompleted', (payload) => {\n                console.log('onStepCompleted', payload)\n            })\n            .on('idCheck.onError', (error) => {\n                console.log('onError', error)\n            })\n            .on('idCheck.onStepCompleted', (payload) => {\n                Android.onQuestionnaireFinished();\n            })\n            .build();\n            \n            snsWebSdkInstance.launch('#sumsub-websdk-container')\n        }\n        function getNewAccessToken() {\n            let token = localStorage.getItem('sumSubToken')\n            return Promise.resolve(token)\n        }\n        launchWebSdk()\n        </script>\n        ").toString();
                ((LoadingWebBinding) activity.requireContentView()).webView.loadDataWithBaseURL(host, html, "text/html; charset=utf-8", "UTF-8", null);
                return Unit.INSTANCE;
            }
            case 3: {
                CloseEvent event = (CloseEvent) item;
                int resultCode = WebSumSubActivity.RESULT_CODE;
                // Closing reports RESULT_CANCELED, with TRANSACTION_CHECKS_EXITED as the result
                // extra.
                activity.setResult(Activity.RESULT_CANCELED, new Intent().putExtra("TRANSACTION_CHECK_RESULT", "TRANSACTION_CHECKS_EXITED"));
                activity.finish();
                return Unit.INSTANCE;
            }
            default: {
                // Unlike kind 2, this kind skips a missing binding or WebView without error.
                String token = ((AccessTokenResponse) ((DataEvent) item).data).token;
                int resultCode = WebSumSubActivity.RESULT_CODE;
                LoadingWebBinding loadingWebBinding = (LoadingWebBinding) activity.contentView;
                if (loadingWebBinding != null) {
                    WebView webView = loadingWebBinding.webView;
                    if (webView != null) {
                        // This sumSubToken entry is the one that getNewAccessToken, in the page
                        // kind 2 loaded, reads back.
                        webView.evaluateJavascript("localStorage.setItem(\"sumSubToken\", \"" + escapeJs(token) + "\");", null);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    // Escapes a value for use inside a quoted JavaScript string literal within a script block.
    private static String escapeJs(String value) {
        // A null input returns null, which StringBuilder.append writes as the text null.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so that the backslashes added for quotes are not doubled
        // again. For example, a'b becomes a\'b, whereas doubling backslashes last would give a\\'b
        // and end the string early. Turning < into \x3c keeps a value that holds </script> from
        // closing the script block.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r").replace("<", "\\x3c");
    }
}
