/*
 * Four stateless singleton outcomes, which any exhaustive when over Outcome must cover.
 */
package com.zalmeza.android.fpjs_pro_internal

sealed class Outcome {

    object Success : Outcome()

    object Failure : Outcome()

    object Pending : Outcome()

    object Cancelled : Outcome()

}
