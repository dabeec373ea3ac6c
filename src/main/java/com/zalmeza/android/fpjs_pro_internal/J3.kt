/*
 * Collects a fixed set of device signals and wraps each with a success code. It posts them, with
 * the caller's tags and linked id, to one endpoint over HttpURLConnection on the IO dispatcher.
 * getVisitorId is the entry point; it calls send, which calls collect, so the signals are read
 * afresh on every request. Failures during the exchange leave as FingerprintException: the catch
 * blocks and explicit throws map timeouts, I/O, bad answers and server errors to the Error
 * subclasses, and the opened connection is always disconnected.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.hardware.Sensor
import android.os.Build
import android.provider.Settings
import com.zalmeza.android.fpjs_pro.ClientTimeout
import com.zalmeza.android.fpjs_pro.Configuration
import com.zalmeza.android.fpjs_pro.FingerprintException
import com.zalmeza.android.fpjs_pro.NetworkError
import com.zalmeza.android.fpjs_pro.UnknownError
import com.zalmeza.android.fpjs_pro.b
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.URLEncoder
import java.util.Locale
import java.util.TimeZone

/**
 * The collector client: reads the device signals and POSTs them as JSON
 * {linkedId, tags, signals: {name: {code, value}}} to the endpoint, with the API key as the query
 * parameter apiKey. The server answers {requestId, visitorId}, or {error: {code, message}}.
 */
internal class J3 private constructor(
    private val context: Context,
    private val configuration: Configuration,
) {
    /**
     * The constructor is private, so instances come only from a.
     */
    companion object {
        fun a(context: Context, configuration: Configuration) = J3(context, configuration)
    }

    /**
     * The providers are invoked at read time inside the signal lambdas, so an exception while
     * obtaining a system service lands in that signal's runCatching in collect.
     */
    private val contentResolver = ContentResolverProvider(context)
    private val sensorManager = SensorManagerProvider(context)
    private val inputManager = InputManagerProvider(context)

    // Only values that stay the same between calls on one device, so the server can derive a
    // stable visitor id from them.
    private val signals: Map<String, () -> Any?> = mapOf(
        "androidId" to { Settings.Secure.getString(contentResolver(), Settings.Secure.ANDROID_ID) },
        "manufacturer" to { Build.MANUFACTURER },
        "model" to { Build.MODEL },
        "abi" to SupportedAbis,
        "cpuCount" to CpuCountSupplier.instance,
        "sensors" to {
            // Each sensor becomes "name/vendor"; for example, a sensor named A from vendor V is
            // sent as "A/V".
            JSONArray(sensorManager().getSensorList(Sensor.TYPE_ALL).map { "${it.name}/${it.vendor}" })
        },
        "inputDevices" to {
            // If inputManager() yields null, !! throws and collect records this signal as code -1.
            JSONArray(InputDeviceListLambda(InputManagerHolder(inputManager()!!))().map { it.toString() })
        },
        "language" to { Locale.getDefault().toLanguageTag() },
        "timezone" to { TimeZone.getDefault().id },
    )

    /**
     * The blocking HTTP call runs on Dispatchers.IO, so callers may suspend here from the main
     * thread.
     */
    suspend fun getVisitorId(timeout: Int, tags: Map<String, Any>, linkedId: String): b =
        withContext(Dispatchers.IO) { send(timeout, tags, linkedId) }

    // A signal that can't be read is sent as {"code": -1}.
    private fun collect() = JSONObject().apply {
        // Each signal is read inside its own runCatching, so one failing read does not stop the
        // others. A null value is stored as JSONObject.NULL because put with null would remove the
        // key, and the server would not see the signal at all.
        signals.forEach { (name, read) ->
            put(name, runCatching { read() }.fold(
                { JSONObject().put("code", 0).put("value", it ?: JSONObject.NULL) },
                { JSONObject().put("code", -1) },
            ))
        }
    }

    private fun send(timeout: Int, tags: Map<String, Any>, linkedId: String): b {
        // An explicit endpointUrl wins over the region's system property. With neither, the
        // request fails before any signal is read.
        val endpoint = configuration.endpointUrl
            ?: System.getProperty("fpjs.endpoint.${configuration.region}")
            ?: throw FingerprintException(NetworkError("No endpoint for region ${configuration.region}"))
        val body = JSONObject().put("linkedId", linkedId).put("tags", JSONObject(tags)).put("signals", collect())
        // Appends apiKey with & when the endpoint already carries a query, and with ? otherwise.
        // The key is URL-encoded so characters such as + or & cannot break the query.
        val separator = if ('?' in endpoint) '&' else '?'
        val url = URL("$endpoint${separator}apiKey=${URLEncoder.encode(configuration.apiKey, "UTF-8")}")
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            // Connect and read each get the full timeout, so one call can last longer than timeout
            // in total.
            connection.connectTimeout = timeout
            connection.readTimeout = timeout
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            // An HTTP error status does not throw here; its body is read from errorStream instead
            // of inputStream.
            val code = connection.responseCode
            val text = (if (code == 200) connection.inputStream else connection.errorStream)
                ?.bufferedReader()?.use { it.readText() }
            // A missing body, or one that is not JSON, ends as a NetworkError that carries the
            // status, e.g. "No answer, HTTP 502".
            val answer = text?.let { runCatching { JSONObject(it) }.getOrNull() }
                ?: throw FingerprintException(NetworkError("No answer, HTTP $code"))
            if (code != 200) {
                // Server errors use the error.message text when present and keep the answer's
                // requestId if it has one, so a failed call can still be traced.
                val message = answer.optJSONObject("error")?.optString("message") ?: "HTTP $code"
                throw FingerprintException(UnknownError(message, answer.optString("requestId", null)))
            }
            // A 200 answer lacking requestId or visitorId makes getString throw JSONException,
            // which the last catch handles.
            return b(answer.getString("requestId"), answer.getString("visitorId"))
        } catch (e: SocketTimeoutException) {
            // This catch must come before IOException because SocketTimeoutException is a subclass
            // of it; in the reverse order, timeouts would surface as NetworkError.
            throw FingerprintException(ClientTimeout())
        } catch (e: IOException) {
            throw FingerprintException(NetworkError(e.message ?: e.toString()))
        } catch (e: JSONException) {
            throw FingerprintException(ErrorFormatter.toUnknownError(e))
        } finally {
            // Runs on every path once the connection is opened, including the FingerprintException
            // throws inside the try.
            connection.disconnect()
        }
    }
}
