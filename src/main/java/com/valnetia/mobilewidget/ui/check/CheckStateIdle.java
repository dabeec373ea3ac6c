/*
 * A stateless idle check state, shared through the single static instance.
 */
package com.valnetia.mobilewidget.ui.check;

public final class CheckStateIdle extends CheckState {
    public static final CheckStateIdle instance = new CheckStateIdle();
}
