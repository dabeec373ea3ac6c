/*
 * Wraps a single final String value given to the constructor.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class StringHolder {
    public StringHolder(String value) {
        this.value = value;
    }

    public static int state = 1;

    public final String value;
}
