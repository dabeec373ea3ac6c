/*
 * Turns the user's edits of the amount and promo fields, and changes of the currency pair, into
 * quote requests, and writes each quote's amounts back into the fields. Edits pass a one-second
 * debounce and set directionFlow; every trigger then reads directionFlow, so a currency change
 * quotes the side last fixed. loadQuote builds QuoteData from the chosen field and the subclass's
 * formatting and sends it through QuoteUseCase. It reports failures on errorChannel, and mapLatest
 * cancels a request that a newer trigger overtakes. quoteState and validationState feed the
 * LiveData states the form observes.
 */
package com.valnetia.mobilewidget.ui.quote

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.core.ErrorResult
import com.valnetia.mobilewidget.core.Outcome
import com.valnetia.mobilewidget.core.ValueResult
import com.valnetia.mobilewidget.core.ui.ChangeTrackingValue
import com.valnetia.mobilewidget.model.local.Fiat
import com.valnetia.mobilewidget.model.request.QuoteData
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.model.response.Quote
import com.valnetia.mobilewidget.model.response.QuotePaymentMethod
import com.valnetia.mobilewidget.repository.impl.CurrencyRepository
import com.valnetia.mobilewidget.usecase.QuoteSubmitContinuation
import com.valnetia.mobilewidget.usecase.QuoteUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * The quote screen's view model (the quote form binds to it): the amount fields, the side of the
 * quote that the user fixes, and the quote asked for them. The subclass says how amounts are read
 * and which directions are exact.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
abstract class QuoteViewModel(
    val quoteUseCase: QuoteUseCase = QuoteUseCase(),
    val currencyRepository: CurrencyRepository,
) : ViewModel() {

    /**
     * Starts at FROM, so a currency change before any edit asks for a quote of fromInput's amount.
     */
    val directionFlow = MutableStateFlow(QuoteDirection.FROM)

    @JvmField val fromInput = ChangeTrackingValue()
    @JvmField val toInput = ChangeTrackingValue()
    @JvmField val equivalentInput = ChangeTrackingValue()

    /** The form's two amount rows show and edit the equivalent amount. */
    @JvmField val amountEquivalentInput = equivalentInput
    /**
     * Another name for equivalentInput, so an edit through it counts as an equivalent edit when
     * the direction is chosen.
     */
    @JvmField val addressInput = equivalentInput

    /** The promo code field; an edit asks again with the current direction. */
    @JvmField val amountInput = ChangeTrackingValue()
    /**
     * The same object as amountInput, typed as read-only LiveData.
     */
    @JvmField val promoCode: LiveData<Any> = amountInput

    /** Failed quote requests; a rendezvous channel, so each failure waits for the screen. */
    val errorChannel = Channel<Throwable>()

    /** The last quote received, null until one comes. */
    val quoteState: StateFlow<Quote?>

    /** The side whose field shows the errors of a failed quote. */
    @JvmField val errorKey: StateFlow<QuoteDirection> = directionFlow

    /** True while a quote is asked for: the form's fields wait and the submit button loads. */
    @JvmField val validationState = MutableLiveData(false)

    /** True once a quote has come: its rate, network and submit come alive. */
    @JvmField val submitState: LiveData<Boolean>
    @JvmField val errorState: LiveData<Boolean>

    /** True while a payment method is chosen. */
    @JvmField val combinedState: LiveData<Boolean> = currencyRepository.selectedPaymentMethod.map { it != null }.asLiveData()

    /** No balance is shown on the buy quote. */
    @JvmField val balanceState = MutableLiveData(false)

    /**
     * fromCurrency's code is wrapped as a Fiat whose name is the code too; nulls are skipped, so
     * observers see nothing until a code is set.
     */
    @JvmField val fromCurrencyState: LiveData<Fiat> = currencyRepository.fromCurrency.filterNotNull().map { Fiat(it, it) }.asLiveData()

    /**
     * stateIn with Eagerly starts collecting at construction, so edits and currency changes are
     * watched even before the screen subscribes.
     */
    init {
        // Each edited field decides which side of the quote is fixed; an edit of the promo code
        // keeps the current side. The edits wait for 1000 ms of quiet, so a burst of typing
        // yields one request carrying the last direction, which is stored in directionFlow before
        // the request reads it.
        val inputDirections = merge(
            fromInput.userEdits().map { QuoteDirection.FROM },
            toInput.userEdits().map { QuoteDirection.TO },
            equivalentInput.userEdits().map {
                // The direction is read at edit time, before the debounce. With FROM in place,
                // typing in toInput and then in the equivalent field within one second gives TO,
                // then FROM_EQUIVALENT. FROM_EQUIVALENT wins, because directionFlow was not yet
                // TO.
                if (directionFlow.value == QuoteDirection.TO || directionFlow.value == QuoteDirection.TO_EQUIVALENT) {
                    QuoteDirection.TO_EQUIVALENT
                } else {
                    QuoteDirection.FROM_EQUIVALENT
                }
            },
            amountInput.userEdits().map { directionFlow.value },
        )
            .debounce(1000L)
            .onEach { directionFlow.value = it }

        // Currency changes also ask for a new quote, skipping the initial pair.
        val currencyChanges = combine(
            currencyRepository.fromCurrency.filterNotNull(),
            currencyRepository.toCurrency.filterNotNull()
        ) { from, to -> from to to }
            .distinctUntilChanged()
            .drop(1)

        // mapLatest cancels an unfinished request when a newer trigger arrives.
        quoteState = merge(inputDirections, currencyChanges)
            .map { directionFlow.value }
            .mapLatest { direction -> loadQuote(direction) }
            .filterNotNull()
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
        // Nulls are filtered before stateIn, so quoteState never returns to null once a quote has
        // come, and submitState, once true, stays true.
        submitState = quoteState.map { it != null }.asLiveData()
        errorState = submitState
    }

    /** The values the user typed (not those the quote writes back), leaving out the value held at the start. */
    private fun ChangeTrackingValue.userEdits(): Flow<Any?> = asFlow().filter { fromUser }

    /**
     * Asks for the quote of the field that [direction] reads and writes its amounts back into the
     * fields. A failure goes to [errorChannel] and gives null.
     */
    suspend fun loadQuote(direction: QuoteDirection): Quote? {
        // Both reads suspend until the repository holds a code, so a request waits for a complete
        // pair instead of failing.
        val fromCurrency = currencyRepository.fromCurrency.filterNotNull().first()
        val toCurrency = currencyRepository.toCurrency.filterNotNull().first()
        // Both equivalent directions read equivalentInput. TO reads toInput.
        val input = when (direction) {
            // The else branch also catches any direction not named here, not only TO.
            QuoteDirection.FROM -> fromInput
            QuoteDirection.FROM_EQUIVALENT, QuoteDirection.TO_EQUIVALENT -> equivalentInput
            else -> toInput
        }
        // A field with no value becomes an empty string rather than null; an empty promo skips
        // createQuote.
        val text = input.value?.toString().orEmpty()
        val promo = amountInput.value?.toString().orEmpty()
        // Read before loading starts; a null id makes requireNotNull throw inside the execute
        // block.
        val requestId = requireWidget().repoProvider().d.request.value?.requestId
        // Set through LiveData's value setter, so loadQuote must run on the main thread, as the
        // viewModelScope collection does.
        validationState.value = true
        val result = quoteUseCase.execute {
            // formatValue turns the typed text into the request's amount for this direction, and
            // isExactAmount says whether that amount is exact.
            val quoteData = QuoteData(fromCurrency, formatValue(text, direction), toCurrency, direction, isExactAmount(direction))
                .let { if (promo.isEmpty()) it else createQuote(it, promo) }
            QuoteSubmitContinuation(quoteUseCase, quoteData, requireNotNull(requestId))()
        }
        // Cleared only after execute returns, so the screen keeps its loading look for the whole
        // request.
        validationState.value = false
        if (result is ErrorResult) {
            // The rendezvous send suspends until the screen takes the error; a newer trigger
            // meanwhile cancels it through mapLatest, and that error is never delivered.
            errorChannel.send(result.throwable)
            return null
        }
        // Any outcome that is not an ErrorResult is taken as a ValueResult holding a Quote.
        val quote = (result as ValueResult).value as Quote
        // The chosen method's amounts; with none chosen (or not offered) the first method's.
        val item = quote.paymentMethods.firstOrNull { it.paymentMethod == currencyRepository.selectedPaymentMethod.value }
            ?: quote.paymentMethods.firstOrNull()
        // With no payment methods in the quote, the fields keep what the user typed.
        if (item != null) {
            // The false flag writes these as the quote's own values, which userEdits filters out,
            // so the write-back starts no new request. For example, a chosen method missing from
            // the quote means the first method's amounts are written here.
            fromInput.setValueTracked(formatValue(item.amountFrom.amount, QuoteDirection.FROM), false)
            toInput.setValueTracked(formatValue(item.amountTo.amount, QuoteDirection.TO), false)
            // The equivalent field gets the subclass's display text, not a formatValue result.
            equivalentInput.setValueTracked(toDisplayAmount(item), false)
        }
        // The quote is returned even when no method's amounts were written back.
        return quote
    }

    /**
     * The continue button's fetch: asks once more for the quote last asked for, without its payment
     * or payout method (they are chosen again on the next step), and keeps the quote that comes as
     * the one the next steps go on with. Null, with nothing asked, while no quote was asked for.
     */
    suspend fun fetchQuote(): Outcome? {
        // Reads the quote data kept by the last request; with nothing asked yet, this gives null
        // and sends no request.
        val quoteData = quoteUseCase.quoteRepository.quoteData.value ?: return null
        val requestId = requireWidget().repoProvider().d.request.value?.requestId ?: return null
        // requote drops the payment and payout methods and stores a successful answer as the
        // active quote.
        return quoteUseCase.requote(quoteData, requestId)
    }

    /**
     * Gives the text written into equivalentInput from the quote's chosen payment method.
     */
    abstract fun toDisplayAmount(k: QuotePaymentMethod): String

    /**
     * Used both ways: on the typed text before a request and on the quote's amounts before they
     * are written back, so it sees both typed input and server amounts.
     */
    abstract fun formatValue(s: String, direction: QuoteDirection): String

    /**
     * Passed into QuoteData alongside the direction that the request fixes.
     */
    abstract fun isExactAmount(direction: QuoteDirection): Boolean

    /**
     * Called only with a non-empty promo code, to fold it into the request data.
     */
    abstract fun createQuote(data: QuoteData, s: String): QuoteData
}
