// Stand-in for the fingerprint collector's server, which can't be had: a local HTTP server that
// takes the client's signals (POST ?apiKey=..., JSON {linkedId, tags, signals}) and answers
// {requestId, visitorId}, the visitor id derived from the readable signals and the API key, so one
// device keeps one id. A wrong API key gets 403 {error: {code, message}}.
package com.zalmeza.android.fpjs_pro.stub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class FingerprintServer(private val apiKey: String) : AutoCloseable {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Request id to visitor id, for every request answered. */
    private val visitors = ConcurrentHashMap<String, String>()

    val url: String get() = "http://${server.address.address.hostAddress}:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    fun visitorIdOf(requestId: String): String? = visitors[requestId]

    private fun handle(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').associate {
            it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        if (exchange.requestMethod != "POST" || query["apiKey"] != apiKey) {
            return exchange.answer(403, buildJsonObject {
                put("error", buildJsonObject { put("code", "TokenNotFound"); put("message", "Invalid API key") })
            })
        }
        val body = runCatching {
            Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
        }.getOrNull()
        val signals = body?.get("signals") as? JsonObject
            ?: return exchange.answer(400, buildJsonObject {
                put("error", buildJsonObject { put("code", "RequestCannotBeParsed"); put("message", "No signals") })
            })
        // Only signals that were read ({"code": 0}) count, in key order.
        val readable = signals.filterValues { (it as? JsonObject)?.get("code")?.jsonPrimitive?.int == 0 }.toSortedMap()
        val digest = MessageDigest.getInstance("SHA-256").digest((apiKey + JsonObject(readable)).toByteArray())
        val visitorId = digest.take(10).joinToString("") { "%02x".format(it) }
        val requestId = "${System.currentTimeMillis()}.${UUID.randomUUID().toString().take(6)}"
        visitors[requestId] = visitorId
        exchange.answer(200, buildJsonObject { put("requestId", requestId); put("visitorId", visitorId) })
    }

    private fun HttpExchange.answer(code: Int, body: JsonObject) {
        val bytes = body.toString().toByteArray()
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(code, bytes.size.toLong())
        responseBody.write(bytes)
    }

    override fun close() = server.stop(0)
}
