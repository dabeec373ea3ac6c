/*
 * Holds the add-card form state. There is one mutable value per input, and the constructor
 * combines these values into streams for form validity, submit results, card brand and format, and
 * country code. The WidgetState getters return the status values held by a WidgetStateDelegate.
 * The no-argument constructor gathers its collaborators through N.e() and passes them to the full
 * constructor. The full constructor wires the derived streams in a fixed order, because later
 * steps read fields assigned earlier.
 */
package com.valnetia.mobilewidget.ui.payments.addcard;

import androidx.lifecycle.E0;
import androidx.lifecycle.F0;
import androidx.lifecycle.X;
import androidx.lifecycle.b0;
import androidx.lifecycle.c0;

import com.google.firebase.firestore.core.W;
import com.google.firebase.firestore.pipeline.N;
import com.google.firebase.sessions.Y;
import com.valnetia.mobilewidget.CountryStateRepository;
import com.valnetia.mobilewidget.api.interceptor.SuspendBlock;
import com.valnetia.mobilewidget.core.mapper.CoreMapper;
import com.valnetia.mobilewidget.core.service.TransformFlow;
import com.valnetia.mobilewidget.core.service.WidgetViewModel;
import com.valnetia.mobilewidget.core.ui.MutableValue;
import com.valnetia.mobilewidget.database.dao.WidgetDao;
import com.valnetia.mobilewidget.delegates.WidgetState;
import com.valnetia.mobilewidget.delegates.WidgetStateDelegate;
import com.valnetia.mobilewidget.model.request.CardValidation;
import com.valnetia.mobilewidget.repository.impl.MappingFlow;
import com.valnetia.mobilewidget.repository.impl.MappingFlow2;
import com.valnetia.mobilewidget.repository.impl.PaymentFormRepository;
import com.valnetia.mobilewidget.repository.impl.ServiceHelper;
import com.valnetia.mobilewidget.repository.impl.UserPreferencesRepository;
import com.valnetia.mobilewidget.ui.emailcode.EmailCodeFlagCombiner;
import com.valnetia.mobilewidget.usecase.RepositoryDependencies;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.A0;
import kotlinx.coroutines.flow.I0;
import kotlinx.coroutines.flow.k0;
import kotlinx.coroutines.flow.o0;
import kotlinx.coroutines.flow.p0;
import kotlinx.coroutines.flow.v0;
import kotlinx.coroutines.flow.y0;

public class AddCardViewModel2 extends F0 implements WidgetState {
    /**
     * Supplies every value returned by the WidgetState getters; it is built from four of the
     * constructor's collaborators.
     */
    public final WidgetStateDelegate delegate;
    public final CoreMapper mapper;
    public final RepositoryDependencies useCase;
    public final UserPreferencesRepository repository;
    public final androidx.lifecycle.j billingLiveData;
    public final androidx.lifecycle.j payoutLiveData;
    public final v0 eventFlow;
    /**
     * Input values start as empty strings; the constructor derives the card-number, validity and
     * submit streams from them.
     */
    public final MutableValue cardNumberField;
    public final MutableValue cardholderField;
    public final MutableValue expiryField;
    public final MutableValue cvcField;
    /**
     * Both sources start with null, so streams derived from them see null until a value is set.
     */
    public final c0 cardDataSource;
    public final c0 cardCheckSource;
    public final MutableValue addressField;
    public final MutableValue zipField;
    public final MutableValue countryField;
    public final MutableValue enabledField;
    public final I0 stateFlow;
    public final p0 cardStateFlow;
    public final o0 billingStateFlow;
    public final kotlin.ranges.g mastercardOldRange;
    public final kotlin.ranges.g mastercardNewRange;
    public final b0 cardNumberLiveData;
    public final kotlinx.coroutines.flow.j formValidFlow;
    public final c0 submitSource;
    public final androidx.lifecycle.j submitResultLiveData;
    public final kotlinx.coroutines.channels.l eventChannel;
    /**
     * Built solely from submitResultLiveData, so it changes only when a submission result arrives.
     */
    public final b0 submitEnabled;
    public final b0 cardBrandLiveData;
    public final b0 cardFormatLiveData;
    public final b0 countryCodeLiveData;

    /**
     * Resolves the payment address, digit patterns, event notifier, billing address manager, card
     * checks, Google Pay and card-limit collaborators through N.e(). The event notifier is cast to
     * PaymentFormRepository, so a different type fails here with ClassCastException.
     */
    public AddCardViewModel2() {
        this(new RepositoryDependencies(3), new WidgetViewModel(null, 255),
                N.e().repoProvider().paymentAddressRepository,
                N.e().repoProvider().digitPatterns,
                (PaymentFormRepository) N.e().repoProvider().eventNotifier.getValue(),
                N.e().billingAddressManager(),
                N.e().repoProvider().cardCheckValidator,
                N.e().repoProvider().googlePayRepository,
                N.e().repoProvider().cardLimitChecker);
    }

    /**
     * Exposes submitEnabled under its X type.
     */
    public X getSubmitEnabled2() {
        return this.submitEnabled;
    }

    @Override
    public final androidx.lifecycle.j getIsValid() {
        return this.delegate.isValid;
    }

    /**
     * Complete only when all nine flags are true, checked left to right with short-circuiting. For
     * example, every flag true except stateValid gives false.
     */
    public boolean isRequestComplete(CardValidation request) {
        return request.cardNumberValid && request.cardholderValid && request.expiryValid && request.cvcValid
                && request.addressValid && request.cityValid && request.zipValid && request.countryValid
                && request.stateValid;
    }

    @Override
    public final androidx.lifecycle.j getIsLoadingNumber() {
        return this.delegate.isLoadingNumber;
    }

    @Override
    public final b0 getSummary() {
        return this.delegate.summary;
    }

    @Override
    public final androidx.lifecycle.j getIsFormatValid() {
        return this.delegate.isFormatValid;
    }

    @Override
    public final androidx.lifecycle.j getIsProtected() {
        return this.delegate.isProtected;
    }

    @Override
    public final androidx.lifecycle.j getTitleVisible() {
        return this.delegate.titleVisible;
    }

    @Override
    public final b0 getCancelEnabled() {
        return this.delegate.cancelEnabled;
    }

    @Override
    public final androidx.lifecycle.j getIsLoading() {
        return this.delegate.isLoading;
    }

    @Override
    public final b0 getHints() {
        return this.delegate.hints;
    }

    /**
     * Returns TRUE at once without suspending, so every number counts as supported. The method is
     * open to override because neither it nor the class is final.
     */
    public Object isNumberSupported(String number, Continuation continuation) {
        return Boolean.TRUE;
    }

    /**
     * Only the length is checked: "123" and "abc" pass, while "12" and "1234" fail. A null value
     * throws NullPointerException.
     */
    public boolean isCvcValid(String value) {
        return value.length() == 3;
    }

    @Override
    public final androidx.lifecycle.j getTitle() {
        return this.delegate.title;
    }

    public AddCardViewModel2(RepositoryDependencies dependencies, WidgetViewModel localizedStrings,
            W paymentAddressRepository, com.google.crypto.tink.aead.m digitPatterns,
            PaymentFormRepository eventNotifier, CountryStateRepository countryStateRepository,
            ServiceHelper cardCheckValidator, com.google.android.gms.identitycredentials.internal.h googlePayRepository,
            UserPreferencesRepository cardLimitChecker) {
        new WidgetDao(localizedStrings);
        // Must be assigned before countryCodeLiveData is built, because that stream reads
        // delegate.country.
        this.delegate = new WidgetStateDelegate(digitPatterns, paymentAddressRepository, cardCheckValidator,
                googlePayRepository);
        this.mapper = CoreMapper.INSTANCE;
        this.useCase = dependencies;
        this.repository = cardLimitChecker;
        // billingLiveData comes from eventNotifier.cardNumberFlow through MappingFlow 11 and then
        // MappingFlow2 12.
        I0 cardCurrencyFlow = eventNotifier.cardNumberFlow;
        MappingFlow mappingFlow = new MappingFlow(cardCurrencyFlow, 11);
        this.billingLiveData = androidx.lifecycle.v0.b(new MappingFlow2(mappingFlow, 12));
        // payoutLiveData uses the same MappingFlow 11 step, but reads paymentAddressRepository.b_4
        // and finishes with MappingFlow2 13.
        MappingFlow cardholderMapping = new MappingFlow((I0) paymentAddressRepository.b_4, 11);
        this.payoutLiveData = androidx.lifecycle.v0.b(new MappingFlow2(cardholderMapping, 13));
        this.eventFlow = kotlinx.coroutines.flow.u.b(0, 7, null);
        this.cardNumberField = new MutableValue("");
        this.cardholderField = new MutableValue("");
        this.expiryField = new MutableValue("");
        this.cvcField = new MutableValue("");
        this.cardDataSource = new c0(null);
        this.cardCheckSource = new c0(null);
        this.addressField = new MutableValue("");
        this.zipField = new MutableValue("");
        this.countryField = new MutableValue("");
        // Unlike the text fields, this one starts as TRUE.
        this.enabledField = new MutableValue(Boolean.TRUE);
        this.stateFlow = kotlinx.coroutines.flow.u.c(null);
        androidx.lifecycle.viewmodel.internal.a viewModelScope = androidx.lifecycle.v0.j(this);
        A0 started = y0.a;
        // Built from cardCheckValidator.cardCardNumberFlow in this object's scope, with the same
        // started value as billingStateFlow.
        this.cardStateFlow = kotlinx.coroutines.flow.u.H((I0) cardCheckValidator.cardCardNumberFlow, viewModelScope,
                started, null);
        kotlinx.coroutines.flow.j cardDataFlow = androidx.lifecycle.v0.a(this.cardDataSource);
        // Reads cardDataSource through a Y step that holds countryStateRepository. cardCheckFlow
        // below depends on this field, so it must be assigned first.
        this.billingStateFlow = kotlinx.coroutines.flow.u.G(
                kotlinx.coroutines.flow.u.J(cardDataFlow, new Y(countryStateRepository, null, 18)),
                androidx.lifecycle.v0.j(this), started, 1);
        this.mastercardOldRange = new kotlin.ranges.g(51, 55, 1);
        this.mastercardNewRange = new kotlin.ranges.g(2221, 2720, 1);
        // This must stay after cardNumberField is assigned. The brand and format values at 219 and
        // 221 are in turn derived from cardNumberLiveData.
        this.cardNumberLiveData = E0.b(this.cardNumberField, new androidx.camera.camera2.adapter.I(this, 29));
        kotlinx.coroutines.flow.j realtime = androidx.lifecycle.v0.a(this.cardCheckSource);
        AddCardVisibilityCheck addCardVisibilityCheck = new AddCardVisibilityCheck(3, null, 0);
        // Pairs the card-check source with billingStateFlow through AddCardVisibilityCheck.
        io.flutter.plugins.sharedpreferences.q cardCheckFlow = new io.flutter.plugins.sharedpreferences.q(realtime,
                this.billingStateFlow, addCardVisibilityCheck);
        kotlinx.coroutines.flow.j cardDataFlow2 = androidx.lifecycle.v0.a(this.cardDataSource);
        kotlinx.coroutines.flow.j addressFlow = androidx.lifecycle.v0.a(this.addressField);
        kotlinx.coroutines.flow.j zipFlow = androidx.lifecycle.v0.a(this.zipField);
        kotlinx.coroutines.flow.j countryFlow = androidx.lifecycle.v0.a(this.countryField);
        FormValidityCombiner combiner = new FormValidityCombiner(null);
        // Five inputs for FormValidityCombiner, in order: card data, the card check paired with
        // billing state, address, zip and country. cardDataSource feeds both this array and
        // billingStateFlow.
        kotlinx.coroutines.flow.j[] flows = {cardDataFlow2, cardCheckFlow, addressFlow, zipFlow, countryFlow};
        k0 flow = new k0(flows, combiner);
        kotlinx.coroutines.flow.j cardNumberFlow = androidx.lifecycle.v0.a(this.cardNumberField);
        kotlinx.coroutines.flow.j cardholderFlow = androidx.lifecycle.v0.a(this.cardholderField);
        MappingFlow cardholderMapped = new MappingFlow(cardholderFlow, 4);
        kotlinx.coroutines.flow.j expiryFlow = androidx.lifecycle.v0.a(this.expiryField);
        // Joins card number, cardholder (MappingFlow 4), expiry (MappingFlow 5) and CVC through
        // CardDetailsValidator, which receives this object.
        k0 fullFormFlow = kotlinx.coroutines.flow.u.o(cardNumberFlow, cardholderMapped, new MappingFlow(expiryFlow, 5),
                androidx.lifecycle.v0.a(this.cvcField), new CardDetailsValidator(this, null));
        EmailCodeFlagCombiner emailCodeFlagCombiner = new EmailCodeFlagCombiner(3, null, 3);
        // Form validity pairs the card-detail stream with the billing-side stream through
        // EmailCodeFlagCombiner.
        this.formValidFlow = kotlinx.coroutines.flow.u.r(
                new io.flutter.plugins.sharedpreferences.q(fullFormFlow, flow, emailCodeFlagCombiner));
        // Built with no argument, unlike the null-initialized sources above.
        this.submitSource = new c0();
        kotlinx.coroutines.flow.j submitFlow = androidx.lifecycle.v0.a(this.submitSource);
        // Each submitSource value passes through TransformFlow (this, 7) and then a Y step (this,
        // 19). It is shared with y0.b and 0, where billingStateFlow uses y0.a and 1.
        this.submitResultLiveData = androidx.lifecycle.v0.b(kotlinx.coroutines.flow.u.G(
                kotlinx.coroutines.flow.u.J(new TransformFlow(submitFlow, this, 7), new Y(this, null, 19)),
                androidx.lifecycle.v0.j(this), y0.b, 0));
        this.eventChannel = com.google.firebase.firestore.util.r.a(0, null, null, 7);
        this.submitEnabled = E0.a(E0.b(this.submitResultLiveData,
                new com.google.firebase.firestore.pipeline.evaluation.w(18)));
        // Brand and format differ only in their mapper instance, 19 versus 20.
        this.cardBrandLiveData = E0.b(this.cardNumberLiveData,
                new com.google.firebase.firestore.pipeline.evaluation.w(19));
        this.cardFormatLiveData = E0.b(this.cardNumberLiveData,
                new com.google.firebase.firestore.pipeline.evaluation.w(20));
        com.google.firebase.firestore.pipeline.evaluation.w countryCodeMapper =
                new com.google.firebase.firestore.pipeline.evaluation.w(21);
        this.countryCodeLiveData = E0.b(this.delegate.country, countryCodeMapper);
        // The final step hands a SuspendBlock (this, 16) to H.A, so the block is created only
        // after every field above has been assigned.
        kotlinx.coroutines.H.A(androidx.lifecycle.v0.j(this), null, null, new SuspendBlock(this, null, 16), 3);
    }
}
