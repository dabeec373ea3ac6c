/*
 * Three entry points around starting a checkout. initTrustly resets stored entries when any exist.
 * invoke applies the current request, works out a user email, and returns EmailInput, null or a
 * created step. resolveType maps the request's integration type to TransactionDetails or
 * MakePaymentStep, loading wallet options first for some sells. Each reads the first value of its
 * flows once, so the result reflects the state at call time.
 */
package com.valnetia.mobilewidget.usecase

import androidx.core.content.edit
import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaApi
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.model.local.CheckoutState
import com.valnetia.mobilewidget.model.local.EmailInput
import com.valnetia.mobilewidget.model.local.MakePaymentStep
import com.valnetia.mobilewidget.model.local.ParcelableBase
import com.valnetia.mobilewidget.model.local.TransactionDetails
import com.valnetia.mobilewidget.model.request.entity.InitTrustlyRequest
import com.valnetia.mobilewidget.repository.impl.MappingFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import okhttp3.RequestBody.Companion.toRequestBody

class TrustlyInitContinuation {
    // The first step of initTrustly (src/main/java): a reset of the stored entries, whose store and task are absent.
    suspend fun initTrustly(wallet: WalletOptionsUseCase) {
        // Existing entries force a reset first; getOrThrow makes a failed reset abort before the
        // Trustly request is sent.
        if (wallet.dao.entries.first() != null) {
            val reset = wallet.resetUseCase
            reset.s(UseCaseTask(reset, null, 12, false)).getOrThrow()
        }
    }

    suspend operator fun invoke(useCase: UserEmailUseCase, state: CheckoutState): ParcelableBase? {
        val request = MappingFlow(useCase.holder.b, 1).first()
        // applyRequest runs before the email is chosen, on the same request object read above.
        useCase.applyRequest(request)
        // A blank email on the request counts as missing and falls back to the OTP session email;
        // if that is blank too, userEmail is null.
        val userEmail = request.email?.takeIf { it.isNotBlank() }
            ?: useCase.authRepository.otpSession.asStateFlow().first()?.email?.takeIf { it.isNotBlank() }
        val stepUseCase = useCase.stepUseCase
        // This step task runs without getOrThrow, so its result is not checked before the email
        // branch runs.
        stepUseCase.s(UseCaseStep(stepUseCase, null, 2))
        // The order matters: a missing email yields EmailInput and clears the stored email, an
        // existing session yields null, and only then is a step created.
        val result = when {
            userEmail == null -> {
                val input = EmailInput(state)
                useCase.userPrefs.preferences.edit { remove("key.user_email") }
                input
            }
            useCase.sessionRepository.e() != null -> null
            else -> useCase.createStep(request, userEmail, state)
        }
        return result
    }

    /**
     * Returns TransactionDetails wrapping reference for either partner-controlled type, and
     * MakePaymentStep for every other value, including unexpected strings.
     */
    suspend fun resolveType(deps: RepositoryDependencies, reference: String) : ParcelableBase {
        val request = MappingFlow(deps.primaryDependency.b, 1).first()
        val items = deps.secondaryDependency.a.first()
        // Settings are read even when the integration type does not need them.
        val settings = MappingFlow(deps.settingsRepository.b_4, 11).first()
        val result = when (request.integrationType) {
            "partner_controlled_with_sdk_event",
            "partner_controlled_with_redirect" -> {
                // A request that is not a sell never loads wallet options, whatever its
                // verification status.
                val needsOptions = request.isSellCrypto() && !settings.verification.status.isCompleted()
                // Wallet options load only for a sell whose verification isn't complete and only
                // when no items are present; a failure throws before TransactionDetails is built.
                if (items == null && needsOptions) {
                    val options = deps.walletOptionsUseCase
                    options.s(WalletOptionsTask(options, null)).getOrThrow()
                }
                TransactionDetails(reference)
            }
            else -> MakePaymentStep
        }
        return result
    }
}
