/*
 * Loads the state stored under key, passes it through transform and saves the returned state. load
 * must return a MessagingUIPersistence, or the cast throws.
 */
package zendesk.messaging.android.internal.conversationscreen.cache

import zendesk.android.internal.usercolors.PersistenceStore

class UpdatePersistedState(
    private val storage: PersistenceStore,
    private val key: String,
    private val transform: (MessagingUIPersistence) -> MessagingUIPersistence
) {
    suspend operator fun invoke() {
        val state = storage.load(key) as MessagingUIPersistence
        val newState = transform(state)
        storage.save(newState)
    }
}
