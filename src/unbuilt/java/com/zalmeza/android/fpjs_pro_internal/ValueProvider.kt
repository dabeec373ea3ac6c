/*
 * Function object that returns the id AndroidIdReader reads from its reader, which may be null.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class ValueProvider(val reader: AndroidIdReader) : () -> String? {
    override fun invoke(): String? {
        return resolveValue()
    }

    fun resolveValue(): String? {
        return AndroidIdReader.readAndroidId(reader)
    }

}
