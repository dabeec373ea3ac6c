/*
 * Implements SumsubIdRemoteSource over SumsubIdApi, mostly by direct delegation. A null request
 * object short-circuits to null without a network call. oauthCode merges a response header into
 * the returned session.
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

internal class SumsubIdRepositoryImpl(
    private val service: SumsubIdApi,
) : SumsubIdRemoteSource {

    override suspend fun reusePreview(): SumsubIdReusePreview? = service.reusePreview()

    // The session token is taken from the response's Set-Cookie header
    override suspend fun oauthCode(): SumsubIdSession? = service.oauthCode().run {
        val session = body()
        // The headers lookup yields the last value with that name, or null when the header is
        // absent, in which case the token is null.
        val cookie = raw().headers["Set-Cookie"]
        // If the body is null, the cookie is dropped and the method returns null.
        session?.copy(token = cookie)
    }

    /**
     * A null request returns null and the service is never called.
     */
    override suspend fun auth(request: SumsubIdAuthRequest?): SumsubIdAuthResponse? = request?.let {
        service.auth(it)
    }

    override suspend fun acceptAgreement() = service.acceptAgreement()

    override suspend fun reuse(request: SumsubIdReuseRequest?): BaseResponse? = request?.let {
        service.reuse(it)
    }

    override suspend fun checkCode(id: String, code: String): SNSSumsubIdCheckCodeResponse? = service.checkCode(SumsubIdCheckCodeRequest(id, code))
}
