package com.valnetia.mobilewidget.ui.payments.apmpayout;

import android.view.View;

import androidx.recyclerview.widget.t0;

/**
 * Common holder type; onBindViewHolder casts every holder to it.
 */
public abstract class BasePayoutViewHolder extends t0 {
    public BasePayoutViewHolder(View view) {
        super(view);
    }
}
