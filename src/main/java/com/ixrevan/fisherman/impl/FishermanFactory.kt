/*
 * Builds the SDK object graph in one pass. A lenient Json instance feeds the Retrofit API, which
 * sits behind a single repository shared by the error reporter, the info provider and the SDK
 * object. A separately built fingerprint client feeds the fingerprint provider. The log level is
 * set before the SDK object is returned. The scope built here runs on the IO dispatcher with a
 * supervisor job, so one failing child coroutine does not cancel the others.
 */
package com.ixrevan.fisherman.impl

import android.content.Context
import com.zalmeza.android.fpjs_pro.Configuration
import com.zalmeza.android.fpjs_pro.i
import com.zalmeza.android.fpjs_pro.j
import com.zalmeza.android.fpjs_pro_internal.J3
import com.zalmeza.android.fpjs_pro_internal.a3
import com.ixrevan.fisherman.FishermanConfiguration
import com.ixrevan.fisherman.FishermanTokenExpirationHandler
import com.ixrevan.fisherman.impl.data.NetworkFactory
import com.ixrevan.fisherman.impl.data.mapper.ResponseMapper
import com.ixrevan.fisherman.impl.fingerprint.FpjsFingerprintFactory
import com.ixrevan.fisherman.impl.log.ErrorReporterImpl
import com.ixrevan.fisherman.impl.log.LogConfig
import com.ixrevan.fisherman.impl.provider.FingerprintProvider
import com.ixrevan.fisherman.impl.provider.InfoProvider
import com.ixrevan.fisherman.impl.repository.FingerprintRepositoryImpl
import com.ixrevan.fisherman.impl.utils.FishermanSessionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

internal object FishermanFactory {

    fun createService(
        sessionInfo: FishermanSessionInfo,
        context: Context,
        fishermanConfig: FishermanConfiguration,
        tokenExpirationHandler: FishermanTokenExpirationHandler,
    ): FishermanSdkImpl {

        // These flags let parsing skip fields the models do not declare and accept relaxed JSON
        // syntax. They also replace a null for a non-null property, or an unknown enum value, with
        // the property's default instead of failing.
        val configure: JsonBuilder.() -> Unit = {
            this.ignoreUnknownKeys = true
            this.isLenient = true
            this.coerceInputValues = true
        }
        val json = Json { configure() }

        val baseUrl = fishermanConfig.baseUrl
        val httpClient = NetworkFactory.createHttpClient(
            sessionInfo, fishermanConfig.accessToken, tokenExpirationHandler, fishermanConfig.logLevel
        )
        val api = NetworkFactory.createApi(httpClient, baseUrl, json)

        val fpjs = createFingerprintClient(context)

        val responseMapper = ResponseMapper()
        val repository = FingerprintRepositoryImpl(api, responseMapper)
        val errorReporter = ErrorReporterImpl(fishermanConfig, repository)

        // The level is set on a shared instance rather than per service, so each call of
        // createService overrides the level set by an earlier call.
        LogConfig.INSTANCE.setLevel(fishermanConfig.logLevel)

        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

        val infoProvider = InfoProvider(repository)
        val fingerprintProvider = FingerprintProvider(fishermanConfig , fpjs)

        return FishermanSdkImpl(fishermanConfig, repository, scope, Dispatchers.IO, infoProvider, fingerprintProvider, errorReporter)
    }


    fun createFingerprintClient(context: Context): FpjsFingerprintFactory {
        val apiClient = j(context)

        return FpjsFingerprintFactory(
            FingerprintRequestLambda(apiClient)
        )
    }
    /**
     * Adapts the client into a plain function from Configuration, so FpjsFingerprintFactory
     * receives a callback instead of the client itself. Each invoke passes the stored client's
     * field together with the given configuration.
     */
    private class FingerprintRequestLambda(
        private val fpjsClient: j
    ) : (Configuration) -> i {
        override fun invoke(e: Configuration): i {
            return a3(J3.a(fpjsClient.a, e))
        }
    }
}
