/*
 * Lets page JavaScript push a fingerprint string, possibly null, into the fingerprintState of the
 * fragment's view model.
 */
package com.valnetia.mobilewidget.ui.payments.ddc;

import android.webkit.JavascriptInterface;

import org.jetbrains.annotations.Nullable;

public final class BrFingerprintBridge {
    public final DdcWebViewFragment fragment;

    public BrFingerprintBridge(DdcWebViewFragment ddcWebViewFragment) {
        this.fragment = ddcWebViewFragment;
    }

    /**
     * This runs on a WebView background thread, and a MutableStateFlow takes values from any
     * thread.
     */
    @JavascriptInterface
    public final void handleBRFingerprint(@Nullable String str) {
        this.fragment.getViewModel().fingerprintState.setValue(str);
    }
}
