/*
 * Marker interface with no methods; LocationLatch implements it, and location callbacks hold their
 * target through this type.
 */
package com.zalmeza.android.fpjs_pro_internal;

public interface LocationResult2 {}
