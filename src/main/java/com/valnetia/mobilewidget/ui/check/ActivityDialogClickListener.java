package com.valnetia.mobilewidget.ui.check;

import android.content.DialogInterface;

import com.valnetia.mobilewidget.ui.loading.ValnetiaLoadingActivity;
import com.valnetia.mobilewidget.ui.menu.transactions.TransactionHistoryActivity;
import com.valnetia.mobilewidget.ui.menu.transactions.TransactionHistoryViewModel;
import com.valnetia.mobilewidget.ui.menu.ValnetiaMenuActivity;
import com.valnetia.mobilewidget.ui.menu.ValnetiaMenuViewModel;
import com.valnetia.mobilewidget.ui.payments.methods.PaymentMethodsFragment;
import com.valnetia.mobilewidget.ui.quote.AbstractQuoteFragment;

import kotlin.Unit;

/**
 * One dialog button handler for many screens. The target must be the type the chosen kind casts
 * to, or the click throws ClassCastException. (Kind 5, over the processing view model's left-out
 * error flow, and the identity SDK's kinds stand in the file of the same path under src/unbuilt.)
 */
public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ActivityDialogClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                WebSumSubActivity webSumSubActivity = (WebSumSubActivity) target;
                CheckViewModel viewModel = (CheckViewModel) webSumSubActivity.viewModel.getValue();
                // Asks for a new token, as on the screen's start.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.tokenRequests.send(Unit.INSTANCE, continuation));
                return;
            }
            case 1: {
                // Only finishes the loading activity, and sets no result.
                int defaultStep = ValnetiaLoadingActivity.DEFAULT_STEP;
                ((ValnetiaLoadingActivity) target).finish();
                return;
            }
            case 3:
                ((TransactionHistoryViewModel) ((TransactionHistoryActivity) target).getTransactionHistoryViewModel().getValue()).requestRefresh();
                return;
            case 2:
                ((ValnetiaMenuViewModel) ((ValnetiaMenuActivity) target).viewModel.getValue()).eventSource.setValue(Unit.INSTANCE);
                return;
            case 4:
                ((PaymentMethodsFragment) target).getViewModel().refreshEvents.tryEmit(Unit.INSTANCE);
                return;
            case 6:
                ((AbstractQuoteFragment) target).requireActivity().finish();
                com.google.firebase.firestore.pipeline.PipelineUtilsKt.requireWidget().onWidgetClosed();
                return;
            default:
                return;
        }
    }
}
