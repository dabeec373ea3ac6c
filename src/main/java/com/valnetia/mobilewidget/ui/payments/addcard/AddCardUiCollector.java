/*
 * Applies form UI updates on the add-card screen from three flows, chosen by kind. Kind 0 scrolls
 * the form by the keyboard height while a lower address field has focus. Kind 1 sets or clears the
 * invalid-card-number error from a Boolean, and any other kind reveals a warning banner when its
 * Boolean is true.
 */
package com.valnetia.mobilewidget.ui.payments.addcard;

import com.valnetia.mobilewidget.databinding.AddCardFormBinding;
import com.valnetia.mobilewidget.databinding.LinearContainerBinding;
import com.valnetia.mobilewidget.localization.LocalizedStrings;
import com.valnetia.mobilewidget.ui.core.ValnetiaInputLayout;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class AddCardUiCollector implements FlowCollector {
    public final int kind;
    public final AddCardActivity activity;
    public final AddCardFormBinding binding;

    public AddCardUiCollector(AddCardFormBinding addCardFormBinding, AddCardActivity addCardActivity, int i) {
        this.kind = i;
        this.activity = addCardActivity;
        this.binding = addCardFormBinding;
    }

    @Override
    public final Object emit(Object p0, Continuation p1) {
        AddCardActivity addCardActivity = this.activity;
        AddCardFormBinding addCardFormBinding = this.binding;
        switch (this.kind) {
            case 0: {
                // Kind 0 ignores p0 and reads keyboardHeight at emit time, so the emission is only
                // a trigger. A height of 0 means no scroll; a height of 600 with zipInput focused
                // scrolls the form down 600 pixels.
                Integer scrollOffset = Integer.valueOf(addCardActivity.keyboardHeight);
                // Only scroll when the keyboard is shown and one of the lower inputs has focus
                if (scrollOffset.intValue() <= 0
                        || !addCardFormBinding.cityInput.hasFocus() && !addCardFormBinding.zipInput.hasFocus()) {
                    scrollOffset = null;
                }
                if (scrollOffset != null) {
                    addCardFormBinding.scrollView.smoothScrollBy(0, scrollOffset.intValue());
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // An invalid number (false) sets the localized invalid-number text with the flag
                // true. A valid one (true) passes false and turns on clearing the error on input.
                boolean isValid = (Boolean) p0;
                ValnetiaInputLayout cardnumberInput = addCardFormBinding.cardNumberInput;
                cardnumberInput.setShouldClearErrorOnInput(isValid);
                int resultCode = AddCardActivity.DEFAULT_RESULT_CODE;
                cardnumberInput.setErrorText(((LocalizedStrings) addCardActivity.settingsLazy.getValue())
                        .translate("mobsdk.new_card_invalid_number"), !isValid);
                return Unit.INSTANCE;
            }
            default:
                // Only true changes anything; false never hides a banner that was shown earlier.
                if ((Boolean) p0) {
                    LinearContainerBinding viewWarningConsent = addCardFormBinding.warning;
                    viewWarningConsent.getRoot().setVisibility(0);
                    // Taps on the banner container go to AddCardClickListener with action 6.
                    viewWarningConsent.container.setOnClickListener(new AddCardClickListener(addCardActivity, 6));
                }
                return Unit.INSTANCE;
        }
    }
}
