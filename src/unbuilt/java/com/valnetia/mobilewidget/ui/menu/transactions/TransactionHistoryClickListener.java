/*
 * Click handler for the transaction history screen: actionType 0 closes the activity, and any
 * other value shows the warning dialog.
 */
package com.valnetia.mobilewidget.ui.menu.transactions;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.valnetia.mobilewidget.ui.dialog.WarningDialogFragment;

public final class TransactionHistoryClickListener implements View.OnClickListener {

    public final TransactionHistoryActivity activity;
    public final int actionType;

    public TransactionHistoryClickListener(TransactionHistoryActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TransactionHistoryActivity historyActivity = activity;
        switch (actionType) {
            case 0: {
                int resultCode = TransactionHistoryActivity.DEFAULT_RESULT_CODE;
                // finish closes only this screen; no result is set here.
                historyActivity.finish();
                return;
            }
            default: {
                DialogFragment dialog = new WarningDialogFragment();
                FragmentManager fragmentManager = historyActivity.getSupportFragmentManager();
                // Show the warning dialog only once
                if (fragmentManager.findFragmentByTag("tag.gb_warning_dialog_fragment") == null) {
                    dialog.show(fragmentManager, "tag.gb_warning_dialog_fragment");
                }
                return;
            }
        }
    }
}
