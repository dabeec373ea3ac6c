// Stand-in for the fisherman backend, which can't be had: a local HTTP server for
// GET /resources/di/info, POST /resources/di/req and POST /resources/serviceLogger/{type}. It
// answers di/info from its mode (Disabled, Simulated or Real with the fingerprint server's URL),
// keeps the captures that di/req saves (in Real mode the visitor id is looked up by request id at
// the fingerprint server) and the service logs, and answers 401 to a wrong X-Access-Token.
package com.ixrevan.fisherman.stub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.zalmeza.android.fpjs_pro.stub.FingerprintServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

class FishermanServer(@Volatile var accessToken: String) : AutoCloseable {

    sealed interface Mode {
        data object Disabled : Mode
        data class Simulated(val visitorId: String?, val requestId: String?, val riskLabels: List<String>?) : Mode
        data class Real(val fpKey: String, val fingerprintServer: FingerprintServer) : Mode
    }

    data class Capture(val requestId: String, val visitorId: String, val simulated: Boolean)

    data class ServiceLog(val type: String, val errorType: String?, val message: String?, val stacktrace: String?)

    @Volatile
    var mode: Mode = Mode.Disabled

    val captures = CopyOnWriteArrayList<Capture>()
    val serviceLogs = CopyOnWriteArrayList<ServiceLog>()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val url: String get() = "http://${server.address.address.hostAddress}:${server.address.port}/"

    init {
        server.createContext("/resources/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    private fun handle(exchange: HttpExchange) {
        if (exchange.requestHeaders.getFirst("X-Access-Token") != accessToken) {
            return exchange.answer(401, error("Token expired"))
        }
        val path = exchange.requestURI.path
        val body = if (exchange.requestMethod == "POST") {
            runCatching { Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject }
                .getOrNull() ?: return exchange.answer(400, error("Body is no JSON object"))
        } else null
        when {
            exchange.requestMethod == "GET" && path == "/resources/di/info" -> exchange.answer(200, info())
            body != null && path == "/resources/di/req" -> saveCapture(exchange, body)
            body != null && path.startsWith("/resources/serviceLogger/") -> {
                serviceLogs += ServiceLog(
                    path.substringAfterLast('/'), body.string("errorType"), body.string("message"), body.string("stacktrace")
                )
                exchange.answer(200, JsonObject(emptyMap()))
            }
            else -> exchange.answer(404, error("No such resource"))
        }
    }

    private fun info(): JsonObject = when (val mode = mode) {
        Mode.Disabled -> JsonObject(emptyMap())
        is Mode.Simulated -> buildJsonObject {
            putJsonObject("simulation") {
                put("enabled", true)
                putJsonObject("conf") {
                    put("visitorId", mode.visitorId)
                    put("requestId", mode.requestId)
                    mode.riskLabels?.let { labels -> putJsonArray("riskLabels") { labels.forEach { add(JsonPrimitive(it)) } } }
                }
            }
        }
        is Mode.Real -> buildJsonObject {
            put("fpKey", mode.fpKey)
            put("fpUrl", mode.fingerprintServer.url)
        }
    }

    // A simulated capture carries its visitor id; a real one is known to the fingerprint server.
    private fun saveCapture(exchange: HttpExchange, body: JsonObject) {
        val requestId = body.string("fpRequestId") ?: return exchange.answer(400, error("No fpRequestId"))
        val simulation = body["fpSimulation"] as? JsonObject
        val capture = when (val mode = mode) {
            is Mode.Simulated -> (simulation?.get("conf") as? JsonObject)?.string("visitorId")
                ?.takeIf { simulation["enabled"]?.jsonPrimitive?.booleanOrNull == true }
                ?.let { Capture(requestId, it, simulated = true) }
            is Mode.Real -> mode.fingerprintServer.visitorIdOf(requestId)?.let { Capture(requestId, it, simulated = false) }
            Mode.Disabled -> null
        } ?: return exchange.answer(400, error("Unknown fingerprint request $requestId"))
        captures += capture
        exchange.answer(200, JsonObject(emptyMap()))
    }

    private fun JsonObject.string(key: String) = (get(key) as? JsonPrimitive)?.contentOrNull

    private fun error(message: String) = buildJsonObject { put("error", message) }

    private fun HttpExchange.answer(code: Int, body: JsonElement) {
        val bytes = body.toString().toByteArray()
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(code, bytes.size.toLong())
        responseBody.write(bytes)
    }

    override fun close() = server.stop(0)
}
