/*
 * Takes the result string from page JavaScript and hands it to the parent
 * PaymentProcessingFragment2. The JSON is decoded into PaymentDdcData, and its fingerprint goes to
 * submitGooglePay. On any throwable, the parent's view model instead gets a GPayCardDdcState built
 * from the card stored in the parent's "arg.google_pay_card" argument, with null as its second
 * value.
 */
package com.valnetia.mobilewidget.ui.payments.ddc;

import android.webkit.JavascriptInterface;

import com.valnetia.mobilewidget.model.local.CardCreated;
import com.valnetia.mobilewidget.model.local.PaymentDdcData;
import com.valnetia.mobilewidget.ui.payments.processing.GPayCardDdcState;
import com.valnetia.mobilewidget.ui.payments.processing.PaymentProcessingFragment2;
import com.valnetia.mobilewidget.ui.payments.processing.ProcessingViewModel2;

import kotlinx.serialization.json.Json;

import org.jetbrains.annotations.NotNull;

public final class DdcJsBridge {
    /**
     * This is set before decoding, so a failed decode still uses up the single attempt and every
     * later call returns at once.
     */
    public boolean handled;
    public final DdcFragment host;

    public DdcJsBridge(DdcFragment ddcFragment) {
        this.host = ddcFragment;
    }

    // Only the first DDC result is handled; parse failures fall back to a state without DDC data.
    @JavascriptInterface
    public final void handleDdc(@NotNull String str) {
        DdcFragment ddcFragment = this.host;
        if (!this.handled) {
            this.handled = true;
            try {
                Json json = Json.Default;
                PaymentDdcData paymentDdcData = json.decodeFromString(PaymentDdcData.Companion.serializer(), str);
                PaymentProcessingFragment2 paymentProcessingFragment2 = ddcFragment.parentListener;
                if (paymentProcessingFragment2 == null) {
                    paymentProcessingFragment2 = null;
                }
                // A throwable raised here, including one from submitGooglePay, is caught too and
                // takes the fallback path.
                paymentProcessingFragment2.submitGooglePay(paymentDdcData.getFingerprint());
            } catch (Throwable unused) {
                PaymentProcessingFragment2 processingFragment = ddcFragment.parentListener;
                if (processingFragment == null) {
                    processingFragment = null;
                }
                ProcessingViewModel2 processingViewModel2 = processingFragment.getViewModel();
                CardCreated cardCreated = (CardCreated) processingFragment.requireArguments().getParcelable("arg.google_pay_card");
                if (cardCreated != null) {
                    // This uses postValue rather than setValue, because JavaScript interface calls
                    // arrive off the main thread.
                    processingViewModel2.getGooglePayEvents().postValue(new GPayCardDdcState(cardCreated, (String) null));
                } else {
                    // This throw sits outside the try, so a missing card argument makes the
                    // exception leave handleDdc.
                    throw new IllegalArgumentException("Required value was null.");
                }
            }
        }
    }
}
