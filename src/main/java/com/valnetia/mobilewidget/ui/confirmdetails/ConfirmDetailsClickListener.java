/*
 * Routes clicks from many screens through one View.OnClickListener: type picks the branch, and
 * receiver and argument are cast to the classes that branch expects. Most branches take a value
 * from the argument and pass it to a function held by the receiver adapter. That value is either
 * read from a binding when the click happens or is the object captured at construction. Branch 15
 * clears focus from the wallet address field and then starts the fragment's activity launcher with
 * no input. A receiver or argument of another class than its branch expects makes onClick throw
 * ClassCastException.
 */
package com.valnetia.mobilewidget.ui.confirmdetails;

import android.view.View;
import com.valnetia.mobilewidget.ui.trustly.BankSession;
import com.valnetia.mobilewidget.ui.trustly.BankListAdapter;
import com.valnetia.mobilewidget.model.response.TrustlyBankSession;

import com.valnetia.mobilewidget.databinding.FragmentCardMethodBinding;
import com.valnetia.mobilewidget.databinding.LanguageItemBinding;
import com.valnetia.mobilewidget.databinding.PaymentItemBinding;
import com.valnetia.mobilewidget.databinding.QuotePickerBinding2;
import com.valnetia.mobilewidget.databinding.QuotePickerItemBinding;
import com.valnetia.mobilewidget.databinding.WalletFragmentBinding;
import com.valnetia.mobilewidget.ui.menu.language.LanguageAdapter;
import com.valnetia.mobilewidget.ui.menu.transactions.TransactionHistoryAdapter;
import com.valnetia.mobilewidget.ui.payments.apmpayout.PaymentDetailsItem;
import com.valnetia.mobilewidget.ui.payments.apmpayout.PayoutOptionsAdapter;
import com.valnetia.mobilewidget.ui.quote.picker.CryptoCurrencyAdapter;
import com.valnetia.mobilewidget.ui.quote.picker.CurrencyPickerAdapter;
import com.valnetia.mobilewidget.ui.payments.methods.PaymentMethodsAdapter;
import com.valnetia.mobilewidget.model.response.PaymentMethod;
import com.valnetia.mobilewidget.ui.wallet.WalletFragment;
import com.valnetia.mobilewidget.databinding.QuoteBinding;
import com.valnetia.mobilewidget.ui.quote.BuyQuoteFragment;
import com.valnetia.mobilewidget.ui.quote.QuoteUiCollector;
import com.valnetia.mobilewidget.ui.quote.SellQuoteFragment;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ConfirmDetailsClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 2, 3 and 7 to 15 do anything, and any other value, such
     * as 0 or 1, returns at once.
     */
    public final int type;
    public final Object receiver;
    /**
     * The binding, item or fragment that supplies what is passed on; in branch 15 it is the
     * WalletFragment, while the receiver is its binding.
     */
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
            // The language is read from the binding's item on each click, so a holder that was
            // rebound reports the item it shows now.
            case 2:
                ((LanguageAdapter) obj2).actions.invoke(((LanguageItemBinding) obj).item.language);
                return;
            case 3:
                ((TransactionHistoryAdapter) obj2).imageLoader.invoke(((PaymentItemBinding) obj).mItem);
                return;
            // Cases 7 and 9 forward the argument captured when the listener was built, not a
            // value re-read from a binding.
            case 7:
                ((PayoutOptionsAdapter) obj2).onItemSelected.invoke((PaymentDetailsItem) obj);
                return;
            case 12:
                ((CryptoCurrencyAdapter) obj2).layoutHelper.invoke(((QuotePickerItemBinding) obj).mViewModel.getCrypto());
                return;
            case 13:
                ((CurrencyPickerAdapter) obj2).resourceHelper.invoke(((QuotePickerBinding2) obj).mViewModel);
                return;
            // Focus leaves addressInput before the launcher starts, and the launcher gets null as
            // its input.
            case 15:
                ((WalletFragmentBinding) obj2).addressInput.clearFocus();
                ((WalletFragment) obj).getActivityLauncher().launch(null);
                return;
            case 9:
                ((PaymentMethodsAdapter) obj2).onItemClick.invoke((PaymentMethod) obj);
                return;
            case 14: {
                BankListAdapter bankListAdapter = (BankListAdapter) obj2;
                // Only the TrustlyBankSession that getMethod returns is passed on, not the bank
                // session itself.
                TrustlyBankSession trustlyBankSession = ((BankSession) obj).getMethod();
                bankListAdapter.resourceHelper.invoke(trustlyBankSession);
                return;
            }
            // This adapter comes from the card_method package and is a different class from the
            // PaymentMethodsAdapter of branch 9; it receives the binding's mViewModel.
            case 8:
                ((com.valnetia.mobilewidget.ui.payments.card_method.PaymentMethodsAdapter) obj2).onCardSelected.invoke(((FragmentCardMethodBinding) obj).mViewModel);
                return;
            // Every click builds and starts a new quote fetch (QuoteUiCollector kind 2) in
            // the fragment's lifecycle scope.
            case 10: {
                SellQuoteFragment sellQuoteFragment = (SellQuoteFragment) obj2;
                // getClass() on a null receiver throws NullPointerException here, so nothing is
                // launched for a null fragment.
                sellQuoteFragment.getClass();
                // The job belongs to the fragment's lifecycleScope, so it is cancelled when that
                // lifecycle is destroyed; CoroutineStart.DEFAULT schedules it at once.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(sellQuoteFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new QuoteUiCollector(2, sellQuoteFragment, (QuoteBinding) obj).invoke(continuation));
                return;
            }
            // Same as case 10 for the buy quote.
            case 11: {
                BuyQuoteFragment quoteAltOwner = (BuyQuoteFragment) obj2;
                quoteAltOwner.getClass();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(quoteAltOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new QuoteUiCollector(2, quoteAltOwner, (QuoteBinding) obj).invoke(continuation));
                return;
            }
            default:
                return;
        }
    }
}
