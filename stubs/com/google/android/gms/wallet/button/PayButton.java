// Stand-in for com.google.android.gms.wallet.button.PayButton of play-services-wallet (not served by the
// registry). A payment service is not rebuilt here: the button is a frame with the words "Google Pay" that starts
// no payment itself; its click listener does.
package com.google.android.gms.wallet.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PayButton extends FrameLayout {
    public PayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores options, whose theme, type and corner radius style the library's button.
     */
    public void initialize(ButtonOptions options) {
        removeAllViews();
        TextView label = new TextView(getContext());
        label.setText("Google Pay");
        addView(label);
    }
}
