package zendesk.messaging.android.internal.conversationscreen

import com.google.firebase.firestore.util.x

/**
 * Value type holding one conversation id, built on x with argument 0.
 */
internal data class TypingStart(val conversationId: String) : x(0)
