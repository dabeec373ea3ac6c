/*
 * Empties the cache storage on its persistence dispatcher and suspends the caller until clearing
 * finishes.
 */
package zendesk.messaging.android.internal.conversationslistscreen.conversation.cache

import kotlinx.coroutines.withContext

internal suspend fun clearCache(
    cache: PersistenceComponents,
) {
    withContext(cache.persistenceDispatcher) {
        cache.storage.clear()
    }
}
