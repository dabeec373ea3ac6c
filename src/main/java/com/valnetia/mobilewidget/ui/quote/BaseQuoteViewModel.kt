package com.valnetia.mobilewidget.ui.quote

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.core.ErrorResult
import com.valnetia.mobilewidget.core.ValueResult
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
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * The quote screen's view model: the three amount fields (spend, receive, equivalent), the side of
 * the quote that the user fixes, and the quote asked for them. The subclass says how amounts are
 * read and which directions are exact.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
abstract class BaseQuoteViewModel(
    val quoteUseCase: QuoteUseCase = QuoteUseCase(),
    val currencyRepository: CurrencyRepository = requireWidget().repoProvider().currencyRepository,
) : ViewModel() {

    val directionFlow = MutableStateFlow(QuoteDirection.FROM)

    val fromInput = MutableStateFlow("")
    val toInput = MutableStateFlow("")
    val equivalentInput = MutableStateFlow("")

    /** The promo code sent with each quote, if the user gave one. */
    val promoCode = MutableStateFlow<String?>(null)

    /** Edits the user makes (not the amounts the quote writes back), as the side each one fixes. */
    private val userEdits = MutableSharedFlow<QuoteDirection>(extraBufferCapacity = 64)

    /** Failed quote requests; a rendezvous channel, so each failure waits for the screen. */
    val errorChannel = Channel<Throwable>()

    /** The last quote received, null until one comes. */
    val quoteState: StateFlow<Quote?>

    init {
        // Each edited field decides which side of the quote is fixed. The edits wait for 1000 ms
        // of quiet, so a burst of typing yields one request carrying the last direction, which is
        // stored in directionFlow before the request reads it.
        val inputDirections = userEdits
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
    }

    /** A user's edit of the spend ([QuoteDirection.FROM]), receive ([QuoteDirection.TO]) or equivalent field. */
    fun onUserInput(field: QuoteDirection, text: String) {
        val direction = when (field) {
            QuoteDirection.FROM -> fromInput.also { it.value = text }.let { QuoteDirection.FROM }
            QuoteDirection.TO -> toInput.also { it.value = text }.let { QuoteDirection.TO }
            else -> {
                equivalentInput.value = text
                if (directionFlow.value == QuoteDirection.TO || directionFlow.value == QuoteDirection.TO_EQUIVALENT) {
                    QuoteDirection.TO_EQUIVALENT
                } else {
                    QuoteDirection.FROM_EQUIVALENT
                }
            }
        }
        userEdits.tryEmit(direction)
    }

    /**
     * Asks for the quote of the field that [direction] reads and writes its amounts back into the
     * three fields. A failure goes to [errorChannel] and gives null.
     */
    suspend fun loadQuote(direction: QuoteDirection): Quote? {
        val fromCurrency = currencyRepository.fromCurrency.filterNotNull().first()
        val toCurrency = currencyRepository.toCurrency.filterNotNull().first()
        // Both equivalent directions read equivalentInput. TO reads toInput.
        val input = when (direction) {
            QuoteDirection.FROM -> fromInput
            QuoteDirection.FROM_EQUIVALENT, QuoteDirection.TO_EQUIVALENT -> equivalentInput
            else -> toInput
        }
        val requestId = requireWidget().repoProvider().d.request.value?.requestId
        val result = quoteUseCase.execute {
            val amount = formatValue(input.value, direction)
            val quoteData = QuoteData(fromCurrency, amount, toCurrency, direction, isExactAmount(direction))
                .let { data -> promoCode.value?.let { createQuote(data, it) } ?: data }
            QuoteSubmitContinuation(quoteUseCase, quoteData, requireNotNull(requestId))()
        }
        if (result is ErrorResult) {
            errorChannel.send(result.throwable)
            return null
        }
        val quote = (result as ValueResult).value as Quote
        // The chosen method's amounts; with none chosen (or not offered) the first method's.
        val item = quote.paymentMethods.firstOrNull { it.paymentMethod == currencyRepository.selectedPaymentMethod.value }
            ?: quote.paymentMethods.firstOrNull()
        if (item != null) {
            fromInput.value = formatValue(item.amountFrom.amount, QuoteDirection.FROM)
            toInput.value = formatValue(item.amountTo.amount, QuoteDirection.TO)
            equivalentInput.value = toDisplayAmount(item)
        }
        return quote
    }

    abstract fun toDisplayAmount(k: QuotePaymentMethod): String

    abstract fun formatValue(s: String, direction: QuoteDirection): String

    abstract fun isExactAmount(direction: QuoteDirection): Boolean

    abstract fun createQuote(data: QuoteData, s: String): QuoteData
}
