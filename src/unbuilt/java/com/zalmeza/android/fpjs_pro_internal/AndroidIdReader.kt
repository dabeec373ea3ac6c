package com.zalmeza.android.fpjs_pro_internal

import android.content.ContentResolver
import android.net.Uri

/**
 * AndroidIdReader is a class for extracting `android_id`.
 */
internal class AndroidIdReader(private val resolver: ContentResolver) {
    companion object {
        /**
         * Reads the Android ID through a content provider query and returns it in hex form,
         * or null when it cannot be read.
         */
        fun AndroidIdReader.readAndroidId(): String? {
            val contentUri = Uri.parse(AndroidIdQuery.uri)
            val columns = arrayOf("android_id")
            val cursor = (try {
                // The column name is passed as a selection argument, not as the projection; any
                // query exception yields null.
                resolver.query(contentUri, null, null, columns, null)
            } catch (e: Exception) {
                null
            }) ?: return null
    
            return try {
                // At least two columns are required because the value is read from index 1.
                if (cursor.moveToFirst() && cursor.columnCount >= 2) {
                    // The decimal string is re-encoded as hex, e.g. "255" becomes "ff".
                    java.lang.Long.toHexString(java.lang.Long.parseLong(cursor.getString(1))).also {
                            cursor.close()
                        }
                } else {
                    cursor.close()
                    null
                }
            } catch (e: NumberFormatException) {
                cursor.close()
                null
            } catch (e: Exception) {
                null
            }
        }
    }
}
