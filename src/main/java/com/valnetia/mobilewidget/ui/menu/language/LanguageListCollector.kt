package com.valnetia.mobilewidget.ui.menu.language

import androidx.lifecycle.asFlow
import com.valnetia.mobilewidget.core.UiStateLoading
import com.valnetia.mobilewidget.model.local.LanguageListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * Mode 0 collects the transformed language list and any other value collects the selected
 * language. Each passes the same mode number on to LanguageViewModelCollector.
 */
class LanguageListCollector(
    private val viewModel: LanguageViewModel,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            // First collector: wraps the language list into a flow, transforms it and collects the result
            0 -> {
                val languages = viewModel.languageManager.languageFlow
                languages.map { selected -> viewModel.languageManager.languages.map { LanguageListItem(it, it == selected) } }
                    .collect(LanguageViewModelCollector(viewModel, 0))
            }

            // Second collector: collects viewModel.selectedLanguageState once the selection is done
            else -> {
                viewModel.selectedLanguageState.asFlow().filter { it !is UiStateLoading }
                    .collect(LanguageViewModelCollector(viewModel, 1))
            }
        }
    }
}
