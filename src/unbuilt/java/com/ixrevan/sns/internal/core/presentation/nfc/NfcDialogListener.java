/*
 * Click listener for the NFC dialog: kind 0 sends the click to the settings handler and any other
 * kind to the cancel handler, passing the dialog and button index.
 */
package com.ixrevan.sns.internal.core.presentation.nfc;

import android.content.DialogInterface;

public final class NfcDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final NfcDialog dialog;

    public NfcDialogListener(NfcDialog nfcDialog, int i) {
        this.kind = i;
        this.dialog = nfcDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                NfcDialog.onSettingsClicked(this.dialog, dialogInterface, i);
                return;
            default:
                NfcDialog.onCancelClicked(this.dialog, dialogInterface, i);
                return;
        }
    }
}
