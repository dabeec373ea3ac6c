/*
 * Shows a searchable fiat currency list and closes after a row is picked. The search field reports
 * each text change to viewModel.performSearch, while the clear icon wipes the field and searches
 * for an empty string. On the first onStart only, two collectors start, and both feed the same
 * adapter. One passes every currencies emission, the other each non-empty search result, so the
 * latest emission of either wins. Picking a row hands its value to selectCurrency and then calls
 * finish.
 */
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

class FiatCurrencyPickerActivity : BaseActivity<QuotePickerBinding>(ScreenType.MENU, true) {

    private val viewModel: FiatCurrencyPickerViewModel by viewModels()

    /**
     * Guards onStart: after the first start it stays true, and repeatOnLifecycle restarts the
     * existing collectors on each later STARTED.
     */
    private var collectorsLaunched = false

    /**
     * Built lazily when bindContent assigns it to the list; each row click stores the choice, then
     * closes the screen.
     */
    private val adapter: CurrencyPickerAdapter by lazy {
        CurrencyPickerAdapter(sessionLazy.value) {
            viewModel.selectCurrency(it)
            finish()
        }
    }

    override fun createContentView(): QuotePickerBinding =
        QuotePickerBinding.inflate(layoutInflater)

    override fun onViewBound(viewBinding: QuotePickerBinding) {
        viewBinding.emptyText.text = sessionLazy.value.translate(
            "mobsdk.fiat_selection_no_results_title",
        )

        viewBinding.titleText.text = sessionLazy.value.translate(
            "mobsdk.fiat_selection_no_results_description",
        )

        viewBinding.searchInput.setInputHint(
            sessionLazy.value.translate(
                "mobsdk.crypto_selection_search_hint",
            ),
        )

        // Every emission sets the search hint again. The emitted value is
        // ignored, and collection lasts for the whole lifecycleScope.
        lifecycleScope.launch {
            viewModel.selectedFiatCode.collect {
                viewBinding.searchInput.setInputHint(
                    sessionLazy.value.translate("mobsdk.crypto_selection_search_hint"),
                )
            }
        }
    }

    override fun bindContent(viewBinding: QuotePickerBinding, savedInstanceState: Bundle?) {
        // Lets data binding observe LiveData referenced in the layout using this activity's
        // lifecycle.
        viewBinding.lifecycleOwner = this
        viewBinding.setViewModel(viewModel)
        viewBinding.root.setOnClickListener {
            hideKeyboard(it)
        }
        viewBinding.list.adapter = adapter
        viewBinding.closeButton.setOnClickListener {
            finish()
        }

        viewBinding.searchInput.inputLayout.apply {
            setStartIconVisible(true)
            setStartIconDrawable(R.drawable.ic_valnetia_search)
            // The search icon is decorative: its click listener is cleared.
            setStartIconOnClickListener(null)
            setEndIconVisible(true)
            setEndIconDrawable(R.drawable.ic_valnetia_clear)
            setEndIconOnClickListener {
                viewBinding.searchInput.editText?.text?.clear()
                viewModel.performSearch("")
            }

            viewBinding.searchInput.setOnTextChangedListener {
                viewModel.performSearch(it.toString())
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Second and later onStart calls stop here, so stopping and restarting the screen does not
        // add a duplicate pair of collectors.
        if (collectorsLaunched) return
        collectorsLaunched = true
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.currencies.asFlow().collect {
                    adapter.submitList(it)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.searchLiveData.asFlow().collect {
                    // Empty results are skipped, so a query matching nothing leaves the last
                    // submitted list on screen.
                    if (it.isNotEmpty()) {
                        adapter.submitList(it)
                    }
                }
            }
        }
    }
}
