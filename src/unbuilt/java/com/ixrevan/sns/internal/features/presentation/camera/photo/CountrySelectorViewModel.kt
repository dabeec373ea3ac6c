/*
 * Backs a screen where the user picks an issuing country and then either an identity document type
 * or an eKYC source. The document list is loaded once and turned into the country list; init picks
 * a starting country, and each selected country loads its own documents. Those documents become
 * the identity document and eKYC item lists, which are combined with the current selection into
 * the chooser state. buildViewStateFlow joins the dialog, texts, country, chooser and footer into
 * one ViewState. Continue finishes with a bundle holding the country and the chosen option.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.data.listener.SNSEvent
import com.ixrevan.sns.core.presentation.base.BaseView
import com.ixrevan.sns.internal.core.common.SdkGlobals
import com.ixrevan.sns.internal.core.common.collectIn
import com.ixrevan.sns.internal.core.common.getFirstString
import com.ixrevan.sns.internal.core.common.suspendFlow
import com.ixrevan.sns.internal.features.data.model.common.IdentityType
import com.ixrevan.sns.internal.features.data.repository.common.SdkStateRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.data.repository.extensions.ExtensionsRepository
import com.ixrevan.sns.internal.features.domain.CountryDocumentsUseCase
import com.ixrevan.sns.internal.features.domain.DocumentsInteractor
import com.ixrevan.sns.internal.features.domain.ekyc.EkycSourceTitleResolver
import com.ixrevan.sns.internal.features.domain.ekyc.EkycSourcesProvider
import com.ixrevan.sns.internal.features.presentation.country.Country
import com.ixrevan.sns.internal.log.LogManager
import com.ixrevan.sns.internal.log.LogTags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * flowName fills the "%s" in every string key and is passed to throwError and to the eKYC source
 * lookup; countryCode, when it matches a loaded country, wins the initial preselection.
 */
internal class CountrySelectorViewModel(
    private val flowName: String,
    private val countryCode: String?,

    private val commonRepository: SdkStateRepository,

    private val dynamicRepository: DynamicRepository,
    private val extensionsRepository: ExtensionsRepository,
    private val documentsInteractor: DocumentsInteractor,
    private val countriesInteractor: CountryDocumentsUseCase,
    private val ekycRepository: EkycSourcesProvider,
    private val ekycSourceResolver: EkycSourceTitleResolver,
) : BaseView<CountrySelectorViewModel.ViewState>(commonRepository, dynamicRepository) {

    /**
     * Both option kinds carry a country code, so the selection event and the result bundle read it
     * without checking the subtype.
     */
    sealed interface DocumentIdentifier {
        val countryCode: String
    }

    /**
     * Its identityType.identityType string becomes both the DocumentTypeSelected type and the
     * result_selected_id_doc_type value.
     */
    data class DocumentOptionIdentifier(
        override val countryCode: String,
        val identityType: IdentityType,
    ) : DocumentIdentifier

    // ekyc source selection
    data class EkycOptionIdentifier(
        override val countryCode: String,
        val sourceId: String,
    ) : DocumentIdentifier

    /**
     * drawableId is always "IdentityType/" followed by the identity type or eKYC config type;
     * title may be null.
     */
    data class SelectableItem(
        val identifier: DocumentIdentifier,
        val title: CharSequence?,
        val drawableId: String,
    ) : ListItem

    /**
     * Hidden means no country documents have been loaded yet, Info means loading gave neither
     * identity documents nor eKYC sources, and Chooser holds the list.
     */
    sealed interface DocumentsState {
        data class Chooser(
            val chooserItems: List<ListItem>,
            val selectedItem: SelectableItem?,
        ) : DocumentsState

        data object Hidden : DocumentsState

        data class Info(
            val info: CharSequence,
        ) : DocumentsState
    }

    /**
     * The chooser list mixes SubTitle headers, a Divider between sections and SelectableItem rows.
     */
    sealed interface ListItem

    data class SubTitle(
        val text: CharSequence,
    ) : ListItem

    data class Divider(
        val text: CharSequence?,
    ) : ListItem

    /**
     * For the continue button, enabled is true only while an item is selected (see observeFooter).
     */
    data class ButtonState(
        val text: CharSequence?,
        val enabled: Boolean,
    )

    data class Footer(
        val text: CharSequence?,
        val continueButton: ButtonState,
    )

    data class IssuerCountry(
        val title: CharSequence?,
        val placeholder: CharSequence?,
        val selectedCountry: Country?,
    )

    /**
     * Appears in ViewState only while countryDialogShown is true.
     */
    data class CountryPickerDialog(
        val items: List<Country>,
    )

    data class ViewState(
        val countryPickerDialog: CountryPickerDialog?,
        val titleText: CharSequence,
        val issuerCountry: IssuerCountry,
        val documents: DocumentsState,
        val footer: Footer,
    ) : BaseView.State.ViewConfig()

    sealed class ViewEvent : BaseView.Event {
        data object OnSelectCountryClick : ViewEvent()
        data object OnCountrySelectorDismissed : ViewEvent()
        data object OnContinueClick : ViewEvent()
        data class OnCountrySelected(val country: Country?) : ViewEvent()
        data class OnItemSelected(val item: SelectableItem) : ViewEvent()
    }

    /**
     * Loads documents on IO when first collected; on failure it logs, reports through throwError
     * and emits nothing, so the state stays null. Because sharing uses WhileSubscribed, the load
     * runs again if collection stops and later restarts.
     */
    private val documentsState = flow {
        val result = documentsInteractor.loadDocuments(false)
        result.exceptionOrNull()?.let { e ->
            LogManager.e(LogTags.getTag(this), e.message ?: "", e)
            throwError(e, flowName)
            return@flow
        }
        // prepare runs only on success; a successful but null result emits null.
        emit(result.getOrNull()?.let { documentsInteractor.prepare(it) })
    }.flowOn(Dispatchers.IO).toStateFlow(null)

    /**
     * Empty until documents are loaded, which also blocks onSelectCountryClick.
     */
    private val countries = documentsState
        .map { state ->
            state?.countries.orEmpty()
        }.toStateFlow(emptyList())

    /**
     * Set by onSelectCountryClick, cleared on dismissal or after the documents for a newly
     * selected country arrive.
     */
    private val countryDialogShown = MutableStateFlow(false)

    override fun handleEvent(event: BaseView.Event) {
        when (event) {
            is ViewEvent.OnContinueClick -> onContinueClick()
            is ViewEvent.OnCountrySelected -> onCountrySelected(event.country)
            is ViewEvent.OnCountrySelectorDismissed -> onCountrySelectorDismissed()
            is ViewEvent.OnSelectCountryClick -> onSelectCountryClick()
            is ViewEvent.OnItemSelected -> onItemSelected(event.item)
        }
    }

    /**
     * Null until init preselects a country or the user picks one.
     */
    private val selectedCountryState = MutableStateFlow<Country?>(null)

    /**
     * filterNotNull stops a null selection from starting a load; every new country reloads its
     * documents on IO. After an error the flow ends, so later country changes load nothing more.
     */
    private val countryDocuments = selectedCountryState
        .filterNotNull()
        .map { country -> countriesInteractor.getCountryDocuments(country.code) }
        .catch { e ->
            LogManager.e(LogTags.getTag(this), e.message ?: "", e)
            throwError(e, flowName)
        }
        .onEach { countryDialogShown.value = false }
        .flowOn(Dispatchers.IO)
        .toStateFlow(null)

    /**
     * The code comes from the selection at map time, not from the entry, so a null entry or null
     * selection gives null instead of an empty list.
     */
    private val documentItemsState = countryDocuments.map { entry ->
        val code = selectedCountryState.value?.code
        if (entry != null && code != null) buildDocumentItems(entry, code) else null
    }

    /**
     * The entry only gates this step; eKYC items come from the eKYC config for the code, not from
     * the entry's contents.
     */
    private val ekycItemsState = countryDocuments.map { entry ->
        val code = selectedCountryState.value?.code
        if (entry != null && code != null) buildEkycItems(code) else null
    }

    // Flow для событий выбора документа
    private val itemSelectionEvents = MutableSharedFlow<SelectableItem>()

    // A new country clears the selected item
    private val selectedItem = merge(
        selectedCountryState.map { null },
        itemSelectionEvents,
    ).toStateFlow(null)

    /**
     * Three long-lived collectors: country preselection, selection reporting and single-document
     * auto-selection.
     */
    init {
        // Priority is the constructor code, then the applicant's country, then the only country.
        // For example, with [DE, FR], no constructor code and applicant country FR, FR is chosen;
        // with no match the selection is set to null.
        countries.collectIn(viewModelScope) { list ->
            val preselectedCountry = countryCode?.let { code -> list.firstOrNull { it.code == code } }
            val applicantCountry = list.firstOrNull { it.code == documentsState.value?.countryCode }
            val singleCountry = if (list.size == 1) list[0] else null
            val country = preselectedCountry ?: applicantCountry ?: singleCountry
            selectedCountryState.value = country
            if (country != null) {
                // The handler is called in the ViewModel scope's context; false marks an automatic
                // choice, unlike the true sent from onCountrySelected.
                withContext(viewModelScope.coroutineContext) {
                    SdkGlobals.eventHandler?.onEvent(SNSEvent.CountrySelected(country.code, false))
                }
            }
        }

        // The null that a country change produces is skipped, so only real choices are reported.
        selectedItem.collectIn(viewModelScope) { item ->
            if (item == null) return@collectIn
            val identifier = item.identifier
            val type = when (identifier) {
                is DocumentOptionIdentifier -> identifier.identityType.identityType
                is EkycOptionIdentifier -> identifier.sourceId
            }
            val event = SNSEvent.DocumentTypeSelected(identifier.countryCode, type)
            LogManager.d(LogTags.getTag(this@CountrySelectorViewModel), "Document option selected: $identifier")
            SdkGlobals.eventHandler?.onEvent(event)
        }

        // A single available document is selected automatically
        documentItemsState.collectIn(viewModelScope) { items ->
            if (items != null && items.size == 1) {
                onItemSelected(items.first())
            }
        }
    }

    /**
     * Data class equality means picking the current country again triggers no reload and no event.
     */
    private fun onCountrySelected(country: Country?) {
        // Проверяем, что страна действительно изменилась
        if (country != null && selectedCountryState.value != country) {
            selectedCountryState.value = country
            SdkGlobals.eventHandler?.onEvent(SNSEvent.CountrySelected(country.code, true))
        }
    }

    /**
     * emit suspends, so it is launched in the ViewModel scope.
     */
    private fun onItemSelected(item: SelectableItem) {
        LogManager.d(LogTags.getTag(this), "onItemSelected: $item")
        viewModelScope.launch {
            itemSelectionEvents.emit(item)
        }
    }

    /**
     * Does nothing while countries are empty or the picker is already open.
     */
    private fun onSelectCountryClick() {
        if (countries.value.isEmpty()) return
        if (countryDialogShown.value) {
            LogManager.d(LogTags.getTag(this), "onSelectCountryClick: dialog already shown")
            return
        }
        countryDialogShown.value = true
    }

    private fun onCountrySelectorDismissed() {
        if (countryDialogShown.value) {
            countryDialogShown.value = false
        }
    }

    /**
     * Does nothing when no item is selected.
     */
    private fun onContinueClick() {
        viewModelScope.launch {
            selectedItem.value?.identifier?.let { identifier ->
                finishWithResult(identifier)
            }
        }
    }

    /**
     * The bundle always has result_selected_country plus exactly one of
     * result_selected_id_doc_type or result_selected_ekyc_source.
     */
    private fun finishWithResult(identifier: DocumentIdentifier) {
        finishWithResult(
            data = bundleOf(
                "result_selected_country" to identifier.countryCode,
                when (identifier) {
                    is DocumentOptionIdentifier -> "result_selected_id_doc_type" to identifier.identityType.identityType
                    is EkycOptionIdentifier -> "result_selected_ekyc_source" to identifier.sourceId
                },
            ),
        )
    }

    /**
     * combine waits for both inputs, then drops the dialog while it is not requested.
     */
    private fun observeCountryDialog(): Flow<CountryPickerDialog?> {
        return combine(
            countries.map { CountryPickerDialog(it) },
            countryDialogShown,
        ) { dialog, dialogShown ->
            // The dialog is only present while it is requested
            if (dialogShown) {
                dialog
            } else {
                null
            }
        }
    }

    /**
     * Tries the short prompt first. With flowName "kyc" the order is
     * sns_step_kyc_selector_country_prompt_short, sns_step_kyc_selector_country_prompt, then both
     * keys with "defaults".
     */
    private fun countryPrompt(stepConfig: DynamicRepository.Strings?): CharSequence? {
        return resolveStepTexts(
            stepConfig,
            "sns_step_%s_selector_country_prompt_short",
            "sns_step_%s_selector_country_prompt",
        )
    }

    private fun countryPlaceholder(stepConfig: DynamicRepository.Strings?): CharSequence? =
        resolveStepText(
            stepConfig,
            "sns_step_%s_selector_country_placeholder",
        )

    private fun continueText(stepConfig: DynamicRepository.Strings?): CharSequence? =
        resolveStepText(
            stepConfig,
            "sns_step_%s_selector_action_continue",
        )

    private fun ekycSeparator(stepConfig: DynamicRepository.Strings?): CharSequence? =
        resolveStepText(
            stepConfig,
            "sns_step_%s_selector_ekyc_separator",
        )

    private fun iddocPrompt(stepConfig: DynamicRepository.Strings?): CharSequence? =
        resolveStepText(
            stepConfig,
            "sns_step_%s_selector_iddoc_prompt",
        )

    private fun ekycPrompt(stepConfig: DynamicRepository.Strings?): CharSequence? =
        resolveStepText(
            stepConfig,
            "sns_step_%s_selector_ekyc_prompt",
        )

    private fun iddocPromptShort(stepConfig: DynamicRepository.Strings?): CharSequence? =
        resolveStepText(
            stepConfig,
            "sns_step_%s_selector_iddoc_prompt_short",
        )

    /**
     * Falls back to an empty string so the Info state always has text.
     */
    private fun iddocListEmpty(stepConfig: DynamicRepository.Strings?): CharSequence =
        resolveStepText(
            stepConfig,
            "sns_step_%s_selector_iddoc_listIsEmpty",
        ) ?: ""

    /**
     * Falls back to an empty string before being turned into Spanned text in observeFooter.
     */
    private fun footerHtml(stepConfig: DynamicRepository.Strings?): CharSequence =
        resolveStepText(
            stepConfig,
            "sns_step_%s_selector_footerHtml",
        ) ?: ""

    /**
     * Falls back to an empty string because ViewState.titleText is not nullable.
     */
    private fun countrySelectorTitle(stepConfig: DynamicRepository.Strings?): CharSequence =
        resolveStepText(
            stepConfig,
            "sns_step_%s_selector_title",
        ) ?: ""

    /**
     * A null config gives null. Otherwise the flow-specific key is tried before the "defaults"
     * one, for example sns_step_kyc_selector_title and then sns_step_defaults_selector_title.
     */
    private fun resolveStepText(
        stepConfig: DynamicRepository.Strings?,
        key: String,
    ): CharSequence? {
        stepConfig ?: return null
        return stepConfig.getFirstString(
            String.format(key, flowName),
            String.format(key, "defaults"),
        )
    }

    /**
     * Looks up the keys formatted with the flow name first, then the same keys formatted with "defaults".
     */
    private fun resolveStepTexts(
        stepConfig: DynamicRepository.Strings?,
        vararg keys: String,
    ): CharSequence? {
        val variants = keys.map { String.format(it, flowName) } +
                keys.map { String.format(it, "defaults") }

        return stepConfig?.let { config -> config.getFirstString(*variants.toTypedArray()) }
    }

    /**
     * combine emits nothing until all five sources have emitted at least once, so the first
     * ViewState waits for every text to resolve.
     */
    override fun buildViewStateFlow(stepData: BaseView.StepData): Flow<ViewState> =
        combine(
            observeCountryDialog(),
            suspendFlow { countrySelectorTitle(stepData.strings) },
            observeIssuerCountry(stepData.strings),
            observeDocuments(stepData.strings),
            observeFooter(stepData.strings),
        ) { dialog, title, issuerCountry, documents, footer ->
            ViewState(dialog, title, issuerCountry, documents, footer)
        }.onStart {
            LogManager.i(LogTags.getTag(this@CountrySelectorViewModel), "buildViewStateFlow")
        }

    /**
     * The texts are resolved once for each collection, and then every country change emits a new
     * IssuerCountry.
     */
    private fun observeIssuerCountry(stepConfig: DynamicRepository.Strings?): Flow<IssuerCountry> {
        return flow {
            val title = countryPrompt(stepConfig)
            val placeholder = countryPlaceholder(stepConfig)

            emitAll(selectedCountryState.map { IssuerCountry(title, placeholder, it) })
        }
    }

    /**
     * The divider and the empty-list text are built lazily, only when a state first needs them,
     * and then reused.
     */
    private fun observeDocuments(stepConfig: DynamicRepository.Strings?): Flow<DocumentsState> {
        return flow {
            val iddocPrompt = iddocPrompt(stepConfig)
            val iddocPromptShort = iddocPromptShort(stepConfig)
            val ekycPrompt = ekycPrompt(stepConfig)
            val divider by lazy { Divider(ekycSeparator(stepConfig)) }
            val emptyListInfo by lazy { extensionsRepository.toSpanned(iddocListEmpty(stepConfig)) }

            emitAll(
                combine(documentItemsState, ekycItemsState, selectedItem) { documents, ekycItems, selected ->
                    when {
                        // Both lists come from the same countryDocuments entry, so they are null
                        // together before the first load.
                        documents == null && ekycItems == null -> DocumentsState.Hidden
                        documents.isNullOrEmpty() && ekycItems.isNullOrEmpty() -> DocumentsState.Info(emptyListInfo)
                        else -> {
                            val items = mutableListOf<ListItem>()
                            if (!documents.isNullOrEmpty()) {
                                // The short prompt is used when no eKYC section follows.
                                val prompt = if (ekycItems.isNullOrEmpty()) iddocPromptShort else iddocPrompt
                                prompt?.let { items.add(SubTitle(it)) }
                                items.addAll(documents)
                            }
                            if (!ekycItems.isNullOrEmpty()) {
                                // The divider goes in only when an identity document section comes
                                // before it.
                                if (items.isNotEmpty()) items.add(divider)
                                ekycPrompt?.let { items.add(SubTitle(it)) }
                                items.addAll(ekycItems)
                            }
                            DocumentsState.Chooser(items, selected)
                        }
                    }
                },
            )
        }
    }

    private fun observeFooter(stepConfig: DynamicRepository.Strings?): Flow<Footer> {
        return flow {
            // The footer text and button label are fixed for each collection; only enabled changes
            // with the selection.
            val text = extensionsRepository.toSpanned(footerHtml(stepConfig))
            val continueText = continueText(stepConfig)

            emitAll(
                selectedItem.map { item ->
                    Footer(text = text, continueButton = ButtonState(continueText, item != null))
                },
            )
        }
    }

    /**
     * WhileSubscribed stops the upstream when nothing collects and starts it again on the next
     * subscriber.
     */
    private fun <T> Flow<T>.toStateFlow(initialValue: T): StateFlow<T> {
        return stateIn(viewModelScope, SharingStarted.WhileSubscribed(), initialValue)
    }

    /**
     * Builds one item per identity type, in the entry's order, with a title resolved from the
     * current strings.
     */
    private suspend fun buildDocumentItems(
        countryEntry: CountryDocumentsUseCase.CountryEntry,
        countryCode: String,
    ): List<SelectableItem> {
        return countryEntry.identityTypes.map { identityType ->
            val identifier = DocumentOptionIdentifier(
                countryCode = countryCode,
                identityType = identityType,
            )
            SelectableItem(
                identifier = identifier,
                title = extensionsRepository.toSpanned(identityType.title(getStrings())),
                drawableId = "IdentityType/" + identityType.type,
            )
        }
    }

    /**
     * Sources are looked up by country code; a missing or empty list gives no eKYC items.
     */
    private suspend fun buildEkycItems(countryCode: String): List<SelectableItem> {
        val sources = ekycRepository.getSources(
            dynamicRepository.getConfig().ekycConfig,
            flowName,
        )

        val configForCountry = sources?.get(countryCode)

        if (configForCountry.isNullOrEmpty()) {
            return emptyList()
        }

        return configForCountry.mapNotNull { config ->
            val sourceId = config.sourceId ?: return@mapNotNull null
            val identifier = EkycOptionIdentifier(
                countryCode = countryCode,
                sourceId = sourceId,
            )

            // Falls back to the raw sourceId as the title when the resolver returns null.
            val resolvedTitle = ekycSourceResolver.resolveTitle(sourceId)
                ?: sourceId

            SelectableItem(
                identifier = identifier,
                title = resolvedTitle,
                drawableId = "IdentityType/" + config.type,
            )
        }
    }

}
