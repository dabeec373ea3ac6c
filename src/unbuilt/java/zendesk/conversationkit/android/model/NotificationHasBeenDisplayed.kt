/*
 * Holds one ProactiveMessage and passes 0 to its superclass constructor.
 */
package zendesk.conversationkit.android.model

data class NotificationHasBeenDisplayed(
    val proactiveMessage: ProactiveMessage
) : com.google.firebase.firestore.util.x(0)
