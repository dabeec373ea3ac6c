/*
 * Declares one suspend call that sends an internal AnalyticsEvent batch, tagged with a client
 * string, to the frontend events path.
 */
package zendesk.analyticskit.android.internal.data

import retrofit2.http.a
import retrofit2.http.o
import retrofit2.http.t
import zendesk.analyticskit.android.internal.model.AnalyticsEvent

internal interface AnalyticsService {
    @o("/frontendevents/dl")
    suspend fun sendEvents(
        @t("client") clientId: String,
        @a events: AnalyticsEvent
    )
}
