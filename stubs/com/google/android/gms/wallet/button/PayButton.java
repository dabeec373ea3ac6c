// Stand-in for com.google.android.gms.wallet.button.PayButton of play-services-wallet (not served by the
// registry). A payment service is not rebuilt here: the button is an empty frame that starts no payment.
package com.google.android.gms.wallet.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PayButton extends FrameLayout {
    public PayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
