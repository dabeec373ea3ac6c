/*
 * Writes a conversations list item on the persistence dispatcher, keyed by its conversation id,
 * which is the key loadValue must use.
 */
package zendesk.messaging.android.internal.conversationslistscreen.conversation.cache

import kotlinx.coroutines.withContext

internal suspend fun saveValue(
    cache: PersistenceComponents,
    item: ConversationsListUIPersistenceItem
) {
    withContext(cache.persistenceDispatcher) {
        cache.storage.set(item.conversationId, ConversationsListUIPersistenceItem::class.java, item)
    }
}
