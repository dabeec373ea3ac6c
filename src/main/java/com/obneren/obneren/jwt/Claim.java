package com.obneren.obneren.jwt;

/**
 * A claim of a token payload. This base claim holds no value.
 */
public class Claim {

    /**
     * Get the value of this claim as a Long.
     * The base claim has no value and always returns `null`.
     *
     * @return a {@link Long} object
     */
    public Long asLong() {
        // Subclasses that hold a value override this; callers must handle null.
        return null;
    }

}
