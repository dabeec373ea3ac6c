/*
 * Supplies the context's content resolver through a plain function call.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.ContentResolver
import android.content.Context

/**
 * ContentResolverProvider is a provider for Android [ContentResolver].
 */
internal class ContentResolverProvider(private val context: Context) : Function0<ContentResolver> {
    private fun getContentResolver(): ContentResolver {
        return context.contentResolver
    }

    /**
     * Each call reads the resolver from the context again; nothing is kept between calls.
     */
    override operator fun invoke(): ContentResolver = getContentResolver()
}
