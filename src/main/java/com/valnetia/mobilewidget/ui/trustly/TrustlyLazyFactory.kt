/*
 * Builds the fragment's two lazy values by kind. Kind 0 makes a BankListAdapter wired to the
 * fragment's callbacks. Any other kind finds the listener.
 */
package com.valnetia.mobilewidget.ui.trustly

internal class TrustlyLazyFactory(
    private val fragment: TrustlyBankSessionsFragment,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> BankListAdapter(
            fragment.deferredHelper.value,
            fragment::onSelected,
            fragment::onAdd,
            fragment::onPay
        )
        else -> {
            // The parent fragment wins. The activity is used only when there is no parent
            // fragment.
            val parent: Any? = fragment.parentFragment ?: fragment.activity
            parent as? TrustlyBankSelectListener
                ?: throw ClassCastException("$parent must implement ${TrustlyBankSelectListener::class}")
        }
    }
}
