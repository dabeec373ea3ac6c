/*
 * Reacts to values from three flows on the add-card screen, and picks its behaviour by the kind
 * fixed at construction. Kind 0 takes a submission ViewState. On failure it routes the error to
 * client-side field checks, per-field server messages or a long toast; on success it hands the
 * CardId back to the activity. Kind 1 fills the payment description from a string, and any other
 * kind toasts a message for a throwable. Every branch reads the activity's binding and its
 * settingsLazy strings, and returns Unit.INSTANCE directly, so emit never suspends.
 */
package com.valnetia.mobilewidget.ui.payments.addcard;

import android.widget.Toast;

import com.valnetia.mobilewidget.api.ApiException;
import com.valnetia.mobilewidget.api.data.PropertyError;
import com.valnetia.mobilewidget.core.ThrowableError;
import com.valnetia.mobilewidget.core.ValueSuccess;
import com.valnetia.mobilewidget.core.ViewState;
import com.valnetia.mobilewidget.core.errors.RequestError;
import com.valnetia.mobilewidget.core.errors.TimeoutError;
import com.valnetia.mobilewidget.core.ui.ErrorMessages;
import com.valnetia.mobilewidget.databinding.AddCardFormBinding;
import com.valnetia.mobilewidget.localization.LocalizedStrings;
import com.valnetia.mobilewidget.model.response.CardId;
import com.valnetia.mobilewidget.ui.core.ValnetiaInputLayout;

import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowCollector;

public final class AddCardEffectCollector implements FlowCollector {
    /**
     * Chooses the branch in emit. 0 and 1 each have their own branch; every other value falls into
     * the throwable-toast branch.
     */
    public final int kind;
    /**
     * Screen whose binding, localized strings and result callback every branch uses.
     */
    public final AddCardActivity activity;

    public AddCardEffectCollector(AddCardActivity addCardActivity, int i) {
        this.kind = i;
        this.activity = addCardActivity;
    }

    /**
     * Casts p0 according to kind, so each kind must be paired with the matching flow element:
     * ViewState for 0, String for 1, Throwable otherwise. A mismatch throws ClassCastException.
     * The continuation is never used.
     */
    @Override
    public final Object emit(Object p0, Continuation p1) {
        AddCardActivity addCardActivity = this.activity;
        switch (this.kind) {
            case 0: {
                ViewState state = (ViewState) p0;
                // A ViewState that is neither ThrowableError nor ValueSuccess leaves the screen
                // unchanged.
                if (state instanceof ThrowableError) {
                    Throwable error = ((ThrowableError) state).throwable;
                    int resultCode = AddCardActivity.DEFAULT_RESULT_CODE;
                    // A RequestError carries the client-side request, so the activity marks the
                    // invalid fields itself and no toast is shown.
                    if (error instanceof RequestError) {
                        addCardActivity.showValidationErrors(((RequestError) error).request);
                    } else if (error instanceof ApiException.Server.Validation) {
                        // Server-side validation: the input errors are reset first, then each
                        // PropertyError is placed on one input chosen by its property path.
                        ApiException.Server.Validation validation = (ApiException.Server.Validation) error;
                        AddCardFormBinding viewBinding = (AddCardFormBinding) addCardActivity.contentView;
                        Iterable<ValnetiaInputLayout> inputLayouts;
                        // Without a binding, inputLayouts stays null and the whole server-error
                        // mapping below is skipped, so no field messages appear.
                        if (viewBinding != null) {
                            // These four inputs are reset before the new errors are applied.
                            ValnetiaInputLayout[] layouts = new ValnetiaInputLayout[4];
                            ValnetiaInputLayout cardholderInput = viewBinding.cardholderNameInput;
                            ValnetiaInputLayout postalInput = viewBinding.zipInput;
                            layouts[0] = viewBinding.expiryInput;
                            layouts[1] = viewBinding.cardNumberInput;
                            layouts[2] = cardholderInput;
                            layouts[3] = postalInput;
                            inputLayouts = ArraysKt.asList(layouts);
                        } else {
                            inputLayouts = null;
                        }
                        if (inputLayouts != null) {
                            for (ValnetiaInputLayout layout : inputLayouts) {
                                // Empty text with false resets each input so that errors from an
                                // earlier response do not mix with the new ones.
                                layout.setErrorText("", false);
                            }
                            for (PropertyError propertyError : validation.getErrors()) {
                                String propertyPath = propertyError.getPropertyPath();
                                AddCardFormBinding currentBinding = (AddCardFormBinding) addCardActivity.contentView;
                                ValnetiaInputLayout target;
                                if (currentBinding != null) {
                                    // Locale.ROOT keeps lower-casing independent of the device
                                    // language, so keys such as "cardholdername" compare the same
                                    // everywhere.
                                    Locale locale = Locale.ROOT;
                                    String path = propertyPath.toLowerCase(locale);
                                    // Keys are matched as substrings in this order, and the first
                                    // hit wins. For example, "data.billingAddress.zipCode"
                                    // lower-cases to "data.billingaddress.zipcode", misses the
                                    // first four keys, contains "billingaddress.zip" and lands on
                                    // zipInput.
                                    if (StringsKt.contains(path, "expirationDate".toLowerCase(locale), false)) {
                                        target = currentBinding.expiryInput;
                                    } else if (StringsKt.contains(path, "cardNumber".toLowerCase(locale), false)) {
                                        target = currentBinding.cardNumberInput;
                                    } else if (StringsKt.contains(path, "cardholderName".toLowerCase(locale), false)) {
                                        target = currentBinding.cardholderNameInput;
                                    } else if (StringsKt.contains(path, "billingAddress.address".toLowerCase(locale), false)) {
                                        target = currentBinding.addressInput;
                                    } else if (StringsKt.contains(path, "billingAddress.zip".toLowerCase(locale), false)) {
                                        target = currentBinding.zipInput;
                                    } else {
                                        // A path matching none of the five keys, such as "cvc", is
                                        // dropped without any message.
                                        target = null;
                                    }
                                } else {
                                    target = null;
                                }
                                if (target != null) {
                                    // The server's own message text is shown on the matched input.
                                    target.setErrorText(propertyError.getMessage(), true);
                                }
                            }
                        }
                    } else {
                        // Any other failure becomes a single long toast whose text ErrorMessages
                        // builds from the localized strings and the throwable.
                        LocalizedStrings localizedStrings2 = (LocalizedStrings) addCardActivity.settingsLazy.getValue();
                        Toast.makeText(addCardActivity, ErrorMessages.getErrorMessage(localizedStrings2, error),
                                Toast.LENGTH_LONG).show();
                    }
                } else if (state instanceof ValueSuccess) {
                    // The success value is cast to CardId, so the flow for kind 0 must carry a
                    // CardId inside each ValueSuccess.
                    addCardActivity.returnCardResult((CardId) ((ValueSuccess) state).value);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // The emitted string is the only format argument for the
                // "mobsdk.widget_invoice_fmt" template, and the result replaces the payment
                // description text.
                String[] formatArgs = {(String) p0};
                int resultCode = AddCardActivity.DEFAULT_RESULT_CODE;
                ((AddCardFormBinding) addCardActivity.requireContentView()).paymentDescription
                        .setText(((LocalizedStrings) addCardActivity.settingsLazy.getValue())
                        .translateWithArgs("mobsdk.widget_invoice_fmt", formatArgs));
                return Unit.INSTANCE;
            }
            default: {
                String errorMessage;
                // A TimeoutError gets the payout-specific text and every other throwable gets the
                // general error text; both are shown as a long toast.
                if ((Throwable) p0 instanceof TimeoutError) {
                    int resultCode = AddCardActivity.DEFAULT_RESULT_CODE;
                    errorMessage = ((LocalizedStrings) addCardActivity.settingsLazy.getValue())
                            .translate("mobsdk.new_card_cant_receive_payouts");
                } else {
                    int resultCode = AddCardActivity.DEFAULT_RESULT_CODE;
                    errorMessage = ((LocalizedStrings) addCardActivity.settingsLazy.getValue())
                            .translate("mobsdk.widget_general_error_message");
                }
                Toast.makeText(addCardActivity, errorMessage, Toast.LENGTH_LONG).show();
                return Unit.INSTANCE;
            }
        }
    }
}
