/*
 * Appends one event by reading the stored list, adding the event and re-encoding the whole list
 * under the events key.
 */
package zendesk.analyticskit.android.internal.storage

import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import zendesk.analyticskit.android.model.AnalyticsEvent

internal class AppendEvent(
    private val storage: AnalyticsStorage,
    private val event: AnalyticsEvent
) {
    suspend fun append() {
        // Only this read runs on the persistence dispatcher. The encoding and the storage call
        // below run in the caller's context.
        val currentEvents = withContext(storage.persistenceDispatcher, EventStorageQuery(storage))
        // The event goes at the end, so two stored events become a list of three in arrival order.
        val updatedEvents = (currentEvents + event)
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
