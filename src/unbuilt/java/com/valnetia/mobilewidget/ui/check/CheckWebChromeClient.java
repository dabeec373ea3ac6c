package com.valnetia.mobilewidget.ui.check;

import com.valnetia.mobilewidget.ui.payments.bridgerpay.BridgerPayUrlWebViewClient;
import com.valnetia.mobilewidget.ui.trustly.SelectBankFragment;
import com.valnetia.mobilewidget.ui.trustly.TrustlyBanksViewModel;
import com.valnetia.mobilewidget.ui.trustly.TrustlyWebViewClient;
import io.flutter.plugins.urllauncher.WebViewActivity;

// Branches of CheckWebChromeClient (src/main/java) for owners not yet in the build: onCreateWindow variants 3
// and 4, onProgressChanged variant 3, onShowFileChooser variant 0, as they stand in the first commit.

            // The new WebView goes into the transport in message.obj, and the message is sent
            // before returning true. Returning true tells WebView a window was supplied.
            case 3:
                SelectBankFragment selectBankFragment = (SelectBankFragment) this.owner;
                WebView webView2 = new WebView(selectBankFragment.requireContext());
                webView2.setWebViewClient(new TrustlyWebViewClient(selectBankFragment));
                WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) message.obj;
                webViewTransport.setWebView(webView2);
                message.sendToTarget();
                return true;
            case 4:
                BridgerPayUrlWebViewClient client = new BridgerPayUrlWebViewClient(this, 2);
                WebViewActivity webViewActivity = (WebViewActivity) this.owner;
                WebView newWebView = new WebView(webViewActivity.c.getContext());
                newWebView.setWebViewClient(client);
                WebView.WebViewTransport webViewTransport2 = (WebView.WebViewTransport) message.obj;
                webViewTransport2.setWebView(newWebView);
                message.sendToTarget();
                return true;
            case 3:
                super.onProgressChanged(webView, i);
                ((TrustlyBanksViewModel) ((SelectBankFragment) this.owner).viewModel.getValue()).loading.m(null, Boolean.valueOf(i < 100));
                return;
            case 0:
                // The callback is stored before launching, so the picker result can be delivered
                // to it. Returning true promises that it will be invoked.
                WebSumSubActivity webSumSubActivity = (WebSumSubActivity) this.owner;
                webSumSubActivity.filePathCallback = valueCallback;
                // Limits selection to images, while variant 1 accepts any type.
                webSumSubActivity.resultLauncher.a("image/*");
                return true;
