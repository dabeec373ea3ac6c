/*
 * A one-argument function that reports whether a timestamp equals zero; INSTANCE is a shared
 * ready-made copy.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.jvm.internal.Lambda

internal class ZeroTimestampCheck(arity: Int) : Lambda<Boolean>(arity), Function1<Long, Boolean> {

    constructor() : this(1)

    override fun invoke(timestamp: Long): Boolean = timestamp == 0L

    companion object {
        @JvmField
        val INSTANCE = ZeroTimestampCheck(1)
    }

}
