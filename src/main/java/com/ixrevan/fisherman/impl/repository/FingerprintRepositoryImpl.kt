/*
 * Adapts FishermanApi calls into Result values. saveFingerprint sends a ZalmeZaResult's requestId
 * and simulation, and reportError posts a message with the error's full stack trace.
 * loadFingerprint fetches device info and maps it through ResponseMapper to a FingerprintMode. No
 * method throws, because runCatching turns every exception into a failed Result.
 */
package com.ixrevan.fisherman.impl.repository

import com.ixrevan.fisherman.impl.data.api.FishermanApi
import com.ixrevan.fisherman.impl.data.mapper.ResponseMapper
import com.ixrevan.fisherman.impl.data.model.DeviceInfoRequest
import com.ixrevan.fisherman.impl.data.model.DeviceInfoResponse
import com.ixrevan.fisherman.impl.data.model.ErrorRequest
import com.ixrevan.fisherman.impl.fingerprint.ZalmeZaResult
import com.ixrevan.fisherman.impl.model.FingerprintMode
import retrofit2.HttpException

internal class FingerprintRepositoryImpl(
    private val apiService: FishermanApi,
    private val mapper: ResponseMapper,
): FingerprintRepository {

    override suspend fun saveFingerprint(fingerprint: ZalmeZaResult): Result<Unit> = runCatching {
        val request = DeviceInfoRequest(fingerprint.requestId, fingerprint.simulation)
        apiService.submitRequest(request)
    }

    override suspend fun reportError(message: String, error: Throwable): Result<Unit> = runCatching {
        val stackTrace = error.stackTraceToString()
        apiService.sendServiceLog("error", ErrorRequest(message = message, stacktrace = stackTrace))
    }

    override suspend fun loadFingerprint(): Result<FingerprintMode> {
        return runCatching {
            val response = apiService.fetchDeviceInfo()
            if (response.isSuccessful) {
                mapper.map(response.body() as DeviceInfoResponse)

            } else {
                // A non-successful status is thrown as HttpException, so runCatching returns it as
                // a failure that still carries the response.
                throw HttpException(response)
            }
        }
    }
}
