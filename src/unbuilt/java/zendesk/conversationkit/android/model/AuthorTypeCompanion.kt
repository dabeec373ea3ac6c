package zendesk.conversationkit.android.model

/**
 * Any value that matches no entry decodes as BOT instead of throwing.
 */
public fun SourceType.Companion.fromValue(value: String): SourceType = when (value) {
    "android" -> SourceType.USER // "android" is treated as a user source.
    else -> SourceType.entries.firstOrNull { it.value == value } ?: SourceType.BOT
}
