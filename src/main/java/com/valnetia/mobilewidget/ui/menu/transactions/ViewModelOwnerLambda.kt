/*
 * Supplies the activity's ViewModel factory for mode 0, its store for mode 1, or its creation
 * extras for any other mode to ViewModelLazy.
 */
package com.valnetia.mobilewidget.ui.menu.transactions

class ViewModelOwnerLambda(private val owner: TransactionHistoryActivity, private val mode: Int) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> owner.defaultViewModelProviderFactory
        1 -> owner.viewModelStore
        else -> owner.defaultViewModelCreationExtras
    }
}
