/*
 * Shows the paged transaction history. The TransactionHistoryViewModel is built lazily, bound to
 * the layout, and asked for a first page once the list and its scroll listener are set up. onStart
 * launches two lifecycle-bound collectors, one for the transactions and one for the refresh
 * channel.
 */
package com.valnetia.mobilewidget.ui.menu.transactions

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import com.valnetia.mobilewidget.core.base.BaseActivity
import com.valnetia.mobilewidget.core.base.ScreenType
import com.valnetia.mobilewidget.core.ui.SwitchAction
import com.valnetia.mobilewidget.databinding.TransactionsBinding
import kotlinx.coroutines.launch

class TransactionHistoryActivity : BaseActivity<TransactionsBinding>(
    ScreenType.MENU,
    true
) {
    /**
     * ViewModelOwnerLambda mode 1 supplies the store, 0 the factory and 2 the creation extras. The
     * view model is created or fetched on the first .value access and is cast at each use.
     */
    val transactionHistoryViewModel = ViewModelLazy(
        TransactionHistoryViewModel::class,
        ViewModelOwnerLambda(this, 1) as () -> ViewModelStore,
        ViewModelOwnerLambda(this, 0) as () -> ViewModelProvider.Factory,
        ViewModelOwnerLambda(this, 2) as () -> CreationExtras
    )
    /**
     * This is built on first access through SwitchAction with mode 2 and is cast to
     * TransactionHistoryAdapter when attached.
     */
    val adapter by lazy(SwitchAction(this, 2))
    /**
     * This guards onStart so the two collectors are launched once per instance. repeatOnLifecycle
     * already restarts them on every later start.
     */
    private var collectorsStarted = false

    override fun createContentView(): TransactionsBinding {
        return TransactionsBinding.inflate(layoutInflater)
    }

    override fun bindContent(
        binding: TransactionsBinding,
        savedInstanceState: Bundle?
    ) {
        // requestRefresh runs only after the adapter and scroll listener are attached. Later pages
        // come from the scroll listener when the list is idle at its bottom.
        binding.run {
            /* Event listeners */
            closeButton.setOnClickListener {
                finish()
            }
            /* Binding */
            lifecycleOwner = this@TransactionHistoryActivity
            setViewModel(transactionHistoryViewModel.value as TransactionHistoryViewModel)
            /* List initialization */
            with(transactionsList) {
                adapter = this@TransactionHistoryActivity.adapter as TransactionHistoryAdapter
                addOnScrollListener(TransactionScrollListener(binding, this@TransactionHistoryActivity))
            }
            (transactionHistoryViewModel.value as TransactionHistoryViewModel).requestRefresh()
        }
    }

    override fun onViewBound(binding: TransactionsBinding) {
        binding.run {
            toolbarTitleView.setText(sessionLazy.value.translate("mobsdk.transaction_history_title"))
            emptyTitleView.setText(sessionLazy.value.translate("mobsdk.transaction_history_empty_title"))
            emptyDescriptionView.setText(sessionLazy.value.translate("mobsdk.transaction_history_empty_description"))
        }
    }

    override fun onStart() {
        super.onStart()
        if (collectorsStarted) return
        collectorsStarted = true
        // Mode 0 collects transactionsFlow and mode 1 collects refreshChannel. Each is cancelled
        // below STARTED and resumed on return.
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED, TransactionHistoryCollector(this@TransactionHistoryActivity, 0)) }
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED, TransactionHistoryCollector(this@TransactionHistoryActivity, 1)) }
    }

    // The adapter takes a row click, but its rows hand none on.
    fun onTransactionClick(item: Any?) = Unit

    companion object {
        const val DEFAULT_RESULT_CODE = 0
    }
}
