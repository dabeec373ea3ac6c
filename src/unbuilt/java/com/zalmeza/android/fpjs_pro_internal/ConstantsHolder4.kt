/*
 * Holds a decoded string constant next to two integer state counters.
 */
package com.zalmeza.android.fpjs_pro_internal

object ConstantsHolder4 {
    val constant: String = StringTable.holderConstant.encoded.decode()
    var lastState: Int = 0
    var nextState: Int = 1
}
