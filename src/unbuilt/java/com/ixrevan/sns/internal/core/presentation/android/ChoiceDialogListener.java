/*
 * A single listener class serves two dialog buttons and picks the controller's static handler by a
 * kind code fixed at construction.
 */
package com.ixrevan.sns.internal.core.presentation.android;

import android.content.DialogInterface;

public final class ChoiceDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ChoiceDialogController controller;

    public ChoiceDialogListener(ChoiceDialogController choiceDialogController, int i) {
        this.kind = i;
        this.controller = choiceDialogController;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 reports a selection. Every other kind value, not just 1, is treated as cancel,
        // and the clicked index is passed through.
        switch (this.kind) {
            case 0:
                ChoiceDialogController.onChoiceSelected(this.controller, dialogInterface, i);
                return;
            default:
                ChoiceDialogController.onChoiceCancelled(this.controller, dialogInterface, i);
                return;
        }
    }
}
