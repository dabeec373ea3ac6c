/*
 * Builds the state of a quote screen from currency, profile, limits and prepared-quote sources,
 * and exposes it to the UI as LiveData, StateFlow and channels. User edits in the input fields and
 * changes to the currency pair are debounced and merged into quote triggers. Each trigger reads
 * directionFlow and runs loadQuote, and the result feeds quoteDataState and validation. A separate
 * refresh path sends a signal into fetchQuote, which stores a successful PrepareModel back into
 * authRepository.b_4, and that value flows out again through prepareState, screenState and
 * submitState. Everything is wired in init in declaration order, so a field built from another
 * must come after it.
 */
package com.valnetia.mobilewidget.ui.quote

import androidx.camera.camera2.pipe.compat.a2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.android.gms.identitycredentials.internal.h
import com.google.crypto.tink.aead.m
import com.google.firebase.firestore.core.W
import com.valnetia.mobilewidget.core.UseCaseResult
import com.valnetia.mobilewidget.core.UseCaseSuccess
import com.valnetia.mobilewidget.core.service.WidgetService
import com.valnetia.mobilewidget.core.ui.InputLiveData
import com.valnetia.mobilewidget.core.ui.InputSource
import com.valnetia.mobilewidget.database.dao.ServiceDao
import com.valnetia.mobilewidget.model.local.CurrencyItem
import com.valnetia.mobilewidget.model.request.QuoteData
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.model.response.PrepareModel
import com.valnetia.mobilewidget.model.response.Profile
import com.valnetia.mobilewidget.model.response.QuoteAmount
import com.valnetia.mobilewidget.model.response.QuoteResponse
import com.valnetia.mobilewidget.repository.impl.CurrencyRepository
import com.valnetia.mobilewidget.repository.impl.LimitsRepository
import com.valnetia.mobilewidget.repository.impl.ProfileRepository
import com.valnetia.mobilewidget.repository.impl.StyleRepository
import com.valnetia.mobilewidget.ui.style.WidgetStyle
import com.valnetia.mobilewidget.usecase.CreateQuoteUseCase
import com.valnetia.mobilewidget.usecase.MethodsUseCase
import com.valnetia.mobilewidget.usecase.QuoteUseCase
import com.valnetia.mobilewidget.usecase.RateUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Subclasses supply createQuote, toDisplayAmount, formatValue and isExactAmount. Every collector
 * started in init runs in viewModelScope, so all of them are cancelled when the ViewModel is
 * cleared.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
abstract class QuoteViewModel2(
    val authRepository: m,

    val quoteUseCase: QuoteUseCase,

    val rateUseCase: RateUseCase,

    val currencyRepository: CurrencyRepository,

    service: WidgetService,

    val profileRepository: ProfileRepository,

    verificationSource: h,

    methodsUseCase: MethodsUseCase,

    val createQuoteUseCase: CreateQuoteUseCase,

    limitsSource: W,

    styleRepository: StyleRepository
) : ViewModel() {

    /**
     * Reading this or counterQuoteResponse before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var quoteResponse: QuoteResponse

    lateinit var counterQuoteResponse: QuoteResponse

    /**
     * fetchQuote passes this to getQuote as the quote id, and it is null until something sets it.
     */
    var pendingQuoteId: String? = null

    val defaultDispatcher: QuoteDispatcher = QuoteDispatcher

    val scopedRunner: a2

    val widgetStyle: WidgetStyle

    val profileState: StateFlow<Profile?>

    val amountInput: InputLiveData

    val currencyPairState: LiveData<Pair<String, String>>

    val directionState: MutableLiveData<Unit>

    val prepareState: LiveData<PrepareModel?>

    val selectedMethodState: LiveData<Any?>

    val fromCurrencyState: LiveData<CurrencyItem>

    val canProceedState: LiveData<Boolean>

    val errorState: LiveData<Pair<String, String>>

    val selectedCurrencyFlow: MutableStateFlow<String?>

    val loadingCounter: MutableStateFlow<Int>

    val rateSnapshot: Flow<Pair<PrepareModel?, Profile?>>

    val isQuoteExpired: MutableStateFlow<Boolean>

    val pendingCurrencyFlow: Flow<String?>

    val methodMissingState: LiveData<Boolean>

    val combinedState: LiveData<String?>

    val screenState: StateFlow<Any>

    val isFromDirectionState: StateFlow<Boolean>

    val directionFlow: MutableStateFlow<QuoteDirection>

    val fromInput: InputLiveData
    val toInput: InputLiveData
    val equivalentInput: InputLiveData

    val quoteRequestChannel: Channel<Unit>

    val quoteResultFlow: SharedFlow<Pair<QuoteDirection, QuoteData>>

    val quoteDataState: LiveData<QuoteData>

    val errorChannel: Channel<Any>

    val availablePrepareFlow: Flow<PrepareModel?>

    val refreshSignal: MutableLiveData<Unit>

    val refreshResults: SharedFlow<UseCaseResult<*>?>

    val navigationChannel: Channel<Any>

    val validationState: LiveData<Boolean>

    val submitState: LiveData<Boolean>

    init {
        ServiceDao(service)
        scopedRunner = a2(viewModelScope, methodsUseCase)
        widgetStyle = styleRepository.widgetStyle
        // Eagerly starts collecting at construction, and the value stays null until the first
        // profile arrives; loadQuote's requireNotNull depends on that value.
        profileState = profileRepository.profile.stateIn(viewModelScope, SharingStarted.Eagerly, null)

        val limitsRepository = limitsSource.c_3 as LimitsRepository
        // Stays false until limitsSource.b_4 has emitted a non-null value. After that it is true
        // only while limitsRepository.state holds a non-null value.
        val limitsLoaded = combine(
            (limitsSource.b_4 as h).b.filterNotNull(),
            limitsRepository.state.asStateFlow().map { limitsRepository.state.value != null }
        ) { _, ready -> ready }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

        amountInput = InputLiveData()

        currencyPairState = combine(
            currencyRepository.fromCurrency.filterNotNull(),
            currencyRepository.toCurrency.filterNotNull()
        ) { from, to -> from.getCurrencyCode() to to.getCurrencyCode() }
            .filterNotNull()
            .asLiveData()

        val toCurrencyFlow = currencyRepository.toCurrency.filterNotNull()

        directionState = MutableLiveData(Unit)

        // A non-null value in c_3 wins over b_4. The leading null lets observers see an empty
        // state before both sources have emitted.
        prepareState = combine(
            authRepository.b_4.asStateFlow(),
            authRepository.c_3.asStateFlow()
        ) { prepared, selected -> selected ?: prepared }
            .onStart { emit(null) }
            .asLiveData()

        // The method is kept only when there is exactly one withdraw method. Zero methods, two
        // methods or a null list all give null.
        selectedMethodState = prepareState.asFlow()
            .map { prepare -> prepare?.withdrawMethods?.singleOrNull() }
            .asLiveData()

        fromCurrencyState = currencyRepository.fromCurrency.filterNotNull().asLiveData()

        // True only when the selected payment method matches an entry of paymentMethods by
        // toString, a from currency exists, and the to-currency code is not empty. For example, a
        // selected "card" that is missing from the list gives false.
        canProceedState = combine(
            currencyRepository.toCurrency.filterNotNull(),
            combine(
                combine(
                    currencyRepository.selectedPaymentMethod.filterNotNull().map { it.toString() },
                    currencyRepository.paymentMethods
                ) { methodKey, methods -> methods.firstOrNull { it.toString() == methodKey } }
                    .map { it != null },
                currencyRepository.fromCurrency.filterNotNull()
            ) { hasMethod, from -> if (hasMethod) from.getCurrencyCode() else null }
                .map { it != null }
        ) { to, fromReady -> fromReady && to.getCurrencyCode().isNotEmpty() }
            .asLiveData()

        // The first value is the from-currency code, or an empty string when the selected method
        // is not in the list. It is paired with the toString of each non-null value from
        // verificationSource.b.
        errorState = combine(
            combine(
                combine(
                    currencyRepository.selectedPaymentMethod.filterNotNull().map { it.toString() },
                    currencyRepository.paymentMethods
                ) { methodKey, methods -> methods.firstOrNull { it.toString() == methodKey } }
                    .map { it != null },
                currencyRepository.fromCurrency.filterNotNull()
            ) { hasMethod, from -> if (hasMethod) from.getCurrencyCode() else null }
                .map { it.orEmpty() },
            verificationSource.b.filterNotNull().map { it.toString() }
        ) { fromCode, verification -> fromCode to verification }
            .asLiveData()

        selectedCurrencyFlow = MutableStateFlow(null)
        loadingCounter = MutableStateFlow(0)

        rateSnapshot = combine(
            prepareState.asFlow(),
            profileRepository.profile
        ) { prepare, profile -> prepare to profile }

        isQuoteExpired = MutableStateFlow(false)

        // Emits the from-currency code only while loadingCounter is 0 and the quote is not
        // expired, and null otherwise. With a count of 1, or with isQuoteExpired set, observers
        // get null.
        pendingCurrencyFlow = combine(
            selectedCurrencyFlow.filterNotNull(),
            loadingCounter,
            isQuoteExpired
        ) { code, count, expired -> Triple(code, count, expired) }
            .map { (code, count, expired) -> code.takeIf { count == 0 && !expired } }
            .onStart { emit(null) }

        val hasMethodState = selectedMethodState.map { it != null }
        // distinctUntilChanged means observers are notified only when the flag flips, not on every
        // prepare update.
        methodMissingState = hasMethodState.map { !it }.distinctUntilChanged()

        // Holds the to-currency code when a single withdraw method exists, and null otherwise.
        combinedState = combine(
            hasMethodState.asFlow(),
            toCurrencyFlow
        ) { hasMethod, to -> if (hasMethod) to.getCurrencyCode() else null }
            .asLiveData()

        // Shows the prepare model only when it is non-null, the limits are loaded and a profile
        // exists; otherwise it shows QuoteScreenLoading. The onStart values let combine emit
        // before every source has produced a value.
        screenState = combine(
            prepareState.asFlow().onStart { emit(null) },
            limitsLoaded,
            profileState.map { it != null }.onStart { emit(false) }
        ) { prepare, limits, hasProfile ->
            if (prepare != null && limits && hasProfile) prepare else QuoteScreenLoading
        }
            .stateIn(viewModelScope, SharingStarted.Eagerly, QuoteScreenLoading)

        // Only a value equal to true maps to true, so any other non-null value counts as the TO
        // side.
        isFromDirectionState = verificationSource.b.filterNotNull()
            .map { it == true }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

        // Starts as FROM, so amountInput edits made before any field edit request a FROM quote.
        directionFlow = MutableStateFlow(QuoteDirection.FROM)

        fromInput = InputLiveData()
        toInput = InputLiveData()
        equivalentInput = InputLiveData()

        // Values are observed with ONLY_USER_INPUT. The merged stream passes only the last event
        // after 1000 ms of quiet, drops the first settled event, and then writes its direction
        // into directionFlow. For example, typing "1", "12" and "125" within a second yields a
        // single event.
        val userInput = InputSource.ONLY_USER_INPUT
        // Each edited field decides which side of the quote is fixed.
        val inputDirections = merge(
            flow { fromInput.observeValues(userInput) { emit(it) } }.map { QuoteDirection.FROM },
            flow { toInput.observeValues(userInput) { emit(it) } }.map { QuoteDirection.TO },
            flow { equivalentInput.observeValues(userInput) { emit(it) } }.map {
                // The equivalent field keeps the side already chosen. After a TO or TO_EQUIVALENT
                // quote it gives TO_EQUIVALENT, and after FROM it gives FROM_EQUIVALENT.
                if (directionFlow.value == QuoteDirection.TO || directionFlow.value == QuoteDirection.TO_EQUIVALENT) {
                    QuoteDirection.TO_EQUIVALENT
                } else {
                    QuoteDirection.FROM_EQUIVALENT
                }
            },
            flow { amountInput.observeValues(userInput) { emit(it) } }.map { directionFlow.value }
        )
            .debounce(1000L)
            .drop(1)
            .onEach { directionFlow.value = it }

        // Currency changes also request a new quote, skipping the initial pair.
        val quoteTriggers = merge(
            inputDirections,
            combine(
                currencyRepository.fromCurrency.filterNotNull(),
                currencyRepository.toCurrency.filterNotNull()
            ) { from, to -> from.getCurrencyCode() to to.getCurrencyCode() }
                .filterNotNull()
                .distinctUntilChanged()
                .drop(1)
        )

        // With CONFLATED, only the latest unreceived request is kept, so a burst of requests
        // collapses into one refresh.
        quoteRequestChannel = Channel(Channel.CONFLATED)

        // The direction is read when the trigger arrives, after the onEach above has updated it.
        // Currency-pair triggers reuse the current direction. mapLatest cancels a loadQuote still
        // running when a newer trigger arrives. With replay 0 and Lazily, the upstream starts at
        // the first subscriber, and later subscribers get no past results.
        quoteResultFlow = quoteTriggers
            .map { directionFlow.value }
            .mapLatest { direction -> direction to loadQuote(direction) }
            .shareIn(viewModelScope, SharingStarted.Lazily, 0)

        quoteDataState = quoteResultFlow.map { (_, quoteData) -> quoteData }.asLiveData()

        // A default Channel() is a rendezvous channel, so each send suspends until a collector
        // receives the event.
        errorChannel = Channel()

        // The prepare model is passed on only when a profile exists, so readyState is false
        // without a profile.
        availablePrepareFlow = rateSnapshot.map { (prepare, profile) -> if (profile != null) prepare else null }
        val readyState = availablePrepareFlow.map { it != null }.asLiveData()

        refreshSignal = MutableLiveData()

        // Each refresh signal runs fetchQuote, and a newer signal cancels a fetch that has not
        // finished.
        refreshResults = refreshSignal.asFlow()
            .mapLatest { fetchQuote() }
            .shareIn(viewModelScope, SharingStarted.Lazily, 0)

        navigationChannel = Channel(Channel.CONFLATED)

        // A null result and a failure both map to false, and repeated values are suppressed.
        val refreshSuccessState = refreshResults
            .map { it is UseCaseSuccess<*> }
            .distinctUntilChanged()
            .asLiveData()

        // A null success value counts as valid, so the screen can validate before any refresh has
        // finished. It also needs a loaded quote and a non-null value from scopedRunner.f_3.
        validationState = combine(
            quoteDataState.asFlow().onStart<QuoteData?> { emit(null) },
            refreshSuccessState.asFlow().onStart<Boolean?> { emit(null) },
            (scopedRunner.f_3 as Flow<Any?>).onStart { emit(null) }
        ) { quote, success, runnerState -> quote != null && success != false && runnerState != null }
            .asLiveData()

        // Submitting needs validation, a prepare model with a profile, and a non-null prepareState
        // value, all together; each source starts as false.
        submitState = combine(
            validationState.asFlow().onStart { emit(false) },
            readyState.asFlow().onStart { emit(false) },
            prepareState.asFlow().map { it != null }.onStart { emit(false) }
        ) { valid, ready, prepared -> valid && ready && prepared }
            .stateIn(viewModelScope, SharingStarted.Lazily, false)
            .asLiveData()

        // Each change of c_3 rechecks whether the selected currency is supported.
        viewModelScope.launch { authRepository.c_3.collect { syncDirection() } }
        // Setting refreshSignal.value needs the main thread, and viewModelScope runs on
        // Dispatchers.Main.immediate.
        viewModelScope.launch { quoteRequestChannel.receiveAsFlow().collect { refreshSignal.value = Unit } }
        // Results that are non-null and not a success are forwarded for navigation, and successes
        // are ignored here.
        viewModelScope.launch {
            refreshResults.collect { result ->
                if (result != null && result !is UseCaseSuccess<*>) navigationChannel.send(result)
            }
        }
        // Any new quote result clears the expired flag, which lets pendingCurrencyFlow emit its
        // code again.
        viewModelScope.launch { quoteResultFlow.collect { isQuoteExpired.value = false } }
        // Pings observers on every direction value, including the initial FROM.
        viewModelScope.launch { directionFlow.collect { directionState.value = Unit } }
        // Mirrors the from-currency code into selectedCurrencyFlow, which pendingCurrencyFlow
        // reads.
        viewModelScope.launch {
            currencyRepository.fromCurrency.filterNotNull().collect {
                selectedCurrencyFlow.value = it.getCurrencyCode()
            }
        }
        viewModelScope.launch { isFromDirectionState.collect { syncDirection() } }
        // Each emission of b_4 resets loadingCounter to 0.
        viewModelScope.launch { authRepository.b_4.collect { loadingCounter.value = 0 } }
        // Runs an initial refresh when the ViewModel is created.
        viewModelScope.launch { fetchQuote() }
    }

    /**
     * FROM reads fromInput, both equivalent directions read equivalentInput, and TO or any other
     * direction reads toInput. The raw text is formatted by the subclass before it is put into
     * QuoteData.
     */
    private suspend fun loadQuote(
        direction: QuoteDirection
    ): QuoteData {
        val fromCurrency = currencyRepository
            .fromCurrency.filterNotNull().first()
            .getCurrencyCode()
        val input = when (direction) {
            QuoteDirection.FROM -> fromInput
            QuoteDirection.FROM_EQUIVALENT, QuoteDirection.TO_EQUIVALENT -> equivalentInput
            else -> toInput
        }
        val amount = formatValue(input.value as String, direction)
        val toCurrency = currencyRepository.toCurrency.filterNotNull().first().getCurrencyCode()
        val isExact = isExactAmount(direction)

        // An empty string is passed to QuoteData as null.
        val address1 = (amountInput.value as String).ifEmpty { null }

        val quoteData = QuoteData(
            fromCurrency,
            amount,
            toCurrency,
            direction,
            isExact,
            withdrawalAddress = address1
        )

        // If there is no profile, requireNotNull throws. The catch sends QuoteErrorEvent and
        // returns the QuoteData that was built, so the result stream still gets a value.
        return try {
            val profile = requireNotNull(profileState.value)
            createQuote(quoteData, profile.id)
        } catch (e: Throwable) {
            errorChannel.send(QuoteErrorEvent())
            quoteData
        }
    }

    /**
     * loadQuote calls this with the built QuoteData and the current profile's id, and whatever it
     * returns becomes the emitted quote.
     */
    abstract fun createQuote(
        quoteData: QuoteData,
        quoteId: String
    ): QuoteData

    /**
     * Returns null without calling getQuote when there is no prepare model, when the
     * withdraw-method list is missing or does not hold exactly one entry, or when
     * createQuoteUseCase returns null. With two methods, for example, it returns null at once. A
     * success is written to b_4, but prepareState shows it only while c_3 is null.
     */
    suspend fun fetchQuote(): UseCaseResult<*>? {
        val currentQuoteResponse = prepareState.asFlow().first() ?: return null

        val methods = currentQuoteResponse.withdrawMethods
        if (methods == null || methods.size != 1) {
            return null
        }

        val rawQuoteData = createQuoteUseCase() ?: return null

        val quoteIdForStep = pendingQuoteId

        // Payment and withdraw methods are chosen again for the next step.
        val quoteDataForStep = rawQuoteData.copy(
            paymentMethod = null,
            withdrawMethod = null
        )

        val uiResult = quoteUseCase.execute {
            quoteUseCase.getQuote(quoteDataForStep, quoteIdForStep)
        }

        if (uiResult is UseCaseSuccess<*>) {
            authRepository.b_4.value = uiResult.data as PrepareModel
        }

        return uiResult
    }

    /**
     * Does nothing when c_3 is null. Otherwise it checks the currency code for the current side
     * against the first emission of supportedCurrencies.
     */
    private suspend fun syncDirection() {
        val response =
            authRepository.c_3.asStateFlow().first()
                ?: return
        val isFrom = isFromDirectionState.first()
        val currencyCode =
            if (isFrom) response.fromCurrencyCode else response.toCurrencyCode
        // Clearing c_3 below makes the collector in init call this again, and that call returns
        // early at the null check.
        if (
            currencyRepository
                .supportedCurrencies.first()
                .any {
                    it.code ==
                            currencyCode
                }
        ) {
            return
        }
        // The selected currency is not supported: drop the selection and report it.
        authRepository.c_3.value = null
        errorChannel.send(
            CurrencyUnavailableEvent(
                currencyCode,
                if (isFrom) QuoteDirection.FROM else QuoteDirection.TO
            )
        )
    }

    abstract fun toDisplayAmount(quote: QuoteAmount): String

    /**
     * Receives the raw text of the field that loadQuote chose for the direction, and its result
     * becomes QuoteData's amount.
     */
    abstract fun formatValue(
        amount: String,
        direction: QuoteDirection
    ): String

    /**
     * The result is stored in QuoteData next to the direction it was asked for.
     */
    abstract fun isExactAmount(
        direction: QuoteDirection
    ): Boolean
}
