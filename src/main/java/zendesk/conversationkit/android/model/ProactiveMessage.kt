/*
 * Serializable proactive message holding title, body, campaign id and version and a JWT; id
 * defaults to a random Int.
 */
package zendesk.conversationkit.android.model

import kotlin.random.Random
import kotlinx.serialization.Serializable

@Serializable
internal data class ProactiveMessage(
    val id: Int = Random.nextInt(),
    val title: String,
    val body: String,
    val campaignId: String,
    val campaignVersion: Int,
    val jwt: String
)
