/*
 * Forwards a menu item click and a stored callback to one of two static handlers on the permission
 * screen, chosen by kind code.
 */
package com.ixrevan.sns.internal.core.presentation.common;

import android.view.MenuItem;

import kotlin.jvm.functions.Function0;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final Function0 action;
    public final int kind;
    public final BasePermissionScreen screen;

    public MenuItemClickListener(BasePermissionScreen basePermissionScreen, Function0 action, int i) {
        this.kind = i;
        this.screen = basePermissionScreen;
        this.action = action;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The handler's boolean goes back to the menu framework, where true marks the click as
        // consumed; kind 0 picks handleMenuClick, any other value picks handleMenuAction.
        switch (this.kind) {
            case 0:
                return BasePermissionScreen.handleMenuClick(this.screen, this.action, item);
            default:
                return BasePermissionScreen.handleMenuAction(this.screen, this.action, item);
        }
    }
}
