/*
 * Click listener for the location-permission dialog whose kind code, fixed at construction, picks
 * between opening location settings and cancelling.
 */
package com.ixrevan.sns.internal.core.presentation.android;

import android.content.DialogInterface;

public final class OptionDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final LocationPermissionController controller;

    public OptionDialogListener(LocationPermissionController locationPermissionController, int i) {
        this.kind = i;
        this.controller = locationPermissionController;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only kind 0 opens settings; any other value runs the cancel handler, which receives the
        // same dialog and button index.
        switch (this.kind) {
            case 0:
                LocationPermissionController.openLocationSettings(this.controller, dialogInterface, i);
                return;
            default:
                LocationPermissionController.onCancelClicked(this.controller, dialogInterface, i);
                return;
        }
    }
}
