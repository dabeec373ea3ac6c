/*
 * Picks the next widget step for a transaction. resolveNextStep applies three rules in order:
 * payout state, then the zero-hash agreement, then the fallback step. The payout check reads the
 * latest transaction and request from shared flows, and suspends until both flows hold non-null
 * values. The fallback first runs a wallet refresh and uses its result as the step. If that result
 * is null, the step is chosen by the payment service type. resolveFinalStep is a separate path
 * that chooses among the agreement, the payout details, the payment method and MakePaymentStep.
 */
package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.core.UseCase
import com.valnetia.mobilewidget.model.local.BridgerPay
import com.valnetia.mobilewidget.model.local.MakePaymentStep
import com.valnetia.mobilewidget.model.local.ManualPayment
import com.valnetia.mobilewidget.model.local.NonCardSellPayoutDetails
import com.valnetia.mobilewidget.model.local.ParcelableBase
import com.valnetia.mobilewidget.model.local.PaymentMethod
import com.valnetia.mobilewidget.model.local.WalletInput
import com.valnetia.mobilewidget.model.local.ZeroHashAgreement
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.model.response.TransactionStatus2
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class TransactionStepUseCase(

) : UseCase() {


    /**
     * Both fields are read when the object is constructed, so requireWidget() must succeed at the
     * time this use case is created.
     */
    val tokenHelper = requireWidget().repoProvider().d
    val coreStore = requireWidget().repoProvider().e

    val walletOptions = WalletRefreshUseCase(0)

    /**
     * The payout check comes first. For example, a transaction in the PAYOUT_DETAILS status gets
     * WalletInput even if it also needs the zero-hash acceptance.
     */
    suspend fun resolveNextStep(transaction: Transaction): ParcelableBase? {
        return if (checkPayoutState()) {
            WalletInput
        } else {
            transaction.flowDetails
                ?.takeIf { it.isZeroHash() && it.isAcceptanceRequired == true }
                ?.let { ZeroHashAgreement(false) }
                ?: resolveFallbackStep(transaction)
        }
    }

    suspend fun checkPayoutState(): Boolean {
        // first() after filterNotNull suspends until a non-null transaction is emitted, and it
        // never returns if none arrives.
        val tx = coreStore.transaction.filterNotNull().first()
        val addressMissing = tx.payout.account.isNullOrEmpty()
        val warmup = tokenHelper.request.filterNotNull().first()
        // A sell-crypto request counts as having no wallets, whatever its wallet list holds.
        val noWallets = (if (warmup.isSellCrypto()) emptyList() else warmup.wallets).isEmpty()
        // && binds tighter than ||, so the PAYOUT_DETAILS status alone makes this true. A sell
        // flow with an empty payout account is also true.
        return noWallets && addressMissing || TransactionStatus2.PAYOUT_DETAILS == tx.transactionStatus
    }

    suspend fun resolveFallbackStep(transaction: Transaction): ParcelableBase? {
        // getOrThrow rethrows any failure from the refresh run. A non-null value becomes the step
        // as it is.
        val outcome = walletOptions.execute { PaymentFlowCoroutine(null, walletOptions, null, 5).run() }
        return outcome.getOrThrow().value as ParcelableBase?
            ?: when {
                // The bank-transfer check runs before the non-card check, so a service that passes
                // both gets ManualPayment.
                transaction.payment.service.isBankTransfer() -> ManualPayment.INSTANCE
                transaction.payment.service.isNotCreditCard() -> BridgerPay
                else -> PaymentMethod()
            }
    }


    /**
     * After the agreement check, this method branches on the status and, outside PAYMENT_DETAILS,
     * tests the payout service, not the payment service.
     */
    suspend fun resolveFinalStep(transaction: Transaction): ParcelableBase? {
        return transaction.flowDetails
            ?.takeIf { it.isZeroHash() && it.isAcceptanceRequired == true }
            ?.let { ZeroHashAgreement(false) }
            ?: if (transaction.transactionStatus != TransactionStatus2.PAYMENT_DETAILS) {
                when {
                    transaction.payout.service.isNotCreditCard() -> NonCardSellPayoutDetails.INSTANCE
                    else -> PaymentMethod()
                }
            } else {
                // the payout is set: the crypto is to be sent (the loader of this step, PaymentStepLoader, is absent)
                MakePaymentStep
            }
    }
}
