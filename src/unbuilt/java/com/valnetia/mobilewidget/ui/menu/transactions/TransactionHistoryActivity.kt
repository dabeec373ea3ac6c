package com.valnetia.mobilewidget.ui.menu.transactions

import android.os.Bundle
import androidx.camera.camera2.pipe.compat.a2
import com.valnetia.mobilewidget.api.interceptor.BranchingSuspendLambda
import com.valnetia.mobilewidget.core.base.BaseActivity
import com.valnetia.mobilewidget.core.base.ScreenType
import com.valnetia.mobilewidget.core.ui.SwitchAction
import com.valnetia.mobilewidget.databinding.TransactionsBinding

class TransactionHistoryActivity : BaseActivity<TransactionsBinding>(
    screenType = ScreenType.MENU,
    isRoot = true
) {
    /**
     * The lambdas supply this activity's view model store (mode 1), default factory (mode 0) and
     * creation extras (mode 2). The view model is only resolved on the first read of value.
     */
    val transactionHistoryViewModel = a2(
        TransactionHistoryViewModel::class,
        ViewModelOwnerLambda(this, 1),
        ViewModelOwnerLambda(this, 0),
        ViewModelOwnerLambda(this, 2)
    )
    private val adapter by lazy(SwitchAction(this, 2))

    override fun createContentView(): TransactionsBinding {
        return TransactionsBinding.inflate(layoutInflater)
    }

    override fun bindContent(
        binding: TransactionsBinding,
        savedInstanceState: Bundle?
    ) {
        binding.run {
            /* Event listeners */
            closeButton.setOnClickListener {
                finish()
            }
            /* Binding */
            lifecycleOwner = this@TransactionHistoryActivity
            viewModel = transactionHistoryViewModel.value as TransactionHistoryViewModel
            /* List initialization */
            with(transactionsList) {
                adapter = this@TransactionHistoryActivity.adapter as TransactionHistoryAdapter
                // The listener asks for another refresh once the list stops at its bottom, so
                // later pages load on scroll.
                addOnScrollListener(TransactionScrollListener(binding, this@TransactionHistoryActivity))
            }
            com.google.firebase.messaging.d.H(
                this@TransactionHistoryActivity,
                BranchingSuspendLambda(this@TransactionHistoryActivity, binding, null, 11)
            )
            (transactionHistoryViewModel.value as TransactionHistoryViewModel).requestRefresh()
        }
    }

    override fun onViewBound(binding: TransactionsBinding) {
        binding.run {
            emptyView.setText(sessionLazy.value.translate("mobsdk.transaction_history_title"))
            subtitleView.setText(sessionLazy.value.translate("mobsdk.transaction_history_empty_title"))
            titleView.setText(sessionLazy.value.translate("mobsdk.transaction_history_empty_description"))
        }
    }

    override fun onStart() {
        super.onStart()
        // Both collectors start from onStart, one for the transactions and one for the refresh
        // channel.
        com.google.firebase.messaging.d.H(this, TransactionHistoryCollector(this, 0))
        com.google.firebase.messaging.d.H(this, TransactionHistoryCollector(this, 1))
    }
}
