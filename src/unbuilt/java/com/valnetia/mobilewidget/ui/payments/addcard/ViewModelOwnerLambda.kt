/*
 * Supplies one of the activity's view-model objects per id: 0 gives the default factory, 1 the
 * view-model store, and any other id the default creation extras.
 */
package com.valnetia.mobilewidget.ui.payments.addcard

internal class ViewModelOwnerLambda(private val activity: AddCardBuyActivity, private val id: Int) : () -> Any {
    override fun invoke(): Any {
        when(id) {
            0 -> {
                return activity.defaultViewModelProviderFactory
            }
            1 -> {
                return activity.viewModelStore
            }
            else -> {
                return activity.defaultViewModelCreationExtras
            }
        }
    }
}
