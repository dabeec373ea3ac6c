/*
 * Shows a searchable crypto list and closes once a row is tapped. Each text change in the search
 * field goes to viewModel.performSearch, and the clear icon empties the field and searches for the
 * empty string. On the first onStart only, two collectors start, and both feed one adapter. One
 * passes on every currencies emission, the other only non-empty search results, so whichever emits
 * last is shown. A tap passes the row value to selectCrypto and then finishes.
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
import com.valnetia.mobilewidget.databinding.CurrencyPickerBinding

import kotlinx.coroutines.launch

import xyz.lorvaria.pay.R

class CryptoCurrencyPickerActivity : BaseActivity<CurrencyPickerBinding>(
    ScreenType.MENU,
    true,
) {

    private val viewModel: CryptoPickerViewModel by viewModels()

    /**
     * Set on the first onStart; later starts return early because repeatOnLifecycle already
     * resumes the existing collectors each time the screen reaches STARTED.
     */
    private var collectorsLaunched = false

    /**
     * Created on first access in bindContent; its click callback records the choice, then closes
     * the screen.
     */
    private val adapter: CryptoCurrencyAdapter by lazy {
        CryptoCurrencyAdapter(
            this,
            sessionLazy.value,
        ) {
            viewModel.selectCrypto(it)
            finish()
        }
    }

    override fun createContentView(): CurrencyPickerBinding =
        CurrencyPickerBinding.inflate(layoutInflater)

    override fun onViewBound(viewBinding: CurrencyPickerBinding) {
        viewBinding.emptyTitle.text =
            sessionLazy.value.translate("mobsdk.crypto_selection_no_results_title")
        viewBinding.emptyDescription.text =
            sessionLazy.value.translate("mobsdk.crypto_selection_no_results_description")

        viewBinding.inputLayout.setInputHint(
            sessionLazy.value.translate(
                "mobsdk.crypto_selection_search_hint",
            ),
        )
        // Every emission sets the search hint again. This collector runs for the whole
        // lifecycleScope, not just while started.
        lifecycleScope.launch {
            viewModel.selectedCryptoCode.collect {
                viewBinding.inputLayout.setInputHint(
                    sessionLazy.value.translate("mobsdk.crypto_selection_search_hint"),
                )
            }
        }
    }

    override fun bindContent(viewBinding: CurrencyPickerBinding, savedInstanceState: Bundle?) {
        // Needed so LiveData used in the layout's binding expressions is observed with this
        // activity's lifecycle.
        viewBinding.lifecycleOwner = this
        viewBinding.setViewModel(viewModel)
        viewBinding.root.setOnClickListener {
            hideKeyboard(it)
        }
        viewBinding.currencies.adapter = adapter
        viewBinding.toolbarBack.setOnClickListener {
            finish()
        }

        viewBinding.inputLayout.inputLayout.apply {
            setStartIconVisible(true)
            setStartIconDrawable(
                R.drawable.ic_valnetia_search,
            )
            // The search icon is shown but takes no clicks.
            setStartIconOnClickListener(null)
            setEndIconVisible(true)
            setEndIconDrawable(R.drawable.ic_valnetia_clear)
            setEndIconOnClickListener {
                viewBinding.inputLayout.editText?.text?.clear()
                viewModel.performSearch("")
            }
            viewBinding.inputLayout.setOnTextChangedListener {
                viewModel.performSearch(it.toString())
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // For example, start, stop, start: the first call launches both collectors, and the second
        // returns here, leaving just the original two.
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
                    // An empty search result submits nothing, so the adapter keeps the previously
                    // submitted list.
                    if (it.isNotEmpty()) {
                        adapter.submitList(it)
                    }
                }
            }
        }
    }
}
