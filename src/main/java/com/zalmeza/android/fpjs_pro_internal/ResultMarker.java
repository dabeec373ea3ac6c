/*
 * Declares an empty marker interface with no methods.
 */
package com.zalmeza.android.fpjs_pro_internal;

public interface ResultMarker {}
