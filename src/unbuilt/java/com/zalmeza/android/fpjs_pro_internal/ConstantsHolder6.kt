/*
 * Holds a private base URL that is read once from the string table when the object initializes.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ConstantsHolder6 {
    private val baseUrl = StringTable.ConstantsBaseUrl.entry.value()
}
