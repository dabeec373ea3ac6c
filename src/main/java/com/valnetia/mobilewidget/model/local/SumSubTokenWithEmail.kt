/*
 * Bundles a SumSubToken with the email, locale and auth token so they travel as one value.
 */
package com.valnetia.mobilewidget.model.local

import com.valnetia.mobilewidget.model.response.SumSubToken
import java.util.Locale

data class SumSubTokenWithEmail(
    val sumSubToken: SumSubToken,
    val email: String,
    val locale: Locale,
    val authToken: String,
)
