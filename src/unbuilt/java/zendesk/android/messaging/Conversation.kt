package zendesk.android.messaging

import dev.drewhamilton.poko.Poko
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Navigate to the Conversation screen with an existing conversation
 *
 * @param id The ID of the conversation
 * @param onExit The action to perform when exiting the conversation
 */
@Poko
@Serializable
@SerialName("zendesk.android.messaging.MessagingScreen.Conversation")
public class Conversation(public val id: String, public val onExit: OnExit = OnExit.ReturnToConversationList) : MessagingScreen()
