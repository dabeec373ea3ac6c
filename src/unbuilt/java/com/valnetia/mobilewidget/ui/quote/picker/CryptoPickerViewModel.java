/*
 * Builds, in one constructor, the state a crypto-currency picker exposes: searchText with its
 * derived searchLiveData, filteredFlow derived from the currency source, and currencies with
 * currenciesLiveData derived from the payment-form repository. The repository and currencySource
 * are taken from N.e().repoProvider() once, when the object is built. The card-number and CVV
 * flows are each wrapped, paired, wrapped again and then paired with cardsFlow. The result passes
 * through ProcessingFlowLambda and TransformFlow, which both receive this, before it becomes
 * currencies. Any field those two read through this must be assigned before they are created.
 */
package com.valnetia.mobilewidget.ui.quote.picker;

import androidx.camera.camera2.adapter.Z;
import androidx.lifecycle.E0;
import androidx.lifecycle.F0;
import androidx.lifecycle.b0;
import androidx.lifecycle.v0;

import com.google.firebase.firestore.pipeline.N;
import com.valnetia.mobilewidget.core.Currencies;
import com.valnetia.mobilewidget.core.service.TransformFlow;
import com.valnetia.mobilewidget.core.ui.MutableValue;
import com.valnetia.mobilewidget.repository.impl.FiatCryptoPairResolver;
import com.valnetia.mobilewidget.repository.impl.MappingFlow;
import com.valnetia.mobilewidget.repository.impl.PaymentFormRepository;
import com.valnetia.mobilewidget.ui.payments.processing.ProcessingFlow;
import com.valnetia.mobilewidget.ui.payments.processing.ProcessingFlowLambda;

import java.util.LinkedHashSet;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.I0;
import kotlinx.coroutines.flow.y0;

// The first commit's CryptoPickerViewModel fields and constructor: its list built from the payment-form flows of
// the absent PaymentFormRepository and currencySource. The built view model lists the currency repository's
// crypto currencies.
final class CryptoPickerViewModelPaymentFormPipeline {
    public final ProcessingFlow filteredFlow;
    public final androidx.lifecycle.j currencies;
    public final b0 currenciesLiveData;
    public final PaymentFormRepository repository;
    public final LinkedHashSet selectedCodes;
    public final com.google.android.gms.identitycredentials.internal.h currencySource;
    public final MutableValue searchText;
    public final b0 searchLiveData;

    CryptoPickerViewModelPaymentFormPipeline() {
        // The cast throws ClassCastException if the value is of another type, while a null value
        // passes the cast and only fails later, at repository.cardsFlow.
        PaymentFormRepository repo = (PaymentFormRepository) N.e().repoProvider().repositoryFlow.getValue();

        // selectedCodes is the shared Currencies.cryptoCurrencies set itself, not a per-instance
        // copy. Any change made through it is visible to every other holder of that set.
        LinkedHashSet codes = Currencies.cryptoCurrencies;
        com.google.android.gms.identitycredentials.internal.h source = N.e().repoProvider().currencySource;

        this.repository = repo;
        this.selectedCodes = codes;
        this.currencySource = source;
        // Search text starts as the empty string.
        this.searchText = new MutableValue("");

        this.searchLiveData = E0.a(E0.b(searchText, new PickerLambda(1)));

        // currencySource.b must be an I0 at run time, or this cast throws ClassCastException.
        I0 currencyFlow = (I0) currencySource.b;
        MappingFlow mapped = new MappingFlow(currencyFlow, 11);
        // ProcessingFlow takes 9 here and 8 in the fiat picker, so the two filtered flows are
        // built differently from the same kind of source.
        this.filteredFlow = new ProcessingFlow(mapped, 9);

        // This picker starts from cardsFlow, whereas the fiat picker uses visibleCardsFlow.
        kotlinx.coroutines.flow.internal.p cards = repository.cardsFlow;

        // Card number and CVV are each wrapped the same way (mode 11), then paired before being
        // joined with cardsFlow.
        MappingFlow cardNum = new MappingFlow(repository.cardNumberFlow, 11);
        MappingFlow cvv = new MappingFlow(repository.cvvFlow, 11);
        // The resolver's last argument is 0 here and 1 in the fiat picker.
        io.flutter.plugins.sharedpreferences.q zip = new io.flutter.plugins.sharedpreferences.q(cardNum, cvv, new FiatCryptoPairResolver(3, null, 0));

        // Only this picker runs the re-wrapped pair through u.r before pairing it with the card
        // list; the fiat picker passes it on directly.
        Flow cvvCard = kotlinx.coroutines.flow.u.r(new MappingFlow(zip, 11));

        Z factory = new Z(3, null, 15);
        // ProcessingFlowLambda gets this while currencies and currenciesLiveData are still
        // unassigned, so it reads them as null if it touches them during construction.
        kotlinx.coroutines.flow.internal.p processed = kotlinx.coroutines.flow.u.J(
                new io.flutter.plugins.sharedpreferences.q(cards, cvvCard, factory), new ProcessingFlowLambda(null, this, 3));
        TransformFlow boxed = new TransformFlow(processed, this, 11);

        this.currencies = v0.b(kotlinx.coroutines.flow.u.G(boxed, v0.j(this), y0.b, 0));

        this.currenciesLiveData = E0.a(E0.b(currencies, new PickerLambda(2)));
    }
}
