/*
 * Common abstract base for payout row holders; PayoutOptionsAdapter casts every holder it binds to
 * this type.
 */
package com.valnetia.mobilewidget.ui.payments.apmpayout;

import android.view.View;


public abstract class BasePayoutViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public BasePayoutViewHolder(View view) {
        super(view);
    }
}
