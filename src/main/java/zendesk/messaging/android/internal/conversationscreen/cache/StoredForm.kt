package zendesk.messaging.android.internal.conversationscreen.cache

import kotlinx.serialization.Serializable

@Serializable
data class StoredForm(
    /**
     * The id of the form.
     */
    val formId: String,

    /**
     * The map of filled in fields.
     */
    val fields: Map<String, String> = mutableMapOf()
) {

    /**
     * Starts a form with no filled-in fields, keyed only by formId.
     */
    constructor(formId: String): this(formId, mutableMapOf())
}
