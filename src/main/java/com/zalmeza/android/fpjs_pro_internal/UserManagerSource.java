package com.zalmeza.android.fpjs_pro_internal;

/**
 * Member-less interface. UserManagerHolder implements it.
 */
public interface UserManagerSource {
}
