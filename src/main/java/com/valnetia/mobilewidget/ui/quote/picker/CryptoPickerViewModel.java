package com.valnetia.mobilewidget.ui.quote.picker;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.core.ui.MutableValue;
import com.valnetia.mobilewidget.model.local.AddressValidation;
import com.valnetia.mobilewidget.model.response.Request2;
import com.valnetia.mobilewidget.repository.impl.CurrencyRepository;
import com.valnetia.mobilewidget.ui.payments.addcard.billing_address.FilteringCollector;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * View model for the crypto picker: the repository's crypto currencies, the chosen one marked, narrowed by
 * the search text.
 */
public final class CryptoPickerViewModel extends ViewModel {
    public final MutableLiveData<List<CurrencyListItem>> currencies = new MutableLiveData<>();
    /** True when the search finds nothing: the empty texts show. */
    public final LiveData<Boolean> currenciesLiveData;
    public final CurrencyRepository repository;
    public final MutableValue searchText;
    public final MutableLiveData<List<CurrencyListItem>> searchLiveData = new MutableLiveData<>();
    /** The crypto side of the quote: what a buy receives, what a sell spends. */
    public final MutableStateFlow<String> selectedCryptoCode;

    public CryptoPickerViewModel() {
        this.repository = PipelineUtilsKt.requireWidget().repoProvider().currencyRepository;
        Request2 request = PipelineUtilsKt.requireWidget().repoProvider().d.getRequest().getValue();
        this.selectedCryptoCode = request != null && request.isSellCrypto() ? repository.getFromCurrency() : repository.getToCurrency();
        // Search text starts as the empty string.
        this.searchText = new MutableValue("");
        this.currenciesLiveData = Transformations.map(searchLiveData, List::isEmpty);
        currencies.setValue(listFor());
    }

    public void performSearch(String query) {
        searchText.update(query);
        // FilteringCollector's crypto branch narrows the rows by code or name (any case).
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                (scope, c) -> new FilteringCollector((rows, c2) -> { searchLiveData.setValue((List) rows); return Unit.INSTANCE; }, (List) listFor(), 2).emit(query, c));
    }

    public void selectCrypto(AddressValidation crypto) {
        selectedCryptoCode.setValue(crypto.getCurrencyCode());
    }

    /** The crypto currencies as rows, the chosen one marked. */
    private List<CurrencyListItem> listFor() {
        List<CurrencyListItem> items = new ArrayList<>();
        for (AddressValidation crypto : repository.getCryptoCurrencies().getValue()) {
            // Matches on the code alone, so several entries are marked if they share a code.
            items.add(new CryptoCurrencyItem(crypto, crypto.getCurrencyCode().equals(selectedCryptoCode.getValue())));
        }
        return items;
    }
}
