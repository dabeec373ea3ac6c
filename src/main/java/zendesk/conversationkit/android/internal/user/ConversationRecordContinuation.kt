package zendesk.conversationkit.android.internal.user
