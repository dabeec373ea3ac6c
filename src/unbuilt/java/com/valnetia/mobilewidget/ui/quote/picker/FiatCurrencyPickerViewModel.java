package com.valnetia.mobilewidget.ui.quote.picker;

import androidx.camera.camera2.adapter.Z;
import androidx.lifecycle.E0;
import androidx.lifecycle.F0;
import androidx.lifecycle.b0;
import androidx.lifecycle.v0;

import com.google.firebase.firestore.pipeline.N;
import com.valnetia.mobilewidget.core.service.TransformFlow;
import com.valnetia.mobilewidget.core.ui.MutableValue;
import com.valnetia.mobilewidget.repository.impl.FiatCryptoPairResolver;
import com.valnetia.mobilewidget.repository.impl.MappingFlow;
import com.valnetia.mobilewidget.repository.impl.PaymentFormRepository;
import com.valnetia.mobilewidget.ui.payments.processing.ProcessingFlow;
import com.valnetia.mobilewidget.ui.payments.processing.ProcessingFlowLambda;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.I0;
import kotlinx.coroutines.flow.y0;

public final class FiatCurrencyPickerViewModel extends F0 {
    /**
     * An entry counts as popular only when entry.fiat.getCurrency() exactly equals one of these
     * codes.
     */
    public static final List POPULAR_FIAT_CODES = CollectionsKt.listOf(new String[]{"EUR", "GBP", "USD"});
    public final androidx.lifecycle.j currencies;
    public final b0 currenciesLiveData;
    public final ProcessingFlow filteredFlow;
    public final PaymentFormRepository repository;
    public final com.google.android.gms.identitycredentials.internal.h currencySource;
    public final MutableValue searchText;
    public final b0 searchLiveData;

    public FiatCurrencyPickerViewModel() {
        PaymentFormRepository repo = (PaymentFormRepository) N.e().repoProvider().repositoryFlow.getValue();
        com.google.android.gms.identitycredentials.internal.h source = N.e().repoProvider().currencySource;
        this.repository = repo;
        this.currencySource = source;
        this.searchText = new MutableValue("");

        this.searchLiveData = E0.a(E0.b(searchText, new com.google.firebase.firestore.pipeline.evaluation.w(29)));

        I0 currencyFlow = (I0) currencySource.b;
        MappingFlow mapped = new MappingFlow(currencyFlow, 11);
        this.filteredFlow = new ProcessingFlow(mapped, 8);

        // Starts from visibleCardsFlow, unlike the crypto picker, which uses cardsFlow.
        kotlinx.coroutines.flow.internal.p apps = repository.visibleCardsFlow;

        MappingFlow cardNumberFlow = new MappingFlow(repository.cardNumberFlow, 11);
        MappingFlow cvvFlow = new MappingFlow(repository.cvvFlow, 11);

        io.flutter.plugins.sharedpreferences.q merged = new io.flutter.plugins.sharedpreferences.q(cardNumberFlow, cvvFlow, new FiatCryptoPairResolver(3, null, 1));

        MappingFlow mappedFlow = new MappingFlow(merged, 11);

        Z flatMapLatest = new Z(3, null, 14);

        io.flutter.plugins.sharedpreferences.q combined1 = new io.flutter.plugins.sharedpreferences.q(apps, mappedFlow, flatMapLatest);

        kotlinx.coroutines.flow.internal.p combined2 = kotlinx.coroutines.flow.u.J(combined1, new ProcessingFlowLambda(null, this, 2));

        TransformFlow transform = new TransformFlow(combined2, this, 10);


        this.currencies = v0.b(kotlinx.coroutines.flow.u.G(transform, v0.j(this), y0.a, 1));
        this.currenciesLiveData = E0.a(E0.b(currencies, new PickerLambda(0)));
    }

    /**
     * Returns either the popular or the non-popular entries, depending on isPopular, placed under
     * a section header.
     */
    public static final List filterByPopular(List pack, boolean isPopular) {
        List items = new ArrayList();

        for (Object data : pack) {
            FiatCurrencyEntry entry = (FiatCurrencyEntry) data;
            // Comparing membership with the flag keeps popular entries when isPopular is true and
            // all others when it is false. Calling it once with each value therefore splits the
            // list without overlap. For EUR, JPY and USD, true keeps EUR and USD and false keeps
            // JPY.
            if (isPopular == POPULAR_FIAT_CODES.contains(entry.fiat.getCurrency())) {
                items.add(data);
            }
        }
        // An empty group returns an empty list, so a section with no entries gets no header.
        // Otherwise one HeaderEntry is combined with the group. The non-popular group uses the
        // "all" section key even though it excludes the popular codes.
        return items.isEmpty() ? CollectionsKt.emptyList() : CollectionsKt.Z(kotlin.collections.o.h(new HeaderEntry(isPopular ? "mobsdk.fiat_selection_popular_section_title" : "mobsdk.fiat_selection_all_section_title")), CollectionsKt.j0(new androidx.camera.camera2.pipe.core.d(15), items));
    }
}
