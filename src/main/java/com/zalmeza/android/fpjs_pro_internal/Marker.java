/*
 * An empty marker interface with no members, implemented by EmptyHolder.
 */
package com.zalmeza.android.fpjs_pro_internal;

public interface Marker {
}
