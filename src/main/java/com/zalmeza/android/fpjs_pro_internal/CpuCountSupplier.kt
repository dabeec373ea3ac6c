/*
 * Supplies the processor count the Java runtime reports, as a zero-argument Int function through
 * one shared instance.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class CpuCountSupplier constructor() : () -> Int {

    companion object Factory {
        val instance = CpuCountSupplier()
    }

    fun countProcessors(): Int {
        return Runtime.getRuntime().availableProcessors()
    }

    override operator fun invoke(): Int = countProcessors()
}
