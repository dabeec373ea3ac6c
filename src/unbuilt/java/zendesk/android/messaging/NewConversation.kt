package zendesk.android.messaging

import dev.drewhamilton.poko.Poko
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Navigate to a new conversation.
 *
 * @param onExit The action to perform when exiting the conversation
 */
@Poko
@Serializable
@SerialName("zendesk.android.messaging.MessagingScreen.NewConversation")
public class NewConversation(public val onExit: OnExit = OnExit.ReturnToConversationList) : MessagingScreen()
