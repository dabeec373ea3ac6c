/*
 * Function object that returns its non-null argument unchanged, typed as (Any) -> Any.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object IdentityFunction : (Any) -> Any {
    override fun invoke(value: Any): Any {
        return value
    }

}
