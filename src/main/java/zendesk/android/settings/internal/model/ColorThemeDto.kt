/*
 * Holds a color theme as nineteen serializable string fields, one per named color role.
 */
package zendesk.android.settings.internal.model

import kotlinx.serialization.Serializable

/**
 * None of the fields has a default, so decoding needs every key present. Colors stay as raw
 * strings that are never parsed or checked here, and many roles pair with an on-prefixed
 * counterpart.
 */
@Serializable
internal data class ColorThemeDto(
    val primaryColor: String,
    val onPrimaryColor: String,
    val messageColor: String,
    val onMessageColor: String,
    val actionColor: String,
    val onActionColor: String,
    val inboundMessageColor: String,
    val systemMessageColor: String,
    val backgroundColor: String,
    val onBackgroundColor: String,
    val elevatedColor: String,
    val notifyColor: String,
    val successColor: String,
    val dangerColor: String,
    val onDangerColor: String,
    val disabledColor: String,
    val iconColor: String,
    val actionBackgroundColor: String,
    val onActionBackgroundColor: String
)
