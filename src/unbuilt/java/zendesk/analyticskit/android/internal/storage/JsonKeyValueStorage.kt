package zendesk.analyticskit.android.internal.storage

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import zendesk.storage.android.a

/**
 * JsonKeyValueStorage implements a json serialized string based [a] storage mechanism leveraging Kotlinx
 * [Json]
 */
internal class JsonKeyValueStorage(private val json: Json) : a {

    /**
     * The serializer is looked up at runtime from type. An unsupported type throws here, because
     * encoding is not wrapped in a catch.
     */
    override fun <T> e(type: Class<T>, value: T): String? =
        json.encodeToString(json.serializersModule.serializer(type) as KSerializer<T>, value)

    /**
     * Any failure, including a missing serializer for type, returns null. This looks the same as a
     * value that was never stored.
     */
    override fun <T> b(type: Class<T>, source: String): T? {
        return try {
            json.decodeFromString(json.serializersModule.serializer(type) as KSerializer<T>, source)
        } catch (ex: Exception) {
            // Parse failures are only logged and reported as a missing value
            ex.message
            zendesk.logger.a.a
            null
        }
    }
}
