package com.valnetia.mobilewidget.ui.wallet;

/**
 * Marker interface with no methods; implementers take on no obligations.
 */
public interface WalletCallbacks {
}
