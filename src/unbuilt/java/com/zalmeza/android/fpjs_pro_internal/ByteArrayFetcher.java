/*
 * Takes a request body as bytes and returns either bytes or a Throwable, wrapped in ResultWrapper.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public interface ByteArrayFetcher {

    @NotNull
    ResultWrapper<byte[], Throwable> fetchBytes(@NotNull byte[] body);
}
