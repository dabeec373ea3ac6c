/*
 * Shows a user's e-mail as this text view's text; a null user clears it.
 */
package com.valnetia.mobilewidget.ui.core

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView
import com.valnetia.mobilewidget.model.response.User

/** The signed-in user at the top of the menu: the user's e-mail. */
class ValnetiaMenuUserIdentifierView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialTextView(context, attrs) {

    /**
     * Kotlin mangles internal member names on the JVM, so this keeps the plain setUser name for
     * Java callers.
     */
    @JvmName("setUser")
    internal fun setUser(user: User?) {
        text = user?.email
    }
}
