/*
 * One listener class serves two clicks on the selfie preview screen: the constructor's int picks
 * the static SelfiePreviewFragment handler, and the clicked View is passed along unchanged.
 */
package com.ixrevan.sns.internal.features.presentation.preview.selfie;

import android.view.View;

// Routes a click to one of two fragment handlers, chosen by handlerId.
public final class SelfieClickListener implements View.OnClickListener {
    public final int handlerId;
    public final SelfiePreviewFragment fragment;

    public SelfieClickListener(SelfiePreviewFragment selfiePreviewFragment, int i) {
        this.handlerId = i;
        this.fragment = selfiePreviewFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.handlerId) {
            case 0:
                SelfiePreviewFragment.onPrimaryClick(this.fragment, view);
                return;
            // Any handlerId other than 0 lands here, so both 1 and an unexpected 5 reach
            // onSecondaryClick.
            default:
                SelfiePreviewFragment.onSecondaryClick(this.fragment, view);
                return;
        }
    }
}
