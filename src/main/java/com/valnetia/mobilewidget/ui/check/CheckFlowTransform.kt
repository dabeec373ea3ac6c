/*
 * Builds the flows that the view models below collect, as extension functions over each view
 * model's use cases and repositories. Most of them emit ViewStateLoading first and then run one
 * request. A ValueResult is wrapped in ValueSuccess, and an ErrorResult's throwable is wrapped in
 * ThrowableError, so collectors see loading and then one outcome. Request channels become result
 * streams through receiveAsFlow and transformLatest, where a new request cancels the one still
 * running, and shareIn lets tokenEvents, errorEvents and isLoading split one stream. checkStates
 * follows statusRepository.transaction, while pollTransaction writes reloaded transactions into
 * it.
 */
package com.valnetia.mobilewidget.ui.check

import com.valnetia.mobilewidget.core.ErrorResult
import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ValueResult
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.core.ViewStateLoading
import com.valnetia.mobilewidget.ui.loading.LoadingViewModel
import com.valnetia.mobilewidget.ui.menu.ValnetiaMenuViewModel
import com.valnetia.mobilewidget.ui.payments.card_method.CardMethodBaseViewModel
import com.valnetia.mobilewidget.usecase.SessionActionContinuation
import com.valnetia.mobilewidget.ui.menu.transactions.TransactionHistoryViewModel
import com.valnetia.mobilewidget.ui.trustly.TrustlyBanksViewModel
import com.valnetia.mobilewidget.usecase.FetchTransactionHistoryAction
import com.valnetia.mobilewidget.ui.frictionless.FrictionlessViewModel
import com.valnetia.mobilewidget.ui.payments.manual.ManualPaymentViewModel
import com.valnetia.mobilewidget.ui.wallet.WalletViewModel
import com.valnetia.mobilewidget.usecase.PaymentFlowCoroutine
import kotlinx.coroutines.flow.flow
import com.valnetia.mobilewidget.usecase.PaymentApiLambda
import kotlinx.coroutines.CancellationException
import androidx.lifecycle.viewModelScope
import com.valnetia.mobilewidget.core.DataEvent
import com.valnetia.mobilewidget.core.ErrorEvent
import com.valnetia.mobilewidget.model.response.AccessTokenResponse
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import com.google.firebase.firestore.pipeline.U
import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.core.Currencies
import com.valnetia.mobilewidget.model.local.SumSubTokenWithEmail
import com.valnetia.mobilewidget.model.response.SumSubToken
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.model.response.TransactionStatus2
import com.valnetia.mobilewidget.model.response.entity.SumSubTokenEntity
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext

fun TransactionHistoryViewModel.transactionHistoryFlow() = flow {
    emit(ViewStateLoading.INSTANCE)
    // transactionsState is read only when collection reaches this line, so each collection fetches
    // with the value current then, and that value must be an Int for the cast.
    val response = useCase.execute { FetchTransactionHistoryAction(useCase, transactionsState.value as Int)() }
    // Any result that is not a ValueResult is cast to ErrorResult, so execute must return one of
    // the two kinds; every loading flow below repeats this mapping.
    emit(if (response is ValueResult) ValueSuccess(response.value) else ThrowableError((response as ErrorResult).throwable))
}

// Emits the raw result without a loading state.
fun ValnetiaMenuViewModel.sessionFlow() = flow {
    // Collectors get exactly one item, whatever execute returns, and must tell success from error
    // themselves.
    val response = useCase.execute { SessionActionContinuation(3, useCase)() }
    emit(response)
}

/**
 * Only VERIFICATION and PAYMENT_CHECKS count as in checks; checkStates and the loop condition of
 * pollTransaction both rely on this test.
 */
private fun Transaction.inChecks() =
    transactionStatus == TransactionStatus2.VERIFICATION || transactionStatus == TransactionStatus2.PAYMENT_CHECKS

/**
 * The check state of the stored transaction: an identity check with a new token while it is in its
 * checks, idle once it has left them; a failed token request is emitted as its error.
 */
fun StatusViewModel.checkStates(): Flow<Any> = statusRepository.transaction.filterNotNull()
    .map { it.inChecks() }
    .distinctUntilChanged()
    .transformLatest<Boolean, Any> { checking -> emit(if (checking) Verification(sumSubToken()) else CheckStateIdle.instance) }
    .catch { emit(it) }

/**
 * This runs inside the transformLatest of checkStates, so it is cancelled if the transaction
 * leaves its checks mid-request, and any exception it throws reaches the catch of checkStates.
 */
private suspend fun sumSubToken(): SumSubTokenWithEmail = withContext(Dispatchers.IO) {
    val widget = requireWidget()
    val token = widget.repoProvider().k.getValidToken()
    // execute() and string() block the calling thread, which is why the body runs on
    // Dispatchers.IO; a body that does not decode as SumSubTokenEntity makes decodeFromString
    // throw.
    val body = ApiRequest(U.z(), HttpMethod.GET, "Bearer " + token.jwt).execute().string()
    val entity = ApiRequest.json.decodeFromString(SumSubTokenEntity.serializer(), body)
    // A missing key.user_email preference gives an empty email rather than null.
    val email = widget.repoProvider().f.preferences.getString("key.user_email", null).orEmpty()
    // When the current language has no code, the locale falls back to "en", e.g. a null code()
    // gives Locale("en").
    SumSubTokenWithEmail(
        SumSubToken(entity.accessToken, entity.apiUrl, entity.levelName), email,
        Locale(widget.languageManager().languageFlow.value.code() ?: "en"), token.jwt,
    )
}

/** Reloads the stored transaction one poll interval later, again while it is in its checks; a failed load is emitted as its error. */
suspend fun StatusViewModel.pollTransaction() {
    // first() waits for a non-null transaction, and its invoice id is fixed for the whole loop, so
    // later reloads never change which invoice is polled.
    val invoiceId = statusRepository.transaction.filterNotNull().first().invoiceId
    do {
        delay(Currencies.pollInterval.toMillis())
        val loaded = repositoryDependencies.execute {
            val token = requireWidget().repoProvider().k.getValidToken()
            // The sell flag is read afresh on each pass, and a missing request counts as not
            // selling.
            val isSell = repositoryDependencies.identity.request.value?.isSellCrypto() == true
            // Writing into the shared state updates every collector of
            // statusRepository.transaction, including checkStates, and also feeds the loop
            // condition below.
            statusRepository.transaction.value = repositoryDependencies.apiClient.getTransaction(token.jwt, invoiceId, isSell)
        }
        // On failure, polling stops after the throwable is emitted. After a success, the loop
        // repeats only while the new value is still in checks, e.g. a move from VERIFICATION to
        // any other status ends polling after that reload.
        if (loaded is ErrorResult) return mutableEvents.emit(loaded.throwable)
    } while (statusRepository.transaction.value?.inChecks() == true)
}

/** Loading, then the identity web SDK's token for the stored transaction's questionnaire, or its error. */
fun CheckViewModel.tokenFlow() = flow {
    emit(ViewStateLoading.INSTANCE)
    // Its accessToken becomes the ValueSuccess value that tokenEvents later casts to String.
    val response = firestoreCoreUseCase.execute { PaymentApiLambda().actionConfig(firestoreCoreUseCase).accessToken }
    emit(if (response is ValueResult) ValueSuccess(response.value) else ThrowableError((response as ErrorResult).throwable))
}

/** A token for each request of [CheckViewModel.tokenRequests]. */
fun CheckViewModel.tokenResults() =
    tokenRequests.receiveAsFlow().transformLatest<Any?, Any> { emitAll(tokenFlow()) }.shareIn(viewModelScope, SharingStarted.Lazily)

/** A new token every minute. */
fun CheckViewModel.refreshedTokenResults() =
    flow { while (true) { delay(60_000); emit(Unit) } }.transformLatest { emitAll(tokenFlow()) }

/**
 * The ValueSuccess value must be a String; loading states and errors are dropped. Collected
 * alongside errorEvents on a shared stream such as tokenResults, one request feeds both.
 */
fun tokenEvents(results: Flow<Any>) = results.filterIsInstance<ValueSuccess>().map { DataEvent(AccessTokenResponse(it.value as String)) }

/**
 * Only ThrowableError items pass, so this is the error half of the stream that tokenEvents splits.
 */
fun errorEvents(results: Flow<Any>) = results.filterIsInstance<ThrowableError>().map { ErrorEvent(it.throwable) }

/**
 * No distinctUntilChanged is applied, so each emitted transaction yields its status even when it
 * repeats the previous one.
 */
fun CheckViewModel.statuses() = statusRepository.transaction.filterNotNull().map { it.transactionStatus }

/**
 * This is true while the questionnaire is finished or the latest result is loading; combine emits
 * nothing until both sources have emitted once.
 */
fun CheckViewModel.loading() = combine(questionnaireFinished, requestResults) { finished, result -> finished || result is ViewStateLoading }

/**
 * This follows the same loading-then-result pattern, built on checkUseCase.
 */
fun TrustlyBanksViewModel.banksFlow() = flow {
    emit(ViewStateLoading.INSTANCE)
    val response = checkUseCase.execute { SessionActionContinuation(0, checkUseCase)() }
    emit(if (response is ValueResult) ValueSuccess(response.value) else ThrowableError((response as ErrorResult).throwable))
}

fun TransactionCheckViewModel.transactionFlow() = flow {
    emit(ViewStateLoading.INSTANCE)

    // first() suspends until the store holds a transaction.
    val invoiceId = repository.transaction.filterNotNull().first().invoiceId
    // Without an execute wrapper, failures are caught here. CancellationException is rethrown so
    // that transformLatest in cancelResults can cancel an outdated request, and any other
    // throwable becomes ThrowableError.
    val response = try {
        ValueSuccess(withContext(Dispatchers.IO) { PaymentApiLambda().cancelTransaction(useCase, invoiceId) })
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ThrowableError(e)
    }

    emit(response)
}

/** The result of the latest request of [TransactionCheckViewModel.events]. */
fun TransactionCheckViewModel.cancelResults() =
    events.receiveAsFlow().transformLatest<Any?, Any> { emitAll(transactionFlow()) }.shareIn(viewModelScope, SharingStarted.Lazily)

/**
 * With the loading-then-result flows, one request yields true and then false.
 */
fun isLoading(results: Flow<Any>) = results.map { it is ViewStateLoading }

/** The cool-off time left of the stored transaction's questionnaire, as the backend tells it. */
fun TransactionCheckViewModel.coolOffTimes() =
    repository.transaction.filterNotNull().map { it.verification.extra.fields?.firstOrNull()?.coolOffTime }

/**
 * A missing cool-off time and the exact text "00:00" count as over; any other text, e.g. "0:00" or
 * "00:00:00", counts as still running.
 */
fun TransactionCheckViewModel.coolOffOver() = coolOffTimes().map { it == null || it == "00:00" }

fun CardMethodBaseViewModel.cardFlow() = flow {

    emit(ViewStateLoading.INSTANCE)

    // The payment method request runs inside paymentUseCase.execute, and its result is mapped like
    // the other flows.
    val response = paymentUseCase.execute { PaymentApiLambda().transactionPaymentMethod(paymentUseCase) }

    emit(if (response is ValueResult) ValueSuccess(response.value) else ThrowableError((response as ErrorResult).throwable))
}

fun FrictionlessViewModel.checkFlow() = flow {
    emit(ViewStateLoading.INSTANCE)

    // quoteFlow builds the same call on walletUseCase with a different last argument.
    val response = loadUseCase.execute { PaymentFlowCoroutine(null, loadUseCase, null, 8).run() }

    emit(if (response is ValueResult) ValueSuccess(response.value) else ThrowableError((response as ErrorResult).throwable))
}

fun ManualPaymentViewModel.manualPaymentFlow() = flow {
    emit(ViewStateLoading.INSTANCE)

    val response = try {
        // cachedFlow.first() is inside the try, so an exception from cachedFlow becomes
        // ThrowableError just like a markAsPaid failure; CancellationException is still rethrown.
        ValueSuccess(withContext(Dispatchers.IO) { PaymentApiLambda().markAsPaid(useCase3, cachedFlow.first().invoiceId) })
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ThrowableError(e)
    }

    emit(response)
}

fun WalletViewModel.quoteFlow() = flow {
    emit(ViewStateLoading.INSTANCE)

    // The run() result is mapped to ValueSuccess or ThrowableError like checkFlow's.
    val response = walletUseCase.execute { PaymentFlowCoroutine(null, walletUseCase, null, 5).run() }

    emit(if (response is ValueResult) ValueSuccess(response.value) else ThrowableError((response as ErrorResult).throwable))
}

/** The loader's step for the stored transaction, after a loading state. */
fun LoadingViewModel.loadingFlow() = flow {
    emit(ViewStateLoading.INSTANCE)

    // step() is not wrapped in execute or in a try, so an exception it throws ends the flow with
    // that exception rather than a ThrowableError.
    val response = loader.step()

    emit(if (response is ValueResult) ValueSuccess(response.value) else ThrowableError((response as ErrorResult).throwable))
}
