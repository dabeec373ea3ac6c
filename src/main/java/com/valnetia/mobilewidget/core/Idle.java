/*
 * Stateless singleton, created once when the class is first initialized.
 */
package com.valnetia.mobilewidget.core;

public final class Idle {
    public static final Idle INSTANCE;

    static {
        INSTANCE = new Idle();
    }
}
