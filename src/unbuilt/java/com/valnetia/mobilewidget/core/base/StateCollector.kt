package com.valnetia.mobilewidget.core.base

import android.view.View
import com.valnetia.mobilewidget.ui.style.WidgetStyle
import io.sentry.C1
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(val owner: BaseActivity, val type: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                C1.a()
                owner.finish()
            }

            1 -> {
                // A new theme was emitted; rebuild the activity
                owner.recreate()
            }

            2 -> {
                val binding = owner.binding
                val showFooter = owner.widgetStyle == WidgetStyle.Valnetia
                binding.footerBinding.setFooterVisible(showFooter)
                val footerBinding = binding.footerBinding
                footerBinding.subtitleView.visibility = if (showFooter) View.VISIBLE else View.GONE
                val strings = owner.settingsLazy
                binding.title.text = strings.value.translate("mobsdk.no_internet_title")
                binding.description.text = strings.value.translate("mobsdk.no_internet_description")
                footerBinding.subtitleView.text = strings.value.translate("mobsdk.widget_powered_by")
                owner.updateState(owner.currentState())
            }

            3 -> {
                owner.finish()
            }

            else -> {
                val isConnected = value as Boolean
                owner.binding.setConnected(isConnected)
            }
        }
    }
}
