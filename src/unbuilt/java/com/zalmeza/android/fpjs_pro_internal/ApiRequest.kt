/*
 * Describes one POST request and turns it into a body map and a URL. parseCertificates starts with
 * client id, user agent and referrer, adds status maps for session id, tag and origin, then
 * optional debug, payload and extras entries, and finally folds in one JSON entry per result from
 * itemsProvider. buildUrl appends the API key, client id and every query pair to the base URL, and
 * getVersionName returns that URL. Keys come from EncodedString, StringConstants and decodeKey.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.net.Uri
import org.json.JSONObject

class ApiRequest(
    val url: String,
    val clientId: String,
    val sessionId: String?,
    val tag: String?,
    val origin: String?,
    val referrer: String?,
    val itemsProvider: (CertificateHolder) -> List<ApiResult<out Any>>,
    val extras: Map<String, Any>,
    val apiKey: String,
    val userAgent: String?,
    val debugEnabled: Boolean,
    val queryParams: List<Pair<String, String>>,
    val payload: String
) : CertificateInfoSource {
    /**
     * The same method object is returned by both postMethod and getConfig.
     */
    private val config = HttpMethod.PostMethod

    private val defaults = mapOf(EncodedString.DefaultsKey.decode() to EncodedString.DefaultsValue.decode())

    override fun parseCertificates(singleType: CertificateHolder): Map<String, Any> {

        val optionalMap = HashMap<String, Any>()

        // The referrer text, empty when null, is nested with one fixed entry under a status code
        // of 0.
        val referrerInfo = mapOf(
            EncodedString.ValueField.decode() to mapOf(
                StringConstants.referrerKey to referrer.orEmpty(),
                decodeKey(-1676739157, 1676739160) to EncodedString.ReferrerValue.decode()
            ),
            EncodedString.CodeField.decode() to 0
        )

        optionalMap[StringConstants.clientIdKey] = clientId

        optionalMap[decodeKey(-1790072276, 1790072276)] = userAgent.orEmpty()

        optionalMap[StringConstants.keyTwo] = referrerInfo

        // A present session id, tag or origin maps to code 0 plus its value; a null or empty one
        // still gets an entry, with code -1 and no value, so these keys are always in the map.
        if (!sessionId.isNullOrEmpty()) {
            optionalMap[decodeKey(-42656110, 42656112)] =
                mapOf(EncodedString.CodeField.decode() to 0, EncodedString.ValueField.decode() to sessionId)
        } else {
            optionalMap[decodeKey(-42656110, 42656112)] = mapOf(EncodedString.CodeField.decode() to -1)
        }

        if (!tag.isNullOrEmpty()) {
            optionalMap[decodeKey(61982808, -61982803)] =
                mapOf(EncodedString.CodeField.decode() to 0, EncodedString.ValueField.decode() to tag)
        } else {
            optionalMap[decodeKey(61982808, -61982803)] = mapOf(EncodedString.CodeField.decode() to -1)
        }

        if (!origin.isNullOrEmpty()) {
            optionalMap[decodeKey(1409716868, -1409716864)] =
                mapOf(EncodedString.CodeField.decode() to 0, EncodedString.ValueField.decode() to origin)
        } else {
            optionalMap[decodeKey(1409716868, -1409716864)] = mapOf(EncodedString.CodeField.decode() to -1)
        }

        // Debug is written only when enabled, as the number 1; payload and extras likewise appear
        // only when non-empty.
        if (debugEnabled) {
            optionalMap[decodeKey(401747268, -401747267)] = 1
        }

        if (payload.isNotEmpty()) {
            optionalMap[StringConstants.payloadKey] = payload
        }

        if (extras.isNotEmpty()) {
            optionalMap[decodeKey(-1719502059, 1719502065)] = extras
        }

        // The fold writes into optionalMap itself, so a result whose name matches an earlier key
        // replaces that entry, and among duplicate names the last one wins.
        val contentParams = itemsProvider(singleType).fold(optionalMap) { acc, methodCallback ->
            acc[methodCallback.name] = JSONObject(
                listOf(
                    EncodedString.CodeField.decode() to methodCallback.status.code,
                    EncodedString.ValueField.decode() to methodCallback.value
                ).toMap()
            )
            acc
        }

        return contentParams
    }

    // Looks up a request key by its pair of codes.
    private fun decodeKey(code: Int, complement: Int): String {
        // Four values are drawn from OpaqueIntSource on every call and passed to selectKey in a
        // fixed mixed order with the code pair, so each lookup advances that source.
        val first = OpaqueIntSource.next()
        val second = OpaqueIntSource.next()
        val third = OpaqueIntSource.next()
        return StringConstants.selectKey(OpaqueIntSource.next(), third, second, code, first, complement)
    }

    /**
     * Returns the full request URL, not a version string.
     */
    override fun getVersionName(): String {
        return buildUrl()
    }

    fun postMethod(): HttpMethod.PostMethod {
        return config
    }

    override fun getConfig(): HttpMethod {
        return postMethod()
    }

    /**
     * Example: query pairs (a, b) and (c, d) append the same parameter name twice, with values a/b
     * and c/d, after the API key and client id; Uri.Builder encodes each value.
     */
    fun buildUrl(): String {
        val builder = Uri.parse(url).buildUpon()
        builder.appendQueryParameter(EncodedString.ApiKeyParam.decode(), ApiKeyFormatter.format(apiKey))
        builder.appendQueryParameter(EncodedString.ClientIdParam.decode(), clientId)
        for ((first, second) in queryParams) {
            builder.appendQueryParameter(EncodedString.QueryPairParam.decode(), "$first/$second")
        }
        return builder.build().toString()
    }

    override fun getDefaults(): Map<String, Any> {
        return defaults
    }
}
