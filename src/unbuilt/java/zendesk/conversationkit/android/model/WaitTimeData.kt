package zendesk.conversationkit.android.model

import kotlinx.serialization.Serializable

/**
 * Wait time and position of the conversation in the queue.
 *
 * @property queuePosition the position of the conversation in the routing queue.
 * @property lowestQueuePosition the lowest queue position of the conversation in the routing queue.
 * @property responseTimeDto object that contains the estimated response time data for the conversation
 * @property isInitialRouting determines whether the event relates to the first time the
 * conversation has been routed
 */
@Serializable
data class WaitTimeData(
    val queuePosition: Int,
    val lowestQueuePosition: Int,
    val responseTimeDto: ResponseTimeDto?,
    val isInitialRouting: Boolean
)
