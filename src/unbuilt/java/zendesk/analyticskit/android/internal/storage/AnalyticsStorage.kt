/*
 * Groups the key-value storage, the dispatcher for persistence reads and the Json instance so the
 * loader and append classes share one set of dependencies.
 */
package zendesk.analyticskit.android.internal.storage

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.Json
import zendesk.storage.android.b

/**
 * Convenience class for aggregating the various storage needs of analytics
 */
internal class AnalyticsStorage(
    val storage: b,
    val persistenceDispatcher: CoroutineDispatcher,
    val json: Json
) {
    companion object {
        /**
         * A missing value under this key makes AnalyticsEnabledLoader return true.
         */
        const val KEY_INTERNAL_ANALYTICS_ENABLEMENT = "AnalyticsStorage.KEY_INTERNAL_ANALYTICS_ENABLEMENT"
        /**
         * The whole event list lives under this single key as one JSON array string.
         */
        const val KEY_ANALYTICS_EVENTS_ID = "AnalyticsStorage.KEY_ANALYTICS_EVENTS_ID"
    }
}
