/*
 * Builds the state a fiat-currency picker exposes: searchText with searchLiveData, filteredFlow
 * from the currency source, and currencies with currenciesLiveData from the payment-form
 * repository, all fetched from N.e().repoProvider() when the object is built. The pipeline has the
 * same shape as the crypto picker's, but its arguments differ at almost every step, and it keeps
 * no set of selected codes. ProcessingFlowLambda and TransformFlow receive this during
 * construction, so they can rely only on the fields assigned before them.
 */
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

// The first commit's FiatCurrencyPickerViewModel fields and constructor: its list built from the payment-form
// flows of the absent PaymentFormRepository and currencySource. The built view model lists the currency
// repository's fiat currencies.
final class FiatCurrencyPickerViewModelPaymentFormPipeline {
    public final androidx.lifecycle.j currencies;
    public final b0 currenciesLiveData;
    public final ProcessingFlow filteredFlow;
    public final PaymentFormRepository repository;
    public final com.google.android.gms.identitycredentials.internal.h currencySource;
    public final MutableValue searchText;
    public final b0 searchLiveData;

    FiatCurrencyPickerViewModelPaymentFormPipeline() {
        PaymentFormRepository repo = (PaymentFormRepository) N.e().repoProvider().repositoryFlow.getValue();
        com.google.android.gms.identitycredentials.internal.h source = N.e().repoProvider().currencySource;
        this.repository = repo;
        this.currencySource = source;
        this.searchText = new MutableValue("");

        // The search derivation uses evaluation.w(29) here, where the crypto picker uses
        // PickerLambda(1).
        this.searchLiveData = E0.a(E0.b(searchText, new com.google.firebase.firestore.pipeline.evaluation.w(29)));

        // currencySource.b is read once, so replacing that field later does not change
        // filteredFlow.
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

        // ProcessingFlowLambda gets 2 here and 3 in the crypto picker, and the TransformFlow below
        // gets 10 where the crypto picker's gets 11.
        kotlinx.coroutines.flow.internal.p combined2 = kotlinx.coroutines.flow.u.J(combined1, new ProcessingFlowLambda(null, this, 2));

        TransformFlow transform = new TransformFlow(combined2, this, 10);


        // y0.a with 1 here, where the crypto picker passes y0.b with 0.
        this.currencies = v0.b(kotlinx.coroutines.flow.u.G(transform, v0.j(this), y0.a, 1));
        // PickerLambda(0) here, where the crypto picker uses 2 for the same step.
        this.currenciesLiveData = E0.a(E0.b(currencies, new PickerLambda(0)));
    }
}
