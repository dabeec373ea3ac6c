/*
 * Adds a further, stateless subtype of SealedBase2 beside its nested Companion object.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class SealedSubB : SealedBase2()
