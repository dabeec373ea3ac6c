/*
 * Combines two boolean flags: both must be true when the variant is 3, and either suffices for any
 * other variant.
 */
package com.valnetia.mobilewidget.ui.emailcode

class EmailCodeFlagCombiner(private val variant: Int) {

    suspend operator fun invoke(firstFlag: Boolean, secondFlag: Boolean): Boolean {
        return if (variant == 3) {
            firstFlag && secondFlag
        } else {
            firstFlag || secondFlag
        }
    }
}
