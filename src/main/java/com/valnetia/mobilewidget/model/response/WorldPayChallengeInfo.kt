/*
 * Carries a challenge JWT with a nullable URL.
 */
package com.valnetia.mobilewidget.model.response

data class WorldPayChallengeInfo(
    val jwt: String,
    val url: String?
)
