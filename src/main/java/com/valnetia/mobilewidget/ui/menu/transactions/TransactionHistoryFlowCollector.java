/*
 * Collects values for the transaction history screen, and the action type chosen at construction
 * decides how each value is handled. Type 0 treats the value as the new row list and hands it to
 * the screen's adapter. Any other type treats the value as a Throwable and shows an alert dialog
 * with an error title and message, a translated retry button, and a dismiss button labelled from
 * the error. Each branch returns Unit at once, so collection continues.
 */
package com.valnetia.mobilewidget.ui.menu.transactions;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valnetia.mobilewidget.core.ui.ErrorMessages;
import com.valnetia.mobilewidget.localization.LocalizedStrings;
import com.valnetia.mobilewidget.ui.check.ActivityDialogClickListener;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class TransactionHistoryFlowCollector implements FlowCollector {

    public final TransactionHistoryActivity activity;
    /**
     * 0 means list updates, and any other value means errors.
     */
    public final int actionType;

    public TransactionHistoryFlowCollector(TransactionHistoryActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        TransactionHistoryActivity historyActivity = activity;
        switch (actionType) {
            case 0: {
                List list = (List) value;
                ((TransactionHistoryAdapter) historyActivity.getAdapter()).submitList(list);
                return Unit.INSTANCE;
            }
            default: {
                Throwable error = (Throwable) value;
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(historyActivity);
                int resultCode = TransactionHistoryActivity.DEFAULT_RESULT_CODE;
                // The same lazy delegate serves all four lookups; once it is initialised, each
                // getValue call returns the same strings instance.
                Lazy localizedStringsDelegate = historyActivity.sessionLazy;
                builder.setTitle(ErrorMessages.getErrorTitle((LocalizedStrings) localizedStringsDelegate.getValue(),
                                error))
                        .setMessage(ErrorMessages.getErrorMessage((LocalizedStrings) localizedStringsDelegate.getValue(),
                                error))
                        .setPositiveButton(((LocalizedStrings) localizedStringsDelegate.getValue())
                                .translate("mobsdk.widget_button_retry"), new ActivityDialogClickListener(historyActivity, 3))
                        .setNegativeButton(ErrorMessages.getErrorActionText((LocalizedStrings) localizedStringsDelegate.getValue(),
                                error), null).show();
                return Unit.INSTANCE;
            }
        }
    }
}
