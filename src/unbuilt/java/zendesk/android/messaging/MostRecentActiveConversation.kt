package zendesk.android.messaging

import dev.drewhamilton.poko.Poko
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Navigate to the most recent conversation if it exists.
 *
 * @param onExit The action to perform when exiting the conversation list
 */
@Poko
@Serializable
@SerialName("zendesk.android.messaging.MessagingScreen.MostRecentActiveConversation")
public class MostRecentActiveConversation(public val onExit: OnExit = OnExit.ReturnToConversationList) : MessagingScreen()
