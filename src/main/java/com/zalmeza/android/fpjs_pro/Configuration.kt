/*
 * Holds what the collector client needs to reach the server: the API key, plus either an explicit
 * endpoint or a region.
 */
package com.zalmeza.android.fpjs_pro

/**
 * The API key and where the signals go: endpointUrl when set, else the region's endpoint, which is
 * read from the system property "fpjs.endpoint.<REGION>".
 */
class Configuration(
    val apiKey: String,
    val region: Region?,
    val endpointUrl: String?,
) {
    enum class Region { US, EU, AP }
}
