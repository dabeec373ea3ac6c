/*
 * Error state of a wallet submit, kept as two distinct shared instances, INSTANCE and
 * INSTANCE_ALT.
 */
package com.valnetia.mobilewidget.ui.wallet;

public final class WalletStateError extends WalletState {
    public static final WalletStateError INSTANCE = new WalletStateError();
    public static final WalletStateError INSTANCE_ALT = new WalletStateError();
}
