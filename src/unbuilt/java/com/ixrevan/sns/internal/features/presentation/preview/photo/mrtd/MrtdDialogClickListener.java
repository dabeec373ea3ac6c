/*
 * One listener class serves both buttons of an MRTD dialog: whoever creates it picks the branch
 * through the constructor's int, and the chosen static MrtdFragment handler gets the fragment plus
 * the dialog and button index unchanged.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import android.content.DialogInterface;

// Routes a dialog button click to one of two fragment handlers, chosen by handlerId.
public final class MrtdDialogClickListener implements DialogInterface.OnClickListener {
    public final int handlerId;
    public final MrtdFragment fragment;

    public MrtdDialogClickListener(MrtdFragment mrtdFragment, int i) {
        this.handlerId = i;
        this.fragment = mrtdFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.handlerId) {
            case 0:
                MrtdFragment.onPositiveClick(this.fragment, dialogInterface, i);
                return;
            // Any handlerId other than 0 lands here, so both 1 and an unexpected 7 reach
            // onNegativeClick.
            default:
                MrtdFragment.onNegativeClick(this.fragment, dialogInterface, i);
                return;
        }
    }
}
