/*
 * Creates a TrustlyPaymentViewModel whose only state is a WalletOptionsUseCase, built with
 * argument 2 during construction and kept in the final quoteUseCase field.
 */
package com.valnetia.mobilewidget.ui.trustly;

import com.valnetia.mobilewidget.usecase.WalletOptionsUseCase;

// The rest of TrustlyPaymentViewModel (src/main/java): the wallet-options use case it built and kept, which no
// built part reads.
public final class TrustlyPaymentViewModel extends ViewModel {
    public final WalletOptionsUseCase quoteUseCase;

    public TrustlyPaymentViewModel() {
        WalletOptionsUseCase walletOptionsUseCase = new WalletOptionsUseCase(2);
        this.quoteUseCase = walletOptionsUseCase;
    }

}
