package com.valnetia.mobilewidget.ui.wallet;

import android.widget.CompoundButton;

import com.valnetia.mobilewidget.databinding.WalletFragmentBinding;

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
            // error text is hidden with View.GONE before the value reaches checkedState.
            case 0:
                {
                    ((WalletFragmentBinding) this.target).checkboxRow.subtitle.setVisibility(8);
                    ((WalletFragment) this.handler).getViewModelHolder().checkedState.setValue(Boolean.valueOf(isChecked));
                    return;
                }
            // The identity SDK's checkboxes (kinds 1 to 6 and the default) wait in src/unbuilt.
            default:
                return;
        }
    }
}
