/*
 * Sealed tag with exactly two singleton variants, Primary and Secondary, so a when over it can be
 * exhaustive.
 */
package com.zalmeza.android.fpjs_pro_internal

internal sealed class SourceType {
    object Secondary : SourceType()
    object Primary : SourceType()
}
