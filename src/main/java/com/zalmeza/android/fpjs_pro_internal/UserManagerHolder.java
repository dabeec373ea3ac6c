/*
 * Keeps an untyped reference to a user manager object and exposes it through a static accessor
 * that casts it to UserManager. The accessor also updates the static parity counter.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.os.UserManager;

public final class UserManagerHolder implements UserManagerSource {
    public static int parity;
    public static int step = 1;
    public static int auxParity;
    public static int auxStep = 1;
    public final Object manager;

    public UserManagerHolder(Object manager) {
        this.manager = manager;
    }

    public static final UserManager getUserManager(UserManagerHolder holder) {
        int s = step;
        // ((s | 0x4d) << 1) - (s ^ 0x4d) equals s + 77, so with step 1, n is 78, odd is 0, and the
        // manager is returned; step itself is never changed here.
        int n = ((s | 0x4d) << 1) - (s ^ 0x4d);
        parity = n % 128;
        int odd = n % 2;
        Object manager = holder.manager;
        if (odd != 0) {
            throw null;
        }
        // The cast throws ClassCastException if the stored object is not a UserManager.
        return (UserManager) manager;
    }
}
