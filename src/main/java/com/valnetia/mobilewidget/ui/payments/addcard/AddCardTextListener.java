/*
 * Forwards the text of one add-card field to the view model, with fieldIndex choosing the target
 * LiveData: 0 is the card number, 1 the cardholder, 2 the expiry, 3 the CVC, 4 the address, 5 the
 * zip, and any other value the country. It returns Unit, as a Kotlin Function1 must.
 */
package com.valnetia.mobilewidget.ui.payments.addcard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddCardTextListener implements Function1 {

    public final AddCardActivity activity;
    public final int fieldIndex;

    public AddCardTextListener(AddCardActivity activity, int fieldIndex) {
        this.fieldIndex = fieldIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        String text = (String) obj;
        // postValue means this can be called from any thread; if several changes come quickly,
        // observers may see only the last one.
        switch (fieldIndex) {
            case 0:
                int i1 = AddCardActivity.DEFAULT_RESULT_CODE;
                activity.getViewModel().cardNumberField.postValue(text);
                return Unit.INSTANCE;
            case 1:
                int i2 = AddCardActivity.DEFAULT_RESULT_CODE;
                activity.getViewModel().cardholderField.postValue(text);
                return Unit.INSTANCE;
            case 2:
                int i3 = AddCardActivity.DEFAULT_RESULT_CODE;
                activity.getViewModel().expiryField.postValue(text);
                return Unit.INSTANCE;
            case 3:
                int i4 = AddCardActivity.DEFAULT_RESULT_CODE;
                activity.getViewModel().cvcField.postValue(text);
                return Unit.INSTANCE;
            case 4:
                int i5 = AddCardActivity.DEFAULT_RESULT_CODE;
                activity.getViewModel().addressField.postValue(text);
                return Unit.INSTANCE;
            case 5:
                int i6 = AddCardActivity.DEFAULT_RESULT_CODE;
                activity.getViewModel().zipField.postValue(text);
                return Unit.INSTANCE;
            // Every index above 5, and any negative index, lands on the country field.
            default:
                int i7 = AddCardActivity.DEFAULT_RESULT_CODE;
                activity.getViewModel().countryField.postValue(text);
                return Unit.INSTANCE;
        }
    }
}
