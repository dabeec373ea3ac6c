package com.valnetia.mobilewidget.model.response

/** An access token of the identity web SDK. */
class AccessTokenResponse(@JvmField val token: String)
