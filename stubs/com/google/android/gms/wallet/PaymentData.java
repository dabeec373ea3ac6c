// Stand-in for com.google.android.gms.wallet.PaymentData of play-services-wallet (not served): the JSON the
// payment sheet returns.
package com.google.android.gms.wallet;

public class PaymentData {
    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData fromJson(String json) {
        return new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
