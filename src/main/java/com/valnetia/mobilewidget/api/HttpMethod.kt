/*
 * Closed set of request verbs for ApiRequest.
 */
package com.valnetia.mobilewidget.api

/**
 * The HTTP methods of the widget's backend calls; ApiRequest sends the name as it stands.
 */
enum class HttpMethod {
    GET,
    POST,
    PUT,
    PATCH,
    DELETE,
}
