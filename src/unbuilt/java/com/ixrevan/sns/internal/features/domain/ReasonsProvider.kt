/*
 * Supplies reason options from a feature-flag JSON config and turns them into a form section of
 * fields. The options are parsed once, lazily, and the same cached list also gates the
 * review-status check.
 */
package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.core.domain.CoreDomainComponent
import com.ixrevan.sns.internal.core.presentation.form.section.FormSection
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem
import com.ixrevan.sns.internal.core.presentation.theme.parse
import com.ixrevan.sns.internal.features.data.model.common.ReviewStatusType
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ReasonResponse
import com.ixrevan.sns.internal.ff.FeatureFlags
import org.json.JSONObject

internal class ReasonsProvider(
    component: CoreDomainComponent
) {
    private val dynamicRepository = component.dynamicRepository()

    /**
     * Computed on first access without locking and kept afterwards, so a null caused by a disabled
     * flag or bad JSON stays null for this instance.
     */
    private val optionsLazy = lazy(LazyThreadSafetyMode.NONE) {
        if (!FeatureFlags.reasonsFlag().isEnabled()) return@lazy null

        // Malformed JSON yields null instead of throwing.
        runCatching {
            val reasonsJsonString = FeatureFlags.reasonsConfig().json().orEmpty()

            val reasonsConfig = JSONObject(reasonsJsonString)

            val array = reasonsConfig.optJSONArray("options") ?: return@lazy null

            array.parse()
        }.getOrNull()
    }

    fun getOptionsOrEmpty(): List<Pair<String, String>> {
        return getOptions().orEmpty()
    }

    fun getOptions(): List<Pair<String, String>>? {
        return optionsLazy.value
    }

    /**
     * Each pair becomes one field whose name is the first element and whose description is the
     * second, all under "reasons".
     */
    fun buildReasonsForm(reasonCode: String?, options: List<Pair<String, String>>): FormSection {
        return FormSection(
            0,
            reasonCode,
            null,
            options.map { option ->
                FormItem.Field(
                    ReasonResponse(fieldName = option.first, description = option.second),
                    "reasons",
                    null
                )
            }
        )
    }

    suspend fun hasInitReviewStatus(): Boolean {
        // With no options (flag off, no array, or an empty list) this returns false without
        // touching the repository; a failing documents load also gives false.
        val options = getOptions() ?: return false

        if (options.isEmpty()) return false

        return try {
            dynamicRepository.loadDocuments().reviewStatus == ReviewStatusType.Init
        } catch (e: Exception) {
            false
        }
    }

    companion object
}
