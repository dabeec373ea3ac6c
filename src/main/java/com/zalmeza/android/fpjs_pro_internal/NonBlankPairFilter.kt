/*
 * Returns the value of a list's second name-value pair when the names of both the first and second
 * pairs are non-blank, and null otherwise.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.text.isNotBlank

internal class NonBlankPairFilter private constructor() : (List<Pair<String, Int>>) -> Int? {

    companion object Factory {
        val instance = NonBlankPairFilter()
    }

    /**
     * Needs at least two elements, since a shorter list throws IndexOutOfBoundsException, and
     * entries after the second are ignored; e.g. [("a",1),(" ",2)] gives null.
     */
    fun pickValueIfNamed(list: List<Pair<String, Int>>): Int? {
        val firstName = list[0].first
        val (secondName, value) = list[1]
        return if (firstName.isNotBlank() && secondName.isNotBlank()) value else null
    }

    override operator fun invoke(list: List<Pair<String, Int>>): Int? = pickValueIfNamed(list)
}
