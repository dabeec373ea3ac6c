/*
 * Acts as a no-argument function that returns one of the sell activity's view-model parts by k:
 * provider factory, store, or, for any other k, creation extras.
 */
package com.valnetia.mobilewidget.ui.payments.addcard

public class SellActivityViewModelGetter(
    private val activity: AddCardSellActivity,
    private val k: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (k) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
