/*
 * Saves the conversation in the store's storage under its own id with the Conversation class, so a
 * GetCachedValueAction built with that id can read it back.
 */
package zendesk.conversationkit.android.internal.user

import zendesk.android.internal.usercolors.UserColorsStore
import zendesk.conversationkit.android.model.Conversation

class StoreCachedValueAction(
    private val store: UserColorsStore,
    private val user: Conversation
) {
    suspend operator fun invoke() {
        store.storage.put(user.id, Conversation::class.java, user)
    }
}
