/*
 * Assertion helper whose requireNull accepts null silently and reports a non-null argument with
 * ClassCastException.
 */
package com.ixrevan.sns.internal.core.presentation.android;

public abstract class NullChecks {

    // Throws for any non-null value.
    public static void requireNull(Object object) {
        if (object != null) {
            throw new ClassCastException();
        }
    }

}
