/*
 * Predicate object that returns true only for a zero-length string, usable wherever a (String) ->
 * Boolean is expected.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object EmptyStringCheck : (String) -> Boolean {
    override fun invoke(value: String): Boolean {
        return isEmptyString(value)
    }

    fun isEmptyString(str: String): Boolean {
        return str.isEmpty()
    }

}
