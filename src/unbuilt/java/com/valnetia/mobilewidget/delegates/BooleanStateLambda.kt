/*
 * Combines four flags. When rateLoadingVisible is 0, the result is true only if the first or
 * second flag is set and neither of the others is; any other value ORs all four.
 */
package com.valnetia.mobilewidget.delegates

class BooleanStateLambda(
    private val rateLoadingVisible: Int,
) : suspend (Boolean, Boolean, Boolean, Boolean) -> Boolean {
    override suspend fun invoke(
        prefix: Boolean,
        raw: Boolean,
        rawNullable: Boolean,
        isPlural: Boolean,
    ): Boolean = if (rateLoadingVisible == 0) {
        (prefix || raw) && !rawNullable && !isPlural
    } else {
        prefix || raw || rawNullable || isPlural
    }
}
