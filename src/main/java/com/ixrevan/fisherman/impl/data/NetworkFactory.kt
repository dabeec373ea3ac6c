/*
 * Builds the HTTP client and the Retrofit API used by the SDK. Interceptors run in the order they
 * are added: AuthInterceptor sets the token and may retry on 401, then HeadersInterceptor adds
 * session headers, and the logging interceptor sees the request with both applied. The 30-second
 * callTimeout bounds the whole call, including a token refresh and resend done inside
 * AuthInterceptor.
 */
package com.ixrevan.fisherman.impl.data

import com.ixrevan.fisherman.FishermanTokenExpirationHandler
import com.ixrevan.fisherman.impl.data.api.FishermanApi
import com.ixrevan.fisherman.impl.data.interceptor.AuthInterceptor
import com.ixrevan.fisherman.impl.data.interceptor.HeadersInterceptor
import com.ixrevan.fisherman.impl.log.LogLevel
import com.ixrevan.fisherman.impl.utils.FishermanSessionInfo
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

internal object NetworkFactory {
    fun createHttpClient(
        sessionInfo: FishermanSessionInfo,
        accessToken: String,
        tokenExpirationHandler: FishermanTokenExpirationHandler,
        logLevel: LogLevel
    ): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(
                AuthInterceptor(
                    accessToken = accessToken,
                    tokenExpirationHandler = tokenExpirationHandler
                )
            )
            .addInterceptor(
                HeadersInterceptor(sessionInfo)
            )
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    // Logging is enabled when the configured priority is at or below DEBUG's. For
                    // example, DEBUG itself logs full headers and bodies, while any level with a
                    // higher priority logs nothing.
                    level = if (logLevel.priority <= LogLevel.DEBUG.priority) {
                        HttpLoggingInterceptor.Level.BODY
                    } else {
                        HttpLoggingInterceptor.Level.NONE
                    }
                    // The token header set by AuthInterceptor is visible to this later
                    // interceptor, so it is masked here to keep it out of the logs.
                    redactHeader("X-Access-Token")
                }
            )
            .build()

    fun createApi(client: OkHttpClient, baseUrl: String, json: Json): FishermanApi {

        // The converter uses this type for request bodies and parses responses with the lenient
        // Json passed in.
        val contentType = "application/json".toMediaType()

        return Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addConverterFactory(json.asConverterFactory(contentType))
            .build()
            .create(FishermanApi::class.java)
    }
}
