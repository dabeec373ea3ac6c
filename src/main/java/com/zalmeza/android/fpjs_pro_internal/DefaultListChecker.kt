/*
 * A list predicate that rejects every list: invoke delegates to checkList, which always returns
 * false.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class DefaultListChecker : (List<*>) -> Boolean {

    override fun invoke(list: List<*>): Boolean {
        return checkList(list)
    }

    internal fun checkList(list: List<*>) = false

    companion object {
        val INSTANCE = DefaultListChecker()
    }
}
