/*
 * Provides suspend helpers that let the widget's activities, fragments and view models fetch a
 * token, observe state, route steps and decode images. fetchAccessToken sends one GET request and
 * returns the decoded access token, or null if anything fails along the way. The observe methods
 * attach flow collectors through launchIn, so they run in the caller's scope and stop when that
 * scope is cancelled. The routing, image and direction helpers act once on the object passed in
 * and keep no state of their own.
 */
package com.valnetia.mobilewidget

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.Observer
import com.google.firebase.firestore.pipeline.U
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaApi
import com.valnetia.mobilewidget.core.ui.ChangeTrackingValue
import com.valnetia.mobilewidget.core.ui.FilteringObserver
import com.valnetia.mobilewidget.model.local.CardPaymentStep
import com.valnetia.mobilewidget.model.local.NonCardSellPayoutDetails
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.model.response.TransactionResponse
import com.valnetia.mobilewidget.model.response.entity.SumSubTokenEntity
import com.valnetia.mobilewidget.ui.ValnetiaMainSellActivity
import com.valnetia.mobilewidget.ui.loading.ValnetiaLoadingActivity
import com.valnetia.mobilewidget.ui.payments.methods.PaymentMethodsFragment
import com.valnetia.mobilewidget.ui.qrcode.ScanQrActivity
import com.valnetia.mobilewidget.ui.quote.QuoteViewModel2
import com.valnetia.mobilewidget.ui.zerohash.ZeroHashAgreementFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okhttp3.ResponseBody

/**
 * Suspend blocks run on behalf of the widget's activities, fragments and view models.
 */
internal class ActionDispatcher {
    /**
     * Requests a SumSub token and returns its access token, or null if the request or parsing fails.
     */
    suspend fun fetchAccessToken(tokenProvider: SumSubTokenProvider, tokenRequest: SumSubTokenRequest): String? =
        runCatching {
            // Builds a GET request that carries the caller's token as a bearer header; this call
            // and the decode below run inside runCatching, so a thrown network or parsing error
            // makes the function return null instead of propagating.
            val tokenResponse: ResponseBody = ApiRequest(
                U.z(),
                HttpMethod.GET,
                ValnetiaApi.bearerHeader(tokenRequest.token),
            ).execute()
            // Reads the whole response body as text and decodes it with the shared
            // ValnetiaApi.json configuration.
            val json = ValnetiaApi.json.decodeFromString(SumSubTokenEntity.serializer(), tokenResponse.string())
            val accessToken = json.accessToken
            json.apiUrl
            json.levelName
            accessToken
        }.getOrNull()

    suspend fun observeChanges(observable: ChangeTrackingValue<*>, observer: FilteringObserver) {
        observable.observeForever(observer)
    }

    suspend fun stopObserving(observable: ChangeTrackingValue<*>, observer: Observer<*>) {
        observable.removeObserver(observer)
    }

    suspend fun observeLoadingState(activity: ValnetiaLoadingActivity, scope: CoroutineScope) {
        // launchIn returns at once, so both collectors run side by side in scope and this method
        // does not wait for either one to finish.
        activity.viewModelProvider.value.loadingStateView.onEach { state ->
            activity.handleRequestResult(state)
        }.launchIn(scope)

        activity.viewModelProvider.value.stepStateView.onEach { state ->
            activity.handleStepResult(state)
        }.launchIn(scope)
    }

    suspend fun routeCardStep(activity: ValnetiaMainSellActivity, response: TransactionResponse) {
        // Short transaction types go to the non-card payout step; every other type gets a new
        // CardPaymentStep instance.
        val isShortTransaction = response.transaction.type.isShort()

        if (isShortTransaction) {
            activity.navigateToStep(NonCardSellPayoutDetails)
        } else {
            activity.navigateToStep(CardPaymentStep())
        }
    }

    suspend fun observeMethodsState(fragment: PaymentMethodsFragment, scope: CoroutineScope) {
        fragment.viewModel.loadingStateView
            .onEach { fragment.handleState(it) }
            .launchIn(scope)
        fragment.viewModel.cardState
            .onEach { fragment.handleCurrencyFrom(it) }
            .launchIn(scope)
    }

    suspend fun loadQrBitmap(activity: ScanQrActivity, uri: Uri): Bitmap? {
        // ImageDecoder is only available from API 28 (P), so older devices use the deprecated
        // MediaStore call instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val source = ImageDecoder.createSource(activity.contentResolver, uri)
            // The copy gives a mutable ARGB_8888 bitmap, because the bitmap that ImageDecoder
            // returns may be immutable.
            ImageDecoder.decodeBitmap(source).copy(Bitmap.Config.ARGB_8888, true)
        } else {
            @Suppress("DEPRECATION")
            MediaStore.Images.Media.getBitmap(activity.contentResolver, uri)
        }
    }

    suspend fun pushDirection(viewModel: QuoteViewModel2, direction: QuoteDirection) {
        // Assigning value replaces the direction that directionState currently holds.
        viewModel.directionState.value = direction
    }

    suspend fun observeZeroHashState(fragment: ZeroHashAgreementFragment, scope: CoroutineScope) {
        // As with the other observers, the collector lives only as long as scope does.
        fragment.viewModel.stateFlow
            .onEach { state -> fragment.handleState(state) }
            .launchIn(scope)
    }
}
