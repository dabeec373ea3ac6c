/*
 * Carries an email, locale, request and product ids; only themeId may be null.
 */
package com.valnetia.mobilewidget.model.request

data class EmailConfirmation(
    val email: String,
    val locale: String,
    val themeId: String?,
    val requestId: String,
    val productId: String,
)
