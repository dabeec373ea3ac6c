/*
 * Runs a caller-supplied block with the current session token and invoice, then stores the
 * resulting Transaction in the payment repository. The session and invoice are read before the
 * block runs. A gateway timeout from the block leaves the stored transaction unchanged and is
 * swallowed, while other exceptions still propagate.
 */
package com.valnetia.mobilewidget.usecase

import androidx.camera.video.internal.encoder.D
import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.api.ApiException
import com.valnetia.mobilewidget.api.ValnetiaApi
import com.valnetia.mobilewidget.model.response.Transaction
import kotlinx.coroutines.flow.first

@Suppress("NOTHING_TO_INLINE")
internal class PaymentRetryCollector : D() {
    private val apiClient = ValnetiaApi
    private val repository = N.e().repoProvider().paymentRepository
    private val tokenProvider = N.e().repoProvider().sessionTokenRepository

    suspend fun retryAndEmit(block: (token: String, invoice: String) -> Transaction) {
        val session = collectSession()
        val invoice = collectInvoice()
        try {
            val latest = block(session, invoice)
            // Written only when the block returns normally, so a failed attempt never replaces the
            // stored transaction.
            repository.b.value = latest
        } catch (_: ApiException.Server.GatewayTimeout) {
            // a gateway timeout leaves the last transaction in place
        }
    }

    private suspend inline fun collectInvoice() =
        repository.n().first()

    private suspend inline fun collectSession() =
        tokenProvider.d().value
}
