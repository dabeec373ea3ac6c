/*
 * Bundles the storage with the dispatcher that the cache functions switch to before each storage
 * call.
 */
package zendesk.messaging.android.internal.conversationslistscreen.conversation.cache

import kotlinx.coroutines.CoroutineDispatcher
import zendesk.storage.android.Storage

internal class PersistenceComponents(
    internal val persistenceDispatcher: CoroutineDispatcher,
    internal val storage: Storage
)
