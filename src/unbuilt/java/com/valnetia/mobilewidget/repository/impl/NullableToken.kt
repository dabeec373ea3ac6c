/*
 * Data class whose equality and copies go by one response field, a new u by default.
 */
package com.valnetia.mobilewidget.repository.impl

data class NullableToken(
    val response: kotlinx.coroutines.u = kotlinx.coroutines.u()
) : RepositoryBase()
