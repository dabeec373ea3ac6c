// Variant 2 of WalletStateCollector (src/main/java), the transaction status, as it stands in the first commit: it
// waits for the shell's final steps (PaymentCancelled, MobileWidgetMainActivity).

            2 -> {
                viewModel.quoteRefresher
                    .collect(WalletEventCollector(fragment, 2))
            }

