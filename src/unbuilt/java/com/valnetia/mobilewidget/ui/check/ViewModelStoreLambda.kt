/*
 * On each call, returns either the owner's ViewModelStore or its default CreationExtras, depending
 * on kind.
 */
package com.valnetia.mobilewidget.ui.check

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelStoreLambda(
    val ownerLazy: Lazy<*>,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            // The lazy resolves the owner on first access and reuses it on later calls.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 25, 27, 28 -> (ownerLazy.value as ViewModelStoreOwner).viewModelStore
            else -> {
                // Owners without a default factory yield CreationExtras.Empty.
                val owner = ownerLazy.value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        }
    }
}
