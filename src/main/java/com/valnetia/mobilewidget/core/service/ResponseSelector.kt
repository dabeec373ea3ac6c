package com.valnetia.mobilewidget.core.service

import com.valnetia.mobilewidget.model.response.Quote

/**
 * Combines two optional quotes by kind: whether either is present,
 * or one of them with the other as fallback.
 */
class ResponseSelector(
    private val kind: Int,
    private val first: Quote?,
    private val second: Quote?,
) {
    /**
     * Kind 0 returns a Boolean; other kinds return a Quote, null only if both are null.
     */
    fun select(): Any? {
        return when (kind) {
            0 -> first != null || second != null
            1 -> second ?: first
            else -> first ?: second
        }
    }
}
