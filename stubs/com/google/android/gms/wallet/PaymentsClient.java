// Stand-in for com.google.android.gms.wallet.PaymentsClient of play-services-wallet (not served by the registry).
// Google Pay is a payment service and is not rebuilt: by default the client answers that Google Pay is not ready
// and that the payment sheet was closed without paying. Only a test's own call sets readyToPay or paidWith. The
// library answers through Tasks; this plain stand-in answers at once.
package com.google.android.gms.wallet;

import android.app.Activity;

public class PaymentsClient {
    public static boolean readyToPay = false;
    public static PaymentData paidWith = null;

    public PaymentsClient(Activity activity) {
    }

    public boolean isReadyToPay(IsReadyToPayRequest request) {
        return readyToPay;
    }

    /** Null (the sheet was cancelled) unless a test set paidWith. */
    public PaymentData loadPaymentData(PaymentDataRequest request) {
        return paidWith;
    }
}
