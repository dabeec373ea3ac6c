/*
 * Holds an app user's two identifiers for kotlinx.serialization, reading id from the "_id" key.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SurvivingAppUserDTO(
    @SerialName("_id")
    val id: String,
    val userId: String,
)
