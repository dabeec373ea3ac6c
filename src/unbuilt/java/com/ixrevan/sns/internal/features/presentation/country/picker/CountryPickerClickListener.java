/*
 * Sends a click to the close or done handler of a CountryPickerDialog, chosen by the index passed
 * at construction.
 */
package com.ixrevan.sns.internal.features.presentation.country.picker;

import android.view.View;

public final class CountryPickerClickListener implements View.OnClickListener {
    public final int index;

    public final CountryPickerDialog dialog;

    public CountryPickerClickListener(CountryPickerDialog countryPickerDialog, int i) {
        this.index = i;
        this.dialog = countryPickerDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                CountryPickerDialog.onCloseClick(this.dialog, view);
                return;
            // Any index except 0 is treated as done.
            default:
                CountryPickerDialog.onDoneClick(this.dialog, view);
                return;
        }
    }
}
