/*
 * Produces a fresh random UUID in its standard 36-character hyphenated text form.
 */
package com.ixrevan.fisherman.impl.utils;

import java.util.UUID;

public abstract class UuidKt {

    public static final String generateUuid() {
        return UUID.randomUUID().toString();
    }
}
