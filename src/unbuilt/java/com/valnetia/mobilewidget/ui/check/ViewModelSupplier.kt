/*
 * Returns the activity's default view-model factory, view-model store or default creation extras,
 * chosen by variant.
 */
package com.valnetia.mobilewidget.ui.check

class ViewModelSupplier(
  private val variant: Int,
  private val activity: TransactionCheckActivity,
) : () -> Any {
  override fun invoke(): Any = when (variant) {
    0 -> activity.defaultViewModelProviderFactory
    1 -> activity.viewModelStore
    else -> activity.defaultViewModelCreationExtras
  }
}
