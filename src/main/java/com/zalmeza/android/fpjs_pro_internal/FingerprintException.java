/*
 * Declares a checked exception type with no fields, messages or added behaviour.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class FingerprintException extends Exception {}
