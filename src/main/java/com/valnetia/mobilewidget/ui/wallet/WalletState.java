/*
 * Common base of the wallet screen's submit states; it declares no members of its own.
 */
package com.valnetia.mobilewidget.ui.wallet;

public abstract class WalletState {
}
