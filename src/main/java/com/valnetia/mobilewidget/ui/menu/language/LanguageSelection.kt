/*
 * Stores the picked language's code in shared preferences and waits for the loaded request. It
 * then loads that request's translation resource on the context held by languageUseCase, emitting
 * loading and then success. languageCode resolves SYSTEM against the device: on a device whose
 * language is "de" it gives "de" if some language has that code, and "en" otherwise.
 */
package com.valnetia.mobilewidget.ui.menu.language

import com.valnetia.mobilewidget.core.UiState
import com.valnetia.mobilewidget.core.UiStateLoading
import com.valnetia.mobilewidget.core.UnitSuccess
import com.valnetia.mobilewidget.localization.repository.LocalizationRepository
import com.valnetia.mobilewidget.model.local.ValnetiaLanguage
import com.valnetia.mobilewidget.repository.impl.RequestStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.coroutines.CoroutineContext

/**
 * The language picked on the language screen: stored as the widget's language, then the texts of
 * the request's translation file are loaded in it. Loading first, then success.
 */
internal fun LanguageViewModel.selectLanguage(language: ValnetiaLanguage): Flow<UiState> = flow {
    emit(UiStateLoading.INSTANCE)
    // SYSTEM has no code, so nothing stays stored and the stored language reads as SYSTEM again.
    languageManager.preferences.edit().putString("key.language", language.code()).apply()
    // The use case's parts are cast by position: first the context, second the request store,
    // third the localization repository. Any other type throws ClassCastException.
    val request = (languageUseCase.second as RequestStore).request.filterNotNull().first()
    withContext(languageUseCase.first as CoroutineContext) {
        (languageUseCase.third as LocalizationRepository).loadLocalization(request.translationResource, languageCode(language, languageManager.locale))
    }
    emit(UnitSuccess(Unit))
}

/** The code of the texts to load: SYSTEM follows the device's language where the widget has it, else English. */
internal fun languageCode(language: ValnetiaLanguage, device: Locale): String =
    language.code() ?: ValnetiaLanguage.values().mapNotNull { it.code() }.firstOrNull { it == device.language } ?: "en"
