/*
 * Reacts to values from the card method's flows on behalf of a payment method fragment, with one
 * branch per collector kind. An alternative payment index is passed to showAlternativePayment, and
 * its suspension is passed through. After a success, kind 5 starts a view-model coroutine. The
 * default kind navigates the main activity on a successful ViewState and shows a retry dialog on a
 * ThrowableError.
 */
package com.valnetia.mobilewidget.ui.payments.card_method;

import androidx.fragment.app.FragmentActivity;
import com.valnetia.mobilewidget.api.ApiException;
import com.valnetia.mobilewidget.core.ThrowableError;
import com.valnetia.mobilewidget.core.ValueSuccess;
import com.valnetia.mobilewidget.core.ViewState;
import com.valnetia.mobilewidget.model.local.CardCreated;
import com.valnetia.mobilewidget.model.local.GpayProcessing;
import com.valnetia.mobilewidget.model.local.NoneState;
import com.valnetia.mobilewidget.model.local.ParcelableBase;
import com.valnetia.mobilewidget.model.local.PaymentCancelled;
import com.valnetia.mobilewidget.model.response.TransactionStatus2;
import com.valnetia.mobilewidget.ui.MobileWidgetMainActivity;
import com.valnetia.mobilewidget.ui.WidgetState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.I0;

// Kinds of StateCollector.java (src/main/java) left out: the alternative payment and the
// payment submit's result (and kind 5's start of that submit), whose flows are not in the build.

            case 4:
                /**
                 * The emitted value must be a Number. Its int value is the index handed over,
                 * together with the fragment and the continuation dVar.
                 */
                Object objShowAlternativePayment = BasePaymentMethodFragment.showAlternativePayment(((Number) obj).intValue(), this.fragment, dVar);
                // The suspension marker must be passed on untouched so the flow waits for
                // showAlternativePayment; any finished result becomes Unit.
                return objShowAlternativePayment != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objShowAlternativePayment;
            // case 5, success, after the selection is cleared:
                    CardMethodBaseViewModel cardMethodBaseViewModelViewModel = basePaymentMethodFragment5.getViewModel();
                    /**
                     * The launch is not awaited, so this branch goes on while
                     * StateCollectorCoroutine kind 2 runs in the view model's scope.
                     */
                    kotlinx.coroutines.H.A(androidx.lifecycle.v0.j(cardMethodBaseViewModelViewModel), null, null, new StateCollectorCoroutine(cardMethodBaseViewModelViewModel, null, 2), 3);
            default:
                /**
                 * Values that are neither ValueSuccess nor ThrowableError, such as a loading
                 * state, are ignored, and only Unit is returned.
                 */
                ViewState viewState3 = (ViewState) obj;
                boolean z3 = viewState3 instanceof ValueSuccess;
                BasePaymentMethodFragment basePaymentMethodFragment6 = this.fragment;
                if (z3) {
                    FragmentActivity fragmentActivity = basePaymentMethodFragment6.getActivity();
                    MobileWidgetMainActivity mainActivity;
                    // Unlike kind 2, this checks the type first. If the activity is missing or of
                    // another type, navigation is skipped.
                    if (fragmentActivity instanceof MobileWidgetMainActivity) {
                        mainActivity = (MobileWidgetMainActivity) fragmentActivity;
                    } else {
                        mainActivity = null;
                    }
                    if (mainActivity != null) {
                        // The success value must be a ParcelableBase, or this cast throws
                        // ClassCastException.
                        MobileWidgetMainActivity.navigateToStep$default(mainActivity,
                                (ParcelableBase) ((ValueSuccess) viewState3).value, 14);
                    }
                } else if (viewState3 instanceof ThrowableError) {
                    // Each error emission opens its own dialog, whose ActionCallback kind 1 is
                    // bound to the same fragment.
                    basePaymentMethodFragment6.showRetryDialog(((ThrowableError) viewState3).throwable, new ActionCallback(basePaymentMethodFragment6, 1));
                }
                return Unit.INSTANCE;
