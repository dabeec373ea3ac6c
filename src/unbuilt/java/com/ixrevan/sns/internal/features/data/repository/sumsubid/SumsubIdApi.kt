/*
 * Declares the suspend calls under resources/snsId/sdk/profile that SumsubIdRepositoryImpl
 * delegates to. Each method maps to one relative path. All of them except oauthCode return the
 * parsed body directly, so with Retrofit a non-success status surfaces as an exception rather than
 * as a value.
 */
package com.ixrevan.sns.internal.features.data.repository.sumsubid

import com.ixrevan.sns.internal.features.data.model.common.remote.BaseResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.SNSSumsubIdCheckCodeResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.SumsubIdAuthRequest
import com.ixrevan.sns.internal.features.data.model.sumsubid.SumsubIdAuthResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.SumsubIdCheckCodeRequest
import com.ixrevan.sns.internal.features.data.model.sumsubid.SumsubIdReusePreview
import com.ixrevan.sns.internal.features.data.model.sumsubid.SumsubIdReuseRequest
import com.ixrevan.sns.internal.features.data.model.sumsubid.SumsubIdSession
import retrofit2.Response
import retrofit2.http.a
import retrofit2.http.o
import retrofit2.http.p

interface SumsubIdApi {

    @o("resources/snsId/sdk/profile/reuse/preview")
    suspend fun reusePreview(): SumsubIdReusePreview

    /**
     * Returns the whole Response instead of the body, so the caller can read the Set-Cookie header
     * next to the session.
     */
    @o("resources/snsId/sdk/profile/oauthCode")
    suspend fun oauthCode(): Response<SumsubIdSession>

    @o("resources/snsId/sdk/profile/auth")
    suspend fun auth(@a request: SumsubIdAuthRequest): SumsubIdAuthResponse

    /**
     * Has no return value, so callers only learn whether the call completed or threw.
     */
    @p("resources/snsId/sdk/profile/agreement/accept")
    suspend fun acceptAgreement()

    @o("resources/snsId/sdk/profile/reuse")
    suspend fun reuse(@a request: SumsubIdReuseRequest): BaseResponse

    /**
     * Confirms the code sent after auth. Its response carries the status, token and reuse info
     * that SumsubIdAuthRepository stores.
     */
    @o("resources/snsId/sdk/profile/auth/confirm")
    suspend fun checkCode(@a request: SumsubIdCheckCodeRequest): SNSSumsubIdCheckCodeResponse

}
