/*
 * Holds the state of a fiat currency picker: the full list of the repository's fiat currencies
 * and, after each search, a narrowed list. Both lists are arranged as a popular section followed
 * by a section with all the others. The selected code lives in one of the repository's own
 * currency flows, chosen by whether the current request sells crypto, so selecting here writes to
 * that repository flow. entries marks the row whose code equals the selection, and listFor splits
 * and sorts those entries under headers.
 */
package com.valnetia.mobilewidget.ui.quote.picker;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.core.ui.MutableValue;
import com.valnetia.mobilewidget.model.local.Fiat;
import com.valnetia.mobilewidget.model.response.Request2;
import com.valnetia.mobilewidget.repository.impl.CurrencyRepository;
import com.valnetia.mobilewidget.ui.payments.addcard.billing_address.FilteringCollector;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class FiatCurrencyPickerViewModel extends ViewModel {
    /**
     * The codes counted as popular; List.contains uses equals, so matching is exact and
     * case-sensitive against each Fiat's currency string.
     */
    public static final List POPULAR_FIAT_CODES = CollectionsKt.listOf(new String[]{"EUR", "GBP", "USD"});
    /** The whole list: popular currencies, then all others, each group under its header. */
    public final MutableLiveData<List<PickerItem>> currencies = new MutableLiveData<>();
    /** True when the search finds nothing: the empty texts show. */
    public final LiveData<Boolean> currenciesLiveData;
    public final CurrencyRepository repository;
    public final MutableValue searchText;
    public final MutableLiveData<List<PickerItem>> searchLiveData = new MutableLiveData<>();
    /** The fiat side of the quote: what a buy spends, what a sell receives. */
    public final MutableStateFlow<String> selectedFiatCode;

    public FiatCurrencyPickerViewModel() {
        this.repository = PipelineUtilsKt.requireWidget().repoProvider().currencyRepository;
        // A null request, or a request that doesn't sell crypto, picks the from-currency flow; a
        // crypto sale picks the to-currency flow.
        Request2 request = PipelineUtilsKt.requireWidget().repoProvider().d.getRequest().getValue();
        this.selectedFiatCode = request != null && request.isSellCrypto() ? repository.getToCurrency() : repository.getFromCurrency();
        this.searchText = new MutableValue("");
        // Maps each search result to whether it is empty; it emits nothing until the first search
        // sets searchLiveData.
        this.currenciesLiveData = Transformations.map(searchLiveData, List::isEmpty);
        // currencies is set only here; searches write their results to searchLiveData instead.
        currencies.setValue(listFor(entries()));
    }

    public void performSearch(String query) {
        // The query is stored first. Filtering then starts undispatched, so it begins on the
        // calling thread before launch returns. Each search rebuilds entries, so the marks reflect
        // the selection at that moment, and listFor regroups the matches before they are posted.
        searchText.update(query);
        // FilteringCollector's fiat branch narrows the entries by name or code (any case).
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                (scope, c) -> new FilteringCollector((found, c2) -> { searchLiveData.setValue(listFor((List) found)); return Unit.INSTANCE; }, entries(), 1).emit(query, c));
    }

    public void selectCurrency(FiatCurrencyEntry entry) {
        // Writes the code into the shared flow; the marked flags in lists already built are not
        // recomputed here.
        selectedFiatCode.setValue(entry.getFiat().getCurrency());
    }

    /** The repository's fiat currencies, the chosen one marked. */
    private List entries() {
        List entries = new ArrayList();
        for (Fiat fiat : repository.getFiatCurrencies().getValue()) {
            // Uses equals, so a null selection marks no entry, and every entry with the selected
            // code is marked.
            entries.add(new FiatCurrencyEntry(fiat, fiat.getCurrency().equals(selectedFiatCode.getValue())));
        }
        return entries;
    }

    /** The entries, popular first, each group under its header. */
    private List<PickerItem> listFor(List entries) {
        // For example, entries named Euro, Yen and US Dollar (EUR, JPY, USD) give: popular header,
        // Euro, US Dollar, all header, Yen.
        return CollectionsKt.plus((java.util.Collection) filterByPopular(entries, true), (Iterable) filterByPopular(entries, false));
    }

    /**
     * Keeps the entries whose popularity matches isPopular, sorts them by fiat name and puts a
     * single header ahead of them.
     */
    public static final List filterByPopular(List pack, boolean isPopular) {
        List items = new ArrayList();

        for (Object data : pack) {
            FiatCurrencyEntry entry = (FiatCurrencyEntry) data;
            if (isPopular == POPULAR_FIAT_CODES.contains(entry.getFiat().getCurrency())) {
                items.add(data);
            }
        }
        // An empty group returns an empty list, so no header appears without rows; the sort is
        // stable and returns a new list, so equal names keep their input order and pack is left
        // unchanged.
        return items.isEmpty() ? CollectionsKt.emptyList() : CollectionsKt.plus((java.util.Collection) CollectionsKt.listOf(new HeaderEntry(isPopular ? "mobsdk.fiat_selection_popular_section_title" : "mobsdk.fiat_selection_all_section_title")), (Iterable) CollectionsKt.sortedWith(items, Comparator.comparing(entry -> ((FiatCurrencyEntry) entry).getFiat().getName())));
    }
}
