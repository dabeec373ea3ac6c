/*
 * Reacts to values from the activity observers by branching on type. Types 0 and 3 finish the
 * activity and 1 recreates it. Type 2 reapplies footer visibility and the translated texts, then
 * rebinds the content. Any other type treats the value as a connectivity flag, and only that
 * branch reads the value.
 */
package com.valnetia.mobilewidget.core.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.valnetia.mobilewidget.ui.style.WidgetStyle
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(val owner: BaseActivity<*>, val type: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                owner.finish()
            }

            1 -> {
                // A new theme was emitted; rebuild the activity
                owner.recreate()
            }

            2 -> {
                val binding = owner.binding
                // The footer subtitle is visible only for WidgetStyle.Valnetia; every other style
                // hides it.
                val showFooter = owner.widgetStyle == WidgetStyle.Valnetia
                binding.setHideFooter(!showFooter)
                val footerBinding = binding.footerBinding
                footerBinding.subtitleView.visibility = if (showFooter) View.VISIBLE else View.GONE
                val strings = owner.settingsLazy
                binding.title.text = strings.value.translate("mobsdk.no_internet_title")
                binding.description.text = strings.value.translate("mobsdk.no_internet_description")
                footerBinding.subtitleView.text = strings.value.translate("mobsdk.widget_powered_by")
                // the screen's own texts
                @Suppress("UNCHECKED_CAST")
                (owner as BaseActivity<ViewBinding>).contentView?.let { owner.onViewBound(it) }
            }

            3 -> {
                owner.finish()
            }

            else -> {
                // A null or non-Boolean value makes this cast throw. When connected, content shows
                // and the offline title and description hide, and the reverse when not.
                val isConnected = value as Boolean
                owner.binding.contentFrame.isVisible = isConnected
                owner.binding.title.isVisible = !isConnected
                owner.binding.description.isVisible = !isConnected
            }
        }
    }
}
