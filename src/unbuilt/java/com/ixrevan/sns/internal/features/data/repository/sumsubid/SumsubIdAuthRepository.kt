/*
 * Sits between callers and SumsubIdRemoteSource. It tidies reuse arguments and validates checkCode
 * input before delegating, and it writes results into SumsubIdLoginStore as a side effect. auth
 * records the email and checkCode records the resulting login state; the other calls pass straight
 * through.
 */
package com.ixrevan.sns.internal.features.data.repository.sumsubid

import com.ixrevan.sns.internal.features.data.model.common.remote.BaseResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.SNSSumsubIdCheckCodeResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.SumsubIdAuthRequest
import com.ixrevan.sns.internal.features.data.model.sumsubid.SumsubIdAuthResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.SumsubIdReusePreview
import com.ixrevan.sns.internal.features.data.model.sumsubid.SumsubIdReuseRequest
import com.ixrevan.sns.internal.features.data.model.sumsubid.SumsubIdSession

internal class SumsubIdAuthRepository(
    private val remoteSource: SumsubIdRemoteSource,
    private val loginStore: SumsubIdLoginStore,
) : SumsubIdAuthRepositoryContract {

    override suspend fun reusePreview(): SumsubIdReusePreview? {
        return remoteSource.reusePreview()
    }

    override suspend fun oauthCode(): SumsubIdSession? {
        return remoteSource.oauthCode()
    }

    override suspend fun acceptAgreement() = remoteSource.acceptAgreement()

    override suspend fun reuse(allowReuse: List<String>?, allowAutofill: List<String>?, reusedStepsCount: Int?): BaseResponse? {
        // Empty lists and negative counts are sent as null, the same as not given. For example,
        // allowReuse = [] and reusedStepsCount = -1 both become null, while reusedStepsCount = 0
        // is kept.
        val request = SumsubIdReuseRequest(
            allowReuse?.takeIf { it.isNotEmpty() },
            allowAutofill?.takeIf { it.isNotEmpty() },
            reusedStepsCount?.takeIf { it >= 0 },
        )

        return remoteSource.reuse(request)
    }

    override suspend fun checkCode(id: String?, code: String?): SNSSumsubIdCheckCodeResponse? {
        // check throws IllegalStateException before any network call when id or code is null,
        // empty or whitespace only.
        check(!id.isNullOrBlank()) { "Invalid id, $id" }
        check(!code.isNullOrBlank()) { "Invalid code, $code" }
        return remoteSource.checkCode(id, code).also {
            // A null response still saves state as logged out with no token and hasDocs false,
            // overwriting any earlier login.
            val isLoggedIn = it?.status == SNSSumsubIdCheckCodeResponse.Status.VERIFIED.status
            val token = it?.token
            val hasDocs = it?.reuse?.reusable ?: false
            loginStore.saveLoginState(isLoggedIn, token, hasDocs)
        }
    }

    override suspend fun auth(email: String): SumsubIdAuthResponse? {
        return remoteSource.auth(SumsubIdAuthRequest(email)).also {
            // also runs only after auth returns without throwing, so a failed request leaves the
            // stored email unchanged.
            loginStore.saveEmail(email)
        }
    }
}
