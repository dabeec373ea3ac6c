/*
 * Formats a stack trace element as text using its toString, so it can be passed wherever a
 * transform function is expected.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object StackTraceFormatter : (StackTraceElement) -> CharSequence {
    override fun invoke(element: StackTraceElement): CharSequence {
        return element.toString()
    }
}
