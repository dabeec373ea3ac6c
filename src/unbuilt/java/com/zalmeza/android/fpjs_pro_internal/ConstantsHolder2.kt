/*
 * Exposes a shared instance and a label that is resolved once, when the companion is first
 * initialised, from the value of ConfigRegistry.holderEntry.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * Holds a label resolved from the [ConfigRegistry].
 */
internal class ConstantsHolder2 {


    companion object {

        var callCounter = 0
        var nextCounter = 1

        val INSTANCE = ConstantsHolder2()
        val label = ConfigRegistry.holderEntry.value.resolve()

        init {
            if (51 % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

}
