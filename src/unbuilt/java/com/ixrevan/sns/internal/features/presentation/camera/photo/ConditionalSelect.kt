/*
 * Passes the list through when the flag is true and returns null otherwise.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo

internal class ConditionalSelect {
    
    public suspend fun select(first: ItemList, second: Boolean): ItemList? {
        return if (second) first else null
    }
}
