/*
 * Reads the Conversation cached under the fixed key from the store's storage and returns it as a
 * nullable Conversation.
 */
package zendesk.conversationkit.android.internal.user

import zendesk.android.internal.usercolors.UserColorsStore
import zendesk.conversationkit.android.model.Conversation

class GetCachedValueAction(
    private val store: UserColorsStore,
    private val key: String
) {
    /**
     * Picks the class token passed to storage.get by matching the runtime name of the Conversation
     * class against the boxed primitive names, casting primitive reads back to Conversation.
     */
    suspend operator fun invoke(): Conversation? {
        val storage = store.storage
        // Boxed primitive types are read through their primitive class
        return when (Conversation::class.java.name) {
            "java.lang.Integer" -> storage.get(Int::class.java, key) as Conversation?
            "java.lang.Float" -> storage.get(Float::class.java, key) as Conversation?
            "java.lang.Boolean" -> storage.get(Boolean::class.java, key) as Conversation?
            "java.lang.Long" -> storage.get(Long::class.java, key) as Conversation?
            else -> storage.get(Conversation::class.java, key)
        }
    }
}
