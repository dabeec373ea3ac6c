/*
 * One FlowCollector class serves four flows of the payout details fragment, picked by kind. Kind 0
 * moves the sell activity to the next step on a successful submit. Kind 1 reloads after success by
 * calling loadAndObserve and passes on its suspension. Kind 2 hands option lists to the adapter.
 * Other kinds show a toast with a localized error. Each branch casts the emitted value to the type
 * it expects, so each collector must only collect a flow of that type.
 */
package com.valnetia.mobilewidget.ui.payments.apmpayout;

import android.widget.Toast;

import com.valnetia.mobilewidget.core.ViewState;
import com.valnetia.mobilewidget.core.ValueSuccess;
import com.valnetia.mobilewidget.core.ui.ErrorMessages;
import com.valnetia.mobilewidget.localization.LocalizedStrings;
import com.valnetia.mobilewidget.model.local.ParcelableBase;
import com.valnetia.mobilewidget.ui.MobileWidgetMainActivity;
import com.valnetia.mobilewidget.ui.ValnetiaMainSellActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class PayoutEventCollector implements FlowCollector {
    public final int kind;
    public final ApmPayoutDetailsFragment fragment;

    public PayoutEventCollector(ApmPayoutDetailsFragment apmPayoutDetailsFragment, int i) {
        this.kind = i;
        this.fragment = apmPayoutDetailsFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Object invoke;
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ApmPayoutDetailsFragment apmPayoutDetailsFragment = this.fragment;
        switch (i) {
            case 0:
                ViewState it = (ViewState) obj;
                if (it instanceof ValueSuccess) {
                    // The callback must be a ValnetiaMainSellActivity or the cast fails; states
                    // other than ValueSuccess are ignored.
                    PayoutOptionItem callback = (PayoutOptionItem) apmPayoutDetailsFragment.callback.getValue();
                    ParcelableBase parcelableBase = (ParcelableBase) ((ValueSuccess) it).value;
                    ValnetiaMainSellActivity activity = (ValnetiaMainSellActivity) callback;
                    MobileWidgetMainActivity.navigateToStep(activity, parcelableBase, 14);
                }
                return unit;
            case 1:
                ViewState it2 = (ViewState) obj;
                // A non-success state short-circuits to Unit. On success, loadAndObserve runs; if
                // it suspends, COROUTINE_SUSPENDED is returned so the collection waits for it to
                // resume, and otherwise Unit is returned.
                if (!(it2 instanceof ValueSuccess) || (invoke = ApmPayoutDetailsFragment.loadAndObserve(apmPayoutDetailsFragment, continuation)) != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    invoke = unit;
                }
                return invoke;
            case 2:
                // submitList compares the new list with the one shown and updates only the rows
                // that changed.
                List optionsList = (List) obj;
                ((PayoutOptionsAdapter) apmPayoutDetailsFragment.optionsAdapter.getValue()).submitList(optionsList);
                return unit;
            default:
                Throwable error = (Throwable) obj;
                // A duration of 1 is Toast.LENGTH_LONG. The text comes from ErrorMessages using
                // the fragment's localized strings and the error.
                Toast.makeText(apmPayoutDetailsFragment.getContext(), ErrorMessages.getErrorMessage((LocalizedStrings) apmPayoutDetailsFragment.localizedStrings.getValue(), error), 1).show();
                return unit;
        }
    }
}
