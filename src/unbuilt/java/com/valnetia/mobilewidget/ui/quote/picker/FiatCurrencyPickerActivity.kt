package com.valnetia.mobilewidget.ui.quote.picker

import android.os.Bundle

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.valnetia.mobilewidget.core.base.BaseActivity
import com.valnetia.mobilewidget.core.base.ScreenType
import com.valnetia.mobilewidget.core.ui.hideKeyboard
import com.valnetia.mobilewidget.databinding.QuotePickerBinding

import kotlinx.coroutines.launch

import xyz.lorvaria.pay.R

class FiatCurrencyPickerActivity : BaseActivity<QuotePickerBinding>(
    screenType = ScreenType.MENU,
    isChild = true,
) {

    private val viewModel: FiatCurrencyPickerViewModel by viewModels()

    /**
     * Picking a currency records it in the view model, then closes the screen. The activity is not
     * passed in, unlike the crypto picker.
     */
    private val adapter: CurrencyPickerAdapter = CurrencyPickerAdapter(
        translator = session,
        onSelectedAction = {
            viewModel.selectCurrency(fiat = it)
            finish()
        },
    )

    override fun createContentView(): QuotePickerBinding =
        QuotePickerBinding.inflate(layoutInflater)

    override fun onViewBound(viewBinding: QuotePickerBinding) {
        viewBinding.emptyText.text = session.translate(
            translationKeyId = "mobsdk.fiat_selection_no_results_title",
        )

        // titleText shows the text for the description key.
        viewBinding.titleText.text = session.translate(
            translationKeyId = "mobsdk.fiat_selection_no_results_description",
        )

        viewBinding.searchInput.setInputHint(
            session.translate(
                translationKeyId = "mobsdk.crypto_selection_search_hint",
            ),
        )

        // Every emission replaces the hint with session.fiat.titleKey. The emitted value is
        // ignored, and collection lasts for the whole lifecycleScope.
        lifecycleScope.launch {
            viewModel.selectedFiatCode.collect {
                viewBinding.searchInput.setInputHint(
                    session.fiat.titleKey,
                )
            }
        }
    }

    override fun bindContent(viewBinding: QuotePickerBinding, savedInstanceState: Bundle?) {
        viewBinding.lifecycleOwner = this
        viewBinding.viewModel = viewModel
        viewBinding.root.setOnClickListener {
            it.hideKeyboard()
        }
        viewBinding.list.adapter = adapter
        viewBinding.closeButton.setOnClickListener {
            finish()
        }

        viewBinding.searchInput.apply {
            setStartIconVisible(true)
            setStartIconDrawable(R.drawable.ic_valnetia_search)
            // Null leaves the search icon with no click action.
            setStartIconOnClickListener(null)
            setEndIconVisible(true)
            setEndIconDrawable(R.drawable.ic_valnetia_clear)
            // Clears the text and also sends an empty query straight to the view model.
            setEndIconOnClickListener {
                viewBinding.searchInput.editText?.text?.clear()
                viewModel.performSearch(query = "")
            }

            setOnTextChangedListener {
                viewModel.performSearch(query = it)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The LiveData is turned into a Flow with asFlow. Collection pauses while the screen is
        // stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.currencies.asFlow().collect {
                    adapter.submit(items = it)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.searchLiveData.asFlow().collect {
                    // Empty search results are skipped, so the list keeps its last submitted
                    // items.
                    if (it.isNotEmpty()) {
                        adapter.submit(items = it)
                    }
                }
            }
        }
    }
}
