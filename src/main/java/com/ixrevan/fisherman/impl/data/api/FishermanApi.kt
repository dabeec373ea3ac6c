/*
 * Declares the three suspending endpoints. The two POST calls return Unit, so Retrofit throws
 * HttpException on a non-2xx status, while fetchDeviceInfo returns Response and leaves status
 * checks to the caller. The leading slash resolves each path against the host root, dropping any
 * path part of baseUrl.
 */
package com.ixrevan.fisherman.impl.data.api

import com.ixrevan.fisherman.impl.data.model.DeviceInfoRequest
import com.ixrevan.fisherman.impl.data.model.DeviceInfoResponse
import com.ixrevan.fisherman.impl.data.model.ErrorRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface FishermanApi {
    @POST("/resources/di/req")
    suspend fun submitRequest(@Body request: DeviceInfoRequest)

    @GET("/resources/di/info")
    suspend fun fetchDeviceInfo(): Response<DeviceInfoResponse>

    @POST("/resources/serviceLogger/{type}")
    suspend fun sendServiceLog(
        @Path("type") type: String,
        @Body body: ErrorRequest
    )
}
