/*
 * Wraps a failure as a wallet state, printed as Error(e=…).
 */
package com.valnetia.mobilewidget.ui.wallet

data class WalletErrorState(val throwable: Throwable) : WalletState() {
    override fun toString(): String = "Error(e=" + this.throwable + ")"
}
