// Mode 2 of WalletEventCollector (src/main/java), the end states of the transaction, as it stands in the first
// commit: it waits for the shell's PaymentCancelled step and MobileWidgetMainActivity.

            2 -> {
                // Ordinals 3 and 4 of the status move the flow to a final step
                when ((value as TransactionStatus2).ordinal) {
                    // The cast throws unless parentListener is a MobileWidgetMainActivity.
                    // Reordering the enum's constants changes which statuses end the flow.
                    3 -> (fragment.parentListener as MobileWidgetMainActivity).navigateToStep(PaymentCancelled)
                    4 -> (fragment.parentListener as MobileWidgetMainActivity).navigateToStep(NoneState)
                    else -> Unit
                }
            }
