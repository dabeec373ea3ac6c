package zendesk.conversationkit.android.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * @property id the id of the share action
 * @property metadata key/value pairs of metadata associated with the share action
 */
@Serializable
@SerialName("share")
data class Share(override val id: String, val metadata: Map<String, @Contextual Any> = emptyMap()) :
    ButtonAction(MessageActionType.SHARE)
