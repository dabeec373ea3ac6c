/*
 * Holds the main screen's UI state, built from the widget repositories reached through
 * requireWidget(). The loaded request and transaction flows become eagerly started state flows in
 * viewModelScope, or LiveData. From them the screen reads buy or sell mode, the invoice id, quote
 * timer visibility and footer visibility. History taps are resolved here and passed through a
 * conflated channel. Every WidgetState getter forwards to widgetDelegates.
 */
package com.valnetia.mobilewidget.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.pipeline.evaluation.w
import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.delegates.WidgetState
import com.valnetia.mobilewidget.delegates.WidgetStateHolder
import com.valnetia.mobilewidget.model.local.EmailInput
import com.valnetia.mobilewidget.model.local.ParcelableBase
import com.valnetia.mobilewidget.model.local.TransactionHistoryAction
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class MainViewModel : ViewModel(), WidgetState {

    /**
     * Built once from four repositories of the same provider, and every WidgetState getter below
     * reads from it.
     */
    val widgetDelegates = WidgetStateHolder(
        requireWidget().repoProvider().configStore,
        requireWidget().repoProvider().whiteLabelAuth,
        requireWidget().repoProvider().settingsRepository,
        requireWidget().repoProvider().whiteLabelState,
    )

    val primaryTransform = (widgetDelegates.user as LiveData<Any?>).map(w(12))
    val secondaryTransform = (widgetDelegates.user as LiveData<Any?>).map(w(13))

    init {
        requireWidget().isUserBanned
    }

    /**
     * Both flows are captured at construction. Their current values seed each stateIn below, so
     * readers see the present state before any new emission.
     */
    private val request = requireWidget().repoProvider().whiteLabelState.request
    private val transaction = requireWidget().repoProvider().whiteLabelAuth.transaction

    /** Buy or sell, as the loaded request says. */
    val widgetMode = WidgetMode(
        request.map { it?.isSellCrypto() == true }
            .stateIn(viewModelScope, SharingStarted.Eagerly, request.value?.isSellCrypto() == true),
    )

    /**
     * Holds null while no transaction exists, or while the transaction has no invoice id.
     */
    val paymentInfo = PaymentInfo(
        transaction.map { it?.invoiceId }.stateIn(viewModelScope, SharingStarted.Eagerly, transaction.value?.invoiceId),
    )

    /** The quote's timer shows while a quote is active and no transaction exists yet. */
    val quoteData = QuoteDetails(
        combine(requireWidget().repoProvider().configStore.activeQuote, transaction) { quote, transaction ->
            quote != null && transaction == null
        }.asLiveData(),
    )

    /** The footer under the steps shows once the request is loaded. */
    val refreshLiveData: LiveData<Boolean> = request.map { it != null }.asLiveData()

    /**
     * Not cached: every read asks requireWidget() again.
     */
    val bannedState: StateFlow<Boolean> get() = requireWidget().isUserBanned

    /** Each history tap: null opens the history at once, else the e-mail sign-in that opens it afterwards. */
    val historyChannel = Channel<ParcelableBase?>(Channel.CONFLATED)

    /**
     * Runs in viewModelScope, so nothing is sent once the view model is cleared. With no token,
     * the channel gets an EmailInput wrapping a TransactionHistoryAction for the current step.
     * Because the channel is conflated, two quick taps leave only the later value for the
     * collector.
     */
    fun onTransactionHistoryClick() {
        viewModelScope.launch {
            val signedIn = requireWidget().repoProvider().k.getTokenOrNull() != null
            historyChannel.send(if (signedIn) null else EmailInput(TransactionHistoryAction(requireWidget().currentStep.value)))
        }
    }

    override fun getCancelEnabled() = widgetDelegates.cancelEnabled
    override fun getCanSubmit() = widgetDelegates.canSubmit
    override fun getErrorMessage() = widgetDelegates.errorMessage
    override fun getErrorVisible() = widgetDelegates.errorVisible
    override fun getHints() = widgetDelegates.hints
    override fun getIsLoading() = widgetDelegates.isLoading
    override fun getIsValid() = widgetDelegates.isValid
    override fun getSubmitEnabled() = widgetDelegates.submitEnabled
    override fun getSummary() = widgetDelegates.summary
    override fun getTitle() = widgetDelegates.title

    /**
     * Each wrapper groups a single stream for the screen to observe.
     */
    class WidgetMode(val isSellMode: StateFlow<Boolean>)

    class PaymentInfo(val invoiceId: StateFlow<String?>)

    class QuoteDetails(val redeemLiveData: LiveData<Boolean>)
}
