package com.valnetia.mobilewidget.ui.check

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valnetia.mobilewidget.SessionRaceHelper
import com.valnetia.mobilewidget.core.base.BaseActivity
import com.valnetia.mobilewidget.core.base.ScreenType
import com.valnetia.mobilewidget.core.service.CollectingFlow
import com.valnetia.mobilewidget.core.ui.applyWidgetStyle
import com.valnetia.mobilewidget.databinding.LottieBindingBase
import com.valnetia.mobilewidget.model.local.SumSubTokenWithEmail
import com.valnetia.mobilewidget.repository.impl.MappingFlow
import com.valnetia.mobilewidget.repository.impl.OperatorFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class TransactionCheckActivity : BaseActivity(ScreenType.LOADING, true) {
    private val backEnabled = true
    private val viewModel by viewModels<CheckViewModel>()
    private val sdkHolder = lazy { SessionRaceHelper() }

    override fun createContentView(): ViewBinding {
        return LottieBindingBase.inflate(layoutInflater, null, false)
    }


    override fun hasAppBar(): Boolean {
        return backEnabled
    }

    override fun bindContent(binding: ViewBinding, savedInstanceState: Bundle?) {
        val textBinding = binding as LottieBindingBase
        textBinding.lifecycleOwner = this

        if (savedInstanceState == null) {
            applyWidgetStyle(textBinding, viewModel.styleRepository.style.value)
            val checkViewModel = viewModel
            // Restart the check flow, dropping a previous run if there is one
            checkViewModel.checkJob?.cancel()
            val state = checkViewModel.checkRepository.state
            val tokenFlow = kotlinx.coroutines.flow.u.r(OperatorFlow(MappingFlow(state, 11), 5))
            val latestFlow = kotlinx.coroutines.flow.u.J(
                MappingFlow(tokenFlow, 2),
                com.google.firebase.sessions.Y(checkViewModel, null, 9)
            )
            val resultCollector = androidx.camera.camera2.pipe.graph.w(checkViewModel.results)
            checkViewModel.checkJob =
                CollectingFlow(latestFlow, resultCollector, 15).launchIn(checkViewModel.viewModelScope)
        }
    }

    override fun onReady() {
        showCancelDialog(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        val holder = sdkHolder.value
        holder.launched = true
        holder.sdk?.dismiss()
    }


    override fun onStart() {
        super.onStart()
        com.google.firebase.messaging.d.H(this) {
            setResult(
                RESULT_CODE,
                Intent().putExtra("TRANSACTION_CHECK_RESULT", "TRANSACTION_CHECKS_INCOMPLETE")
            )
        }
        lifecycleScope.launch {
            viewModel.onOpen()
        }
    }

    private fun showCancelDialog(tokenWithEmail: SumSubTokenWithEmail?) {
        MaterialAlertDialogBuilder(this).setCancelable(false)
            .setTitle(
                sessionLazy.translate("mobsdk.sum_sub_cancel_transaction_title")
            ).setMessage(
                sessionLazy.translate("mobsdk.sum_sub_cancel_transaction_desc")
            ).setPositiveButton(
                sessionLazy.translate("mobsdk.sum_sub_cancel_transaction_confirm")
            ) { _, _ ->
                finish()
            }
            .setNegativeButton(
                sessionLazy.translate("mobsdk.sum_sub_cancel_transaction_decline")
            ) { _, _ ->
                sdkHolder.value.runSession(this@TransactionCheckActivity, tokenWithEmail)
            }.show()
    }

    companion object {
        const val RESULT_CODE = RESULT_CANCELED
    }
}
