package com.valnetia.mobilewidget.ui.menu.language

import androidx.datastore.core.u
import androidx.lifecycle.asFlow
import com.google.firebase.sessions.Y
import kotlinx.coroutines.CoroutineScope

/**
 * Mode 0 collects the transformed language list and any other value collects the selected
 * language. Each passes the same mode number on to LanguageFlowCollector.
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
                kotlinx.coroutines.flow.u.J(u(u(languages, 12), 5), Y(viewModel, null, 14))
                    .collect(LanguageFlowCollector(viewModel, 0))
            }

            // Second collector: collects viewModel.selectedLanguageState
            else -> {
                viewModel.selectedLanguageState.asFlow()
                    .collect(LanguageFlowCollector(viewModel, 1))
            }
        }
    }
}
