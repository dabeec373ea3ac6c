/*
 * Fetches a localization JSON file for a given locale from a host chosen by the widget environment
 * and publishes the decoded key/value map through stateFlow. loadLocalization rewrites the file
 * name's locale suffix, builds the URL, then runs a blocking OkHttp call inside a flow that
 * retries and falls back to an empty map. Observers of stateFlow see an empty map until a load
 * finishes.
 */
package com.valnetia.mobilewidget.localization.repository

import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.api.interceptor.LocalBackendInterceptor
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request

class LocalizationRepository {
    companion object {
        /**
         * Matches from an underscore plus two lowercase letters to the end, so
         * "strings_en_v2.json" with locale "de" becomes "strings_de_mobapp.json"; a name without a
         * match is left unchanged.
         */
        private val localeSuffixRegex = "_[a-z]{2}.*".toRegex()
    }

    // The host setting (LocalBackendInterceptor) applies to this client too.
    private val httpClient = OkHttpClient.Builder().addInterceptor(LocalBackendInterceptor()).build()

    val stateFlow = MutableStateFlow<Map<String, String>>(emptyMap())

    suspend fun loadLocalization(fileName: String, locale: String) {
        val url = fileName.replace(localeSuffixRegex, "_${locale}_mobapp.json")
        val baseUrl = when (requireWidget().configuration().environment) {
            ValnetiaEnvironment.SANDBOX -> "https://widget.sandbox.example"
            ValnetiaEnvironment.QA -> "https://widget-qa.dev.example"
            ValnetiaEnvironment.PROD -> "https://widget.example"
            ValnetiaEnvironment.DEV -> "https://widget-widget.dev.example"
        }
        // Adds a slash between host and path only when the path lacks a leading one.
        val urlRequest = Request.Builder()
            .url(if (url.startsWith("/")) "$baseUrl$url" else "$baseUrl/$url")
            .build()

        val localization = flow<Map<String, String>> {
            // execute() blocks the thread that collects this flow.
            val response = httpClient.newCall(urlRequest).execute()
            val jsonString = response?.body?.string()
            if (jsonString == null) {
                emit(emptyMap())
            } else {
                emit(Json.decodeFromString<Map<String, String>>(jsonString))
            }
        }.retry(retries = 3) {
            delay(2000)
            return@retry true
        }.catch {
            emit(emptyMap())
        }.first()
        stateFlow.emit(localization)
    }
}
