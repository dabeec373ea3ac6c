package com.valnetia.mobilewidget.ui.confirmdetails;

import android.view.View;
import com.valnetia.mobilewidget.ui.trustly.BankSession;
import com.valnetia.mobilewidget.ui.trustly.BankListAdapter;
import com.valnetia.mobilewidget.model.response.TrustlyBankSession;

import com.valnetia.mobilewidget.databinding.LanguageItemBinding;
import com.valnetia.mobilewidget.databinding.PaymentItemBinding;
import com.valnetia.mobilewidget.databinding.QuotePickerBinding2;
import com.valnetia.mobilewidget.ui.menu.language.LanguageAdapter;
import com.valnetia.mobilewidget.ui.menu.transactions.TransactionHistoryAdapter;
import com.valnetia.mobilewidget.ui.quote.picker.CurrencyPickerAdapter;
import com.valnetia.mobilewidget.ui.payments.methods.PaymentMethodsAdapter;
import com.valnetia.mobilewidget.model.response.PaymentMethod;

/**
 * One click handler shared by many screens. type selects the case, and receiver and argument must
 * have the exact types that case casts them to, or the click throws ClassCastException.
 */
public final class ConfirmDetailsClickListener implements View.OnClickListener {
    public final int type;
    public final Object receiver;
    public final Object argument;

    public ConfirmDetailsClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.argument;
        Object obj2 = this.receiver;
        switch (this.type) {
            // The adapter's callback gets the value of the item bound to the clicked row, read at
            // click time, not when the listener was built.
            case 2:
                ((LanguageAdapter) obj2).actions.invoke(((LanguageItemBinding) obj).item.language);
                return;
            case 3:
                ((TransactionHistoryAdapter) obj2).imageLoader.invoke(((PaymentItemBinding) obj).mItem);
                return;
            case 13:
                ((CurrencyPickerAdapter) obj2).resourceHelper.invoke(((QuotePickerBinding2) obj).mViewModel);
                return;
            case 9:
                ((PaymentMethodsAdapter) obj2).onItemClick.invoke((PaymentMethod) obj);
                return;
            // Only the session's method field reaches the callback, not the whole BankSession.
            case 14: {
                BankListAdapter bankListAdapter = (BankListAdapter) obj2;
                TrustlyBankSession trustlyBankSession = ((BankSession) obj).getMethod();
                bankListAdapter.resourceHelper.invoke(trustlyBankSession);
                return;
            }
            default:
                return;
        }
    }
}
