/*
 * Holds the add-card form's state and turns it into the values the screen shows and the results of
 * each submit. The LiveData built from the transaction all depend on one non-null transaction
 * flow. The text and picker fields feed formValidFlow through three grouped combines, and the
 * typed number feeds cardBrand and the two icon flags. A tap on submitSource is read into a
 * CardDataValidation, passed to submit and shared as submitResults. Two things consume
 * submitResults: the loading flag, and the init block, which forwards every state into
 * eventChannel. The WidgetState members only forward to a WidgetStateHolder built from the
 * widget's repositories.
 */
package com.valnetia.mobilewidget.ui.payments.addcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.core.ErrorResult
import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ValueResult
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.core.ViewState
import com.valnetia.mobilewidget.core.ViewStateLoading
import com.valnetia.mobilewidget.core.errors.RequestError
import com.valnetia.mobilewidget.core.ui.MutableValue
import com.valnetia.mobilewidget.delegates.WidgetState
import com.valnetia.mobilewidget.delegates.WidgetStateHolder
import com.valnetia.mobilewidget.model.local.BillingAddressCountry
import com.valnetia.mobilewidget.model.local.BillingAddressState
import com.valnetia.mobilewidget.model.request.CardDataValidation
import com.valnetia.mobilewidget.model.request.CardValidation
import com.valnetia.mobilewidget.model.response.PaymentMethod
import com.valnetia.mobilewidget.model.response.Quote
import com.valnetia.mobilewidget.repository.impl.UserPreferencesRepository
import com.valnetia.mobilewidget.usecase.CardsUseCase
import com.valnetia.mobilewidget.usecase.PaymentCreateSuspendLambda
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * ViewModel for the add-card form, written from AddCardViewModel2 (its other version, in src/unbuilt): the typed
 * fields, the picked country and state, the card brand told from the number, and the submit, which checks the form
 * (AddCardRequestCollector) and saves the card through PaymentCreateSuspendLambda.
 */
internal class AddCardViewModel : ViewModel(), WidgetState {
    /**
     * Every repository below is read from this container once, when the view model is constructed.
     */
    private val container = requireWidget().repoProvider()
    /**
     * Answers hasStates for billingStateFlow.
     */
    private val countryStateRepository = requireWidget().billingAddressManager()

    /**
     * The same use case runs the save in submit, both as the executor and as the first argument of
     * PaymentCreateSuspendLambda.
     */
    @JvmField val useCase = CardsUseCase()
    @JvmField val repository: UserPreferencesRepository = container.j

    /** The quote whose payment methods carry the fees the fees dialog shows. */
    @JvmField val quoteFlow: StateFlow<Quote?> = container.quoteRepository.activeQuote

    /** The payment method picked before the form opened. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val cardStateFlow = container.settingsRepository.third as MutableStateFlow<PaymentMethod?>

    /**
     * Nulls are dropped, so the LiveData built on this have no value until a transaction exists.
     * Because hideCardholderName is one of them, formValidFlow emits nothing before then.
     */
    private val transaction = container.e.transaction.filterNotNull()

    /** The transaction's invoice, which the card is saved for and the summary names. */
    @JvmField val bankName: LiveData<String> = transaction.map { it.invoiceId }.asLiveData()

    /** The fiat currency of the transaction: what is paid on a buy, what is paid out on a sell. */
    @JvmField val billingLiveData: LiveData<String> = transaction.map {
        (if (container.d.request.value?.isSellCrypto() == true) it.payout else it.payment).amount.currency
    }.asLiveData()

    /** A verified user's name is known, so the cardholder field is hidden and may stay blank. */
    @JvmField val hideCardholderName: LiveData<Boolean> =
        transaction.map { it.verification.base.status == "approved" }.asLiveData()

    /** Whether the transaction's flow goes through Zero Hash, whose footer the form then shows. */
    @JvmField val countryCodeLiveData: LiveData<Boolean> =
        transaction.map { it.flowDetails?.isZeroHash() ?: false }.asLiveData()

    @JvmField val eventFlow = MutableSharedFlow<Throwable>()

    // All text fields start empty, not null.
    @JvmField val cardNumberField = MutableValue("")
    @JvmField val cardholderField = MutableValue("")
    @JvmField val expiryField = MutableValue("")
    @JvmField val cvcField = MutableValue("")
    /**
     * No country is picked at first. While this is null, formValidFlow's region check is false,
     * and billingStateFlow gives false without asking the repository.
     */
    @JvmField val cardDataSource = MutableLiveData<BillingAddressCountry?>(null)
    /**
     * The picked state is required only when billingStateFlow says the country has states;
     * otherwise it may stay null.
     */
    @JvmField val cardCheckSource = MutableLiveData<BillingAddressState?>(null)
    @JvmField val addressField = MutableValue("")
    @JvmField val zipField = MutableValue("")

    /** The city field (AddCardTextListener's default index). */
    @JvmField val countryField = MutableValue("")

    /** Whether the card is saved for later payments; the form starts with it ticked. */
    @JvmField val saveCard = MutableValue(true)

    /** Whether the picked country has states, so that a state must be picked too. */
    @JvmField val billingStateFlow: SharedFlow<Boolean> = cardDataSource.asFlow()
        .mapLatest { country -> country != null && countryStateRepository.hasStates(country.code) }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    // Both bounds have step 1. The first range covers two-digit prefixes such as 52, the second
    // four-digit ones such as 2300, so numbers must be compared by the matching prefix length.
    private val mastercardOldRange = 51..55
    private val mastercardNewRange = 2221..2720

    /** The brand told from the number typed so far. */
    @JvmField val cardBrand: LiveData<CardType> = cardNumberField.map { typed ->
        val number = typed.replace(" ", "")
        // The three branches cannot overlap. A leading 4 gives prefixes 40–49 or 4000–4999, which
        // are in neither range, and 51–55 as four digits is 5100–5599, outside 2221..2720.
        when {
            number.startsWith("4") -> CardType.VISA
            // toIntOrNull gives null for an empty string, and null is in no range, so an empty
            // field falls through to IDLE. "5" alone reads as 5 and stays IDLE; "52" gives
            // MASTERCARD.
            number.take(2).toIntOrNull() in mastercardOldRange -> CardType.MASTERCARD
            // This branch needs four digits. "2221" gives MASTERCARD, but "222" reads as 222 and
            // stays IDLE until the fourth digit, and "2721" is outside the range.
            number.take(4).toIntOrNull() in mastercardNewRange -> CardType.MASTERCARD
            else -> CardType.IDLE
        }
    }
    /**
     * While the brand is unknown both icons show; once a brand is told, only its own icon stays.
     */
    @JvmField val showVisaIcon: LiveData<Boolean> = cardBrand.map { it == CardType.VISA || it == CardType.IDLE }
    @JvmField val showMastercardIcon: LiveData<Boolean> =
        cardBrand.map { it == CardType.MASTERCARD || it == CardType.IDLE }

    /** Whether every shown field is filled in, the state too when the country has states. */
    @JvmField val formValidFlow: Flow<Boolean> = combine(
        combine(
            cardNumberField.asFlow(), cardholderField.asFlow(), expiryField.asFlow(), cvcField.asFlow(),
            hideCardholderName.asFlow(),
        ) { number, holder, expiry, cvc, hideHolder ->
            listOf(number, expiry, cvc).all { it.isNotBlank() } && (hideHolder || holder.isNotBlank())
        },
        combine(cardDataSource.asFlow(), cardCheckSource.asFlow(), billingStateFlow) { country, state, hasStates ->
            country != null && (!hasStates || state != null)
        },
        combine(addressField.asFlow(), zipField.asFlow(), countryField.asFlow()) { fields -> fields.all { it.isNotBlank() } },
    ) { card, region, address -> card && region && address }

    /** One value a tap on the pay button. */
    @JvmField val submitSource = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    // Each tap reads the form once (AddCardRequestCollector); a complete one is saved.
    private val submitResults: SharedFlow<ViewState> =
        flow<CardDataValidation> { submitSource.collect(AddCardRequestCollector(this, this@AddCardViewModel)) }
            .transformLatest { submit(it) }
            .shareIn(viewModelScope, SharingStarted.Eagerly, 0)

    /** True while a card is being saved. */
    val loading: LiveData<Boolean> = submitResults.map { it is ViewStateLoading }.asLiveData()

    /**
     * The default capacity makes this a rendezvous channel, so each forwarded state goes to one
     * receiver and the sender waits until it is taken.
     */
    @JvmField val eventChannel = Channel<ViewState>()

    // The quote details sheet over the form shows the widget's state, as the shell's sheet does.
    private val delegate = WidgetStateHolder(
        requireWidget().repoProvider().configStore,
        requireWidget().repoProvider().whiteLabelAuth,
        requireWidget().repoProvider().settingsRepository,
        requireWidget().repoProvider().whiteLabelState,
    )
    /**
     * These getters only forward to the delegate. The form's own completeness is formValidFlow,
     * not getIsValid.
     */
    override fun getIsLoading() = delegate.isLoading
    override fun getIsValid() = delegate.isValid
    override fun getCanSubmit() = delegate.canSubmit
    override fun getSubmitEnabled() = delegate.submitEnabled
    override fun getCancelEnabled() = delegate.cancelEnabled
    override fun getErrorMessage() = delegate.errorMessage
    override fun getErrorVisible() = delegate.errorVisible
    override fun getTitle() = delegate.title
    override fun getSummary() = delegate.summary
    override fun getHints() = delegate.hints

    init {
        // Keeps submitResults collected for the view model's life and forwards every state to
        // eventChannel, the validation error and the loading state included. submitResults has no
        // replay, so this collector is what delivers each state.
        viewModelScope.launch { submitResults.collect { eventChannel.send(it) } }
    }

    /**
     * The request is complete only if all nine flags are true. Evaluation stops at the first false
     * one.
     */
    fun isRequestComplete(request: CardValidation): Boolean =
        request.numberValid && request.holderValid && request.dateValid && request.cvcValid &&
            request.addressValid && request.cityValid && request.zipValid && request.countryValid && request.stateValid

    // An incomplete form comes back as a RequestError carrying its flags; else the card is saved.
    private suspend fun FlowCollector<ViewState>.submit(request: CardDataValidation) {
        // An incomplete form emits only the error, with no loading state before it, so loading
        // never turns true.
        if (!isRequestComplete(request.validation)) {
            emit(ThrowableError(RequestError(request.validation)))
            return
        }
        // Sent before the save starts so that loading turns true; the result emitted next turns it
        // false again.
        emit(ViewStateLoading.INSTANCE)
        // The save runs inside transformLatest's block, so a new tap cancels a save that has not
        // finished.
        val outcome = useCase.execute { PaymentCreateSuspendLambda(useCase, request.data, 1)() }
        // Any outcome that is not a ValueResult is cast to ErrorResult, and its throwable becomes
        // the error state.
        emit(if (outcome is ValueResult) ValueSuccess(outcome.value) else ThrowableError((outcome as ErrorResult).throwable))
    }
}
