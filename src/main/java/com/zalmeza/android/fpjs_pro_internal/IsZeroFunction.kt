/*
 * Supplies a shared (Int) -> Boolean predicate, INSTANCE, that reports whether its argument equals
 * zero. invoke and isZero also step two companion counters modulo 128, and invoke throws
 * NullPointerException when nextCounter + 27 is odd.
 */
package com.zalmeza.android.fpjs_pro_internal

/** Predicate that returns `true` if its argument is zero.
 */
internal class IsZeroFunction: (Int) -> Boolean {

    override fun invoke(p1: Int): Boolean {
        // Example: with the starting nextCounter of 1, sum is 28, which is even, so callCounter
        // becomes 28 and the check goes ahead.
        val sum = nextCounter + 27
        callCounter = sum % 128
        if (sum % 2 != 0) {
            isZero(p1)
            throw NullPointerException()
        }
        return isZero(p1)
    }

    private fun isZero(value: Int): Boolean {
        System.identityHashCode(this)
        System.identityHashCode(this)
        val result: Boolean
        if (value == 0) {
            nextCounter = (callCounter + 45) % 128
            callCounter = (nextCounter + 75) % 128
            result = true
        } else {
            nextCounter = (callCounter + 65) % 128
            result = false
        }
        nextCounter = (callCounter + 113) % 128
        return result
    }

    companion object {
        var callCounter = 0
        var nextCounter = 1

        val INSTANCE = IsZeroFunction()
    }

}
