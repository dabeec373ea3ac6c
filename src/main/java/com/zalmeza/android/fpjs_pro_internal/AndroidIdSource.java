/*
 * Empty interface, implemented by AndroidIdProvider; it declares no methods.
 */
package com.zalmeza.android.fpjs_pro_internal;

public interface AndroidIdSource {
}
