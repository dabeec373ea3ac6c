/*
 * Shows a searchable list of billing-address options and returns the code of the tapped one to the
 * caller. onCreate reads the picker type and an optional country from the intent and posts them to
 * the view model. Typed text goes into viewModel.addressInput. Lists from resultFlow are pushed
 * into the adapter while the screen is started. A tap sets RESULT_OK with extra.selected_code and
 * finishes.
 */
package com.valnetia.mobilewidget.ui.payments.addcard.billing_address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valnetia.mobilewidget.core.base.BaseActivity
import com.valnetia.mobilewidget.core.base.ScreenType
import com.valnetia.mobilewidget.core.ui.hideKeyboard
import com.valnetia.mobilewidget.databinding.BillingAddressBinding
import com.valnetia.mobilewidget.model.local.CodeLabelItem
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import xyz.lorvaria.pay.R

class BillingAddressPickerActivity : BaseActivity<BillingAddressBinding>(ScreenType.ADD_CARD, true) {

    val viewModel: BillingAddressViewModel by viewModels()

    lateinit var adapter: BillingAddressPickerAdapter

    /**
     * Set on the first onStart so the collecting coroutine is launched once per activity instance;
     * without it every onStart would add another repeatOnLifecycle loop and submit each list twice
     * or more.
     */
    private var collectorsLaunched = false

    override fun createContentView() = BillingAddressBinding.inflate(layoutInflater)

    override fun onViewBound(binding: BillingAddressBinding) {
        binding.apply {
            titleText.text = settingsLazy.value.translate("mobsdk.crypto_selection_title")
            subtitleText.text = settingsLazy.value.translate("mobsdk.crypto_selection_no_results_title")
            hintText.text =
                settingsLazy.value.translate("mobsdk.crypto_selection_no_results_description")
            inputLayout.setInputHint(settingsLazy.value.translate("mobsdk.crypto_selection_search_hint"))
        }
    }

    override fun bindContent(binding: BillingAddressBinding, savedInstanceState: Bundle?) {
        binding.apply {

            // Lets LiveData-backed expressions in the bound layout observe this activity's
            // lifecycle.
            lifecycleOwner = this@BillingAddressPickerActivity
            setAddressState(viewModel)

            root.setOnClickListener {
                hideKeyboard(it)
            }

            backButton.setOnClickListener {
                finish()
            }
            // The caller's current choice, or null; the adapter shows the row with this code as
            // enabled.
            val selectedCode = intent.getStringExtra("extra.selected_code")
            // The chosen code is handed back under the same extra key it arrived with, so the
            // caller reads and writes one key.
            adapter = BillingAddressPickerAdapter(onItemSelected = {
                val returnIntent = Intent().apply {
                    putExtra("extra.selected_code", it.code)
                }
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }, selectedCode = selectedCode)

            addressList.adapter = adapter

            inputLayout.inputLayout.setStartIconVisible(true)
            inputLayout.inputLayout.apply {
                setStartIconDrawable(R.drawable.ic_valnetia_search)
                setStartIconOnClickListener(null)
                setEndIconVisible(true)
                setEndIconDrawable(R.drawable.ic_valnetia_clear)
                // The end icon clears the search input
                setEndIconOnClickListener {
                    inputLayout.inputLayout.editText?.setText("")
                }
            }

            // Each edit replaces addressInput with the full current text; for example, typing "e"
            // after "g" sets "ge", not "e".
            inputLayout.setOnTextChangedListener { text ->
                viewModel.addressInput.value = text.toString()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val value = viewModel
        // requireNotNull throws when extra.picker_type is missing, and valueOf throws when it is
        // not a BillingAddressField name, so every caller must supply a valid type.
        val pickerType = BillingAddressField.valueOf(
            requireNotNull(intent.getStringExtra("extra.picker_type"))
        )
        val statesForCountry = intent.getStringExtra("extra.states_for_country")
        // postValue delivers the pair on the main thread later rather than setting it
        // synchronously.
        value.queryLiveData.postValue(Pair(pickerType, statesForCountry))
    }

    override fun onStart() {
        super.onStart()
        if (collectorsLaunched) return
        collectorsLaunched = true
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.resultFlow
                .onEach { @Suppress("UNCHECKED_CAST") adapter.submitList(it as List<CodeLabelItem>) }
                .launchIn(this)
            }
        }
    }

}
