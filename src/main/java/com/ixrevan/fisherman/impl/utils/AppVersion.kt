/*
 * Holds an app's version name and code, either of which may be absent.
 */
package com.ixrevan.fisherman.impl.utils

data class AppVersion(
    val name: String?,
    val code: Long?
)
