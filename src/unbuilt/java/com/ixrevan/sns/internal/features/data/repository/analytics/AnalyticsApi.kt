/*
 * Retrofit contract that posts a batch of tracking events under the caller's session id header;
 * the body is a prebuilt RequestBody, so Retrofit sends it without conversion.
 */
package com.ixrevan.sns.internal.features.data.repository.analytics

import com.ixrevan.sns.internal.features.data.model.common.remote.BaseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface AnalyticsApi {

    @POST("/resources/tracking/trackEventsComp")
    suspend fun trackEvents(
        @Header("X-Session-Id")
        sessionId: String,
        @Body encryptedEventsList: RequestBody
    ): BaseResponse

}
