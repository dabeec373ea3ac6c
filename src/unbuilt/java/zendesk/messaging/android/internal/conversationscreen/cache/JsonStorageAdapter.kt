/*
 * Connects the storage Serializer interface to the held json object. Both directions get a
 * KSerializer for the requested Class through p.C before reading or writing the text.
 */
package zendesk.messaging.android.internal.conversationscreen.cache

import com.google.firebase.firestore.remote.p
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.c
import zendesk.storage.android.Serializer

class JsonStorageAdapter(private val json: c): Serializer {
        override fun <T : Any> deserialize(type: Class<T>, value: String): T? {
            return try {
                json.b(value, p.C(json.b, type) as KSerializer<T>)
            }
            catch (e: Exception) {
                null
            }
        }

        override fun <T : Any> serialize(type: Class<T>, value: T): String {
            return json.d(p.C(json.b, type) as KSerializer<T>, value)
        }
    }
