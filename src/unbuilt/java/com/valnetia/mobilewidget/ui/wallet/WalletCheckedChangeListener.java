package com.valnetia.mobilewidget.ui.wallet;

import android.widget.CompoundButton;

import com.valnetia.mobilewidget.databinding.WalletFragmentBinding;
import com.ixrevan.sns.core.widget.SNSLabeledCheckBox;

import kotlin.jvm.functions.Function1;

/**
 * One listener class serves several checkboxes; kind decides how target and handler are cast, so
 * all three must be passed together consistently.
 */
public final class WalletCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;
    public final Object handler;

    /**
     * Nothing is checked here; a mismatched kind, target or handler only fails with
     * ClassCastException when the box is toggled.
     */
    public WalletCheckedChangeListener(int kind, Object target, Object handler) {
        this.kind = kind;
        this.target = target;
        this.handler = handler;
    }

    // The kind selects which checkbox callback this shared listener forwards to.
    @Override
    public final void onCheckedChanged(CompoundButton v, boolean isChecked) {
        switch (kind) {
            // Kind 0 expects a WalletFragmentBinding target and a WalletFragment handler; the
            // tooltip is hidden with View.GONE before the value reaches checkedState.
            case 0:
                {
                    ((WalletFragmentBinding) this.target).checkboxRow.tooltip.setVisibility(8);
                    ((WalletViewModel) ((WalletFragment) this.handler).viewModelHolder.getValue()).checkedState.m(null, Boolean.valueOf(isChecked));
                    return;
                }
            case 1:
                SNSLabeledCheckBox.a((SNSLabeledCheckBox) target, (Function1) handler, v, isChecked);
                return;
            case 2:
                com.ixrevan.sns.internal.features.presentation.camera.photo.a.a((com.ixrevan.sns.internal.features.presentation.camera.photo.a) target,
                        (com.ixrevan.sns.internal.features.presentation.camera.photo.c.o) handler, v, isChecked);
                return;
            case 3:
                com.ixrevan.sns.internal.features.presentation.consent.a.a((com.ixrevan.sns.internal.features.presentation.consent.a) target,
                        (com.ixrevan.sns.internal.features.presentation.consent.b.c) handler, v, isChecked);
                return;
            case 4:
                com.ixrevan.sns.internal.features.presentation.paymentmethod.selector.a.a((com.ixrevan.sns.internal.features.presentation.paymentmethod.selector.a) target,
                        (com.ixrevan.sns.internal.features.presentation.paymentmethod.selector.e.b) handler, v, isChecked);
                return;
            case 5:
                {
                    com.ixrevan.sns.internal.features.presentation.sumsubid.ui.adapter.a adapter = (com.ixrevan.sns.internal.features.presentation.sumsubid.ui.adapter.a) handler;
                    com.ixrevan.sns.internal.features.presentation.sumsubid.ui.adapter.a.a((com.ixrevan.sns.internal.features.presentation.sumsubid.f.a) target,
                            adapter, v, isChecked);
                    return;
                }
            // Every kind outside 0 to 5, including negative values, lands here, so new kinds need
            // their own case.
            default:
                com.ixrevan.sns.internal.features.presentation.sumsubid.ui.adapter.d.a((com.ixrevan.sns.internal.features.presentation.sumsubid.ui.adapter.d) target,
                        (com.ixrevan.sns.internal.features.presentation.sumsubid.f.c) handler, v, isChecked);
                return;
        }
    }
}
