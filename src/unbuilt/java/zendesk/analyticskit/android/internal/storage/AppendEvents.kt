/*
 * Adds a batch of events by reading the stored list, concatenating the batch and handing the
 * re-encoded full list to storage.
 */
package zendesk.analyticskit.android.internal.storage

import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import zendesk.analyticskit.android.model.AnalyticsEvent

internal class AppendEvents(
    private val storage: AnalyticsStorage,
    private val events: List<AnalyticsEvent>
) {
    suspend fun append() {
        // The previously stored events are read on the persistence dispatcher before merging.
        val currentEvents = withContext(storage.persistenceDispatcher, EventStorageQuery(storage))
        // Stored events come first and the batch follows in its own order. An empty batch leaves
        // the stored list unchanged, but it is still encoded and stored again.
        val updatedEvents = (currentEvents + events)
        val eventsSerialized = storage.json.encodeToString(
            ListSerializer(AnalyticsEvent.serializer()), updatedEvents
        )
        storage.storage.a(
            AnalyticsStorage.KEY_ANALYTICS_EVENTS_ID,
            String::class.java,
            eventsSerialized
        )
    }
}
