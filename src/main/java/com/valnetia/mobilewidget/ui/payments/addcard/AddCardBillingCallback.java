/*
 * Receives the result of a billing address picker for the add-card screen. With fieldIndex 0, the
 * result is treated as a country and posted to cardDataSource; with any other index, it is treated
 * as a state and posted to cardCheckSource. A null result changes nothing.
 */
package com.valnetia.mobilewidget.ui.payments.addcard;

import androidx.activity.result.ActivityResultCallback;

import com.valnetia.mobilewidget.model.local.BillingAddressCountry;
import com.valnetia.mobilewidget.model.local.BillingAddressState;

public final class AddCardBillingCallback implements ActivityResultCallback {

    public final int fieldIndex;

    public final AddCardActivity activity;

    public AddCardBillingCallback(AddCardActivity activity, int fieldIndex) {
        this.fieldIndex = fieldIndex;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object value) {
        switch (fieldIndex) {
            case 0:
                BillingAddressCountry country = (BillingAddressCountry) value;
                int i1 = AddCardActivity.DEFAULT_RESULT_CODE;
                // A null result leaves the view model's current value in place.
                if (country != null) {
                    // postValue delivers on the main thread, and only the latest of several quick
                    // posts is seen.
                    activity.getViewModel().cardDataSource.postValue(country);
                }
                return;
            default:
                BillingAddressState state = (BillingAddressState) value;
                int i2 = AddCardActivity.DEFAULT_RESULT_CODE;
                if (state != null) {
                    activity.getViewModel().cardCheckSource.postValue(state);
                }
                return;
        }
    }
}
