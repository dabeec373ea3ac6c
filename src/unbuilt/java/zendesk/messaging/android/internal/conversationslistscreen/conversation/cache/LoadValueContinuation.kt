/*
 * Reads the conversations list item stored under the key on the persistence dispatcher; the
 * nullable cast passes a null result straight through.
 */
package zendesk.messaging.android.internal.conversationslistscreen.conversation.cache

import kotlinx.coroutines.withContext

internal suspend fun loadValue(
    cache: PersistenceComponents,
    key: String
): ConversationsListUIPersistenceItem? {
    return withContext(cache.persistenceDispatcher) {
        cache.storage.get(ConversationsListUIPersistenceItem::class.java, key)
            as ConversationsListUIPersistenceItem?
    }
}
