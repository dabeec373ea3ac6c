/*
 * Holds a label read once from ConfigRegistry's configBEntry source when the object is
 * initialized.
 */
package com.zalmeza.android.fpjs_pro_internal

object PivotYConfigB {
    @JvmField
    var lastState = 0

    @JvmField
    var nextState = 1

    @JvmField
    val pivotLabel: String = ConfigRegistry.configBEntry.source.label()
}
