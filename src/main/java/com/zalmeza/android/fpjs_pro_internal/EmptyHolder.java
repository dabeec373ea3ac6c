/*
 * A Marker implementation that holds no state; the int constructor ignores its argument.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class EmptyHolder implements Marker {
    public EmptyHolder() {}

    public EmptyHolder(int marker) {}
}
