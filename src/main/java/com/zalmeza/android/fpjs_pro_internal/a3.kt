/*
 * Adapter that makes the internal collector client usable through the public interface i by
 * forwarding each call.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.i

/**
 * Offers the collector client through the public client interface.
 */
internal class a3(private val client: J3) : i {
    /**
     * Overrides inherit i's default arguments, so calls through i may omit tags and linkedId.
     */
    override suspend fun b(timeout: Int, tags: Map<String, Any>, linkedId: String) =
        client.getVisitorId(timeout, tags, linkedId)
}
