package com.valnetia.mobilewidget.usecase

import androidx.camera.video.internal.encoder.D
import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.core.Outcome
import com.valnetia.mobilewidget.model.local.BridgerPayStep
import com.valnetia.mobilewidget.model.local.CardPaymentStep
import com.valnetia.mobilewidget.model.local.ManualPayment
import com.valnetia.mobilewidget.model.local.NonCardSellPayoutDetails
import com.valnetia.mobilewidget.model.local.ParcelableBase
import com.valnetia.mobilewidget.model.local.WalletInputStep
import com.valnetia.mobilewidget.model.local.ZeroHashAgreement
import com.valnetia.mobilewidget.model.response.Request2
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.model.response.TransactionStatus2
import com.valnetia.mobilewidget.repository.impl.MappingFlow
import kotlinx.coroutines.flow.I0
import kotlinx.coroutines.flow.u

class TransactionStepUseCase(

) : D(8) {


    val tokenHelper = N.e().repoProvider().tokenHelper
    val coreStore = N.e().repoProvider().coreStore

    val walletOptions = WalletOptionsUseCase(0)
    val dependencies = RepositoryDependencies(4)

    /**
     * The payout check takes priority over the ZeroHash agreement, and the agreement takes
     * priority over the fallback step. The agreement is shown only when acceptance is exactly
     * true, so null counts as not required.
     */
    suspend fun resolveNextStep(transaction: Transaction): Any? {
        return if (checkPayoutState()) {
            WalletInputStep
        } else {
            transaction.flowDetails
                ?.takeIf { it.isZeroHash && it.isAcceptanceRequired == true }
                ?.let { ZeroHashAgreement(isAccepted = false) }
                ?: resolveFallbackStep(transaction)
        }
    }

    /**
     * Reads the current transaction and request from the stores rather than from an argument. On
     * sell, wallets are treated as empty, so only a missing payout address or the PAYOUT_DETAILS
     * status decides.
     */
    suspend fun checkPayoutState(): Boolean {
        val tx = u.w(MappingFlow(coreStore.b_4 as I0<*>, 0)) as Transaction
        val addressMissing = tx.payout.address.isNullOrEmpty()
        val warmup = u.w(MappingFlow(tokenHelper.b as I0<*>, 1)) as Request2
        val noWallets = (if (warmup.isSellCrypto()) emptyList() else warmup.wallets).isEmpty()
        return noWallets && addressMissing || TransactionStatus2.PAYOUT_DETAILS == tx.transactionStatus
    }

    suspend fun resolveFallbackStep(transaction: Transaction): Any? {
        // A step from the outcome wins over the method-based choice, and a failed outcome is
        // rethrown. Manual is checked before non-card.
        val outcome = walletOptions.s(PaymentFlowCoroutine(walletOptions, null, 5, false)) as Outcome
        return outcome.getOrThrow().step as ParcelableBase?
            ?: when {
                transaction.payment.method.isManual() -> ManualPayment
                transaction.payment.method.isNonCard() -> BridgerPayStep
                else -> CardPaymentStep()
            }
    }


    suspend fun resolveFinalStep(transaction: Transaction): ParcelableBase? {
        return transaction.flowDetails
            ?.takeIf { it.isZeroHash && it.isAcceptanceRequired == true }
            ?.let { ZeroHashAgreement(isAccepted = false) }
            ?: if (transaction.transactionStatus != TransactionStatus2.PAYMENT_DETAILS) {
                when {
                    transaction.payout.method.isNonCard() -> NonCardSellPayoutDetails
                    else -> CardPaymentStep()
                }
            } else {
                (dependencies.s(PaymentStepLoader(dependencies, null, null)) as Outcome).getOrThrow().step as ParcelableBase?
            }
    }
}
