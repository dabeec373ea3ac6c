/*
 * Holds two cases of a WebChromeClient's switch on the owner's variant. One answers a page's
 * request to open a new window, and the other answers a request to pick a file.
 */
package com.valnetia.mobilewidget.ui.check;

import com.valnetia.mobilewidget.ui.payments.bridgerpay.BridgerPayUrlWebViewClient;
import io.flutter.plugins.urllauncher.WebViewActivity;

// Branches of CheckWebChromeClient (src/main/java) for owners not yet in the build: onCreateWindow variant 4,
// onShowFileChooser variant 0, as they stand in the first commit.

            case 4:
                /**
                 * The new WebView takes its context from getContext() of the owner's c and gets a
                 * new client of kind 2. Putting it on the transport and sending the message hands
                 * it to the page that asked, and returning true reports a window as created.
                 */
                BridgerPayUrlWebViewClient client = new BridgerPayUrlWebViewClient(this, 2);
                WebViewActivity webViewActivity = (WebViewActivity) this.owner;
                WebView newWebView = new WebView(webViewActivity.c.getContext());
                newWebView.setWebViewClient(client);
                WebView.WebViewTransport webViewTransport2 = (WebView.WebViewTransport) message.obj;
                webViewTransport2.setWebView(newWebView);
                message.sendToTarget();
                return true;
            case 0:
                // The callback is stored before launching, so the picker result can be delivered
                // to it. Returning true promises that it will be invoked.
                WebSumSubActivity webSumSubActivity = (WebSumSubActivity) this.owner;
                webSumSubActivity.filePathCallback = valueCallback;
                // Limits selection to images, while variant 1 accepts any type.
                webSumSubActivity.resultLauncher.a("image/*");
                return true;
