/*
 * Converts values to and from JSON strings for the storage layer, looking up a kotlinx serializer
 * for the requested class in the Json instance's serializers module.
 */
package zendesk.messaging.android.internal.conversationslistscreen.conversation.cache

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import zendesk.storage.android.Serializer

/*
 * Storage serializer that reads and writes values as JSON.
 */
internal class JsonStorageAdapter(private val json: Json) : Serializer {

    @Suppress("TooGenericExceptionCaught")
    override fun deserialize(type: Class<*>, key: String): Any? {
        // Here key holds the JSON text. Any failure, such as malformed JSON or no serializer for
        // the type, returns null instead of throwing.
        return try {
            val serializer: KSerializer<Any> = json.serializersModule.serializer(type)
            json.decodeFromString(serializer, key)
        } catch (e: Exception) {
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(type: Class<*>, value: Any?): String {
        return json.encodeToString(json.serializersModule.serializer(type) as KSerializer<Any?>, value)
    }
}
