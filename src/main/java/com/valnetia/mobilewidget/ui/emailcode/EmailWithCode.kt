/*
 * Holds an email address together with a code string as one value.
 */
package com.valnetia.mobilewidget.ui.emailcode

data class EmailWithCode(
    val email: String,
    val code: String,
)
