/*
 * A sealed base class whose singleton subtype is ErrorKind.
 */
package com.zalmeza.android.fpjs_pro_internal

internal sealed class SealedBase {
    object ErrorKind : SealedBase()
}
