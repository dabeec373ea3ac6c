/*
 * Empty interface declaring no methods, so it serves only as a type.
 */
package com.zalmeza.android.fpjs_pro_internal;

public interface FingerprintSource {
}
