/*
 * Loading state of a wallet submit, kept as one shared instance.
 */
package com.valnetia.mobilewidget.ui.wallet;

public final class WalletStateLoading extends WalletState {
    public static final WalletStateLoading INSTANCE = new WalletStateLoading();
}
