/*
 * Closed set of four process kinds, each a stateless singleton.
 */
package com.zalmeza.android.fpjs_pro_internal

sealed class ProcessKind {
    object Foreground : ProcessKind()

    object Background : ProcessKind()

    object Isolated : ProcessKind()

    object Remote : ProcessKind()
}
