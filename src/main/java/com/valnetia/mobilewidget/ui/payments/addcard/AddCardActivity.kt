/*
 * Runs the add-card form. Each text field feeds AddCardTextListener by its position, the buttons
 * and links go to numbered AddCardClickListener actions, and the pay button signals the view
 * model's submitSource. The country and state pickers answer codes that pickerContract turns back
 * into items, which cardDataSource and cardCheckSource hold and the two fields show. Observers and
 * collector jobs drive the other reactions, some for the screen's whole life and some only while
 * it is started. Validation results arrive through showValidationErrors, and a saved card leaves
 * through returnCardResult.
 */
package com.valnetia.mobilewidget.ui.payments.addcard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.core.base.BaseActivity
import com.valnetia.mobilewidget.core.base.ScreenType
import com.valnetia.mobilewidget.databinding.AddCardFormBinding
import com.valnetia.mobilewidget.model.local.CodeLabelItem
import com.valnetia.mobilewidget.model.request.CardValidation
import com.valnetia.mobilewidget.model.response.CardId
import com.valnetia.mobilewidget.ui.payments.addcard.billing_address.BillingAddressField
import com.valnetia.mobilewidget.ui.payments.addcard.billing_address.BillingAddressPickerActivity
import com.valnetia.mobilewidget.ui.payments.addcard.billing_address.BillingAddressPickerParams
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import xyz.lorvaria.pay.R

/**
 * The add-card form, opened through AddCardContract as AddCardBuyActivity or AddCardSellActivity: the card and its
 * billing address typed in, the country and state picked in BillingAddressPickerActivity, and the pay button that
 * saves the card. The saved card's id (with its CVC) goes back under "result.card_id".
 */
internal abstract class AddCardActivity : BaseActivity<AddCardFormBinding>(ScreenType.ADD_CARD, true) {

    /**
     * Scoped to this activity by viewModels, so it survives configuration changes.
     */
    val viewModel: AddCardViewModel by viewModels()

    /** The height of the shown keyboard, 0 while it is hidden. */
    @JvmField var keyboardHeight = 0

    /**
     * Registered as a field, while the activity is constructed, as the result API requires. This
     * launcher serves the country picker, and pickerResultLauncher serves the state picker.
     */
    @Suppress("UNCHECKED_CAST")
    val cardResultLauncher = registerForActivityResult(
        pickerContract(BillingAddressField.COUNTRY), AddCardBillingCallback(this, 0) as ActivityResultCallback<CodeLabelItem?>,
    )

    @Suppress("UNCHECKED_CAST")
    val pickerResultLauncher = registerForActivityResult(
        pickerContract(BillingAddressField.STATE), AddCardBillingCallback(this, 1) as ActivityResultCallback<CodeLabelItem?>,
    )

    override fun createContentView(): AddCardFormBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.activity_valnetia_add_card, null, false)

    override fun bindContent(binding: AddCardFormBinding, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = this
        // The view model is bound as the layout's card data, with this activity as lifecycle owner
        // so bound LiveData updates while the activity is active.
        binding.setCardData(viewModel)
        // AddCardTextListener's field order: number, cardholder, expiry, CVC, address, ZIP, then the city.
        listOf(binding.cardNumberInput, binding.cardholderNameInput, binding.expiryInput, binding.cvcInput,
            binding.addressInput, binding.zipInput, binding.cityInput).forEachIndexed { index, input ->
            val listener = AddCardTextListener(this, index)
            input.setOnTextChangedListener { listener.invoke(it.toString()) }
        }
        binding.closeButton.setOnClickListener(AddCardClickListener(this, 3))
        binding.divider.setOnClickListener(AddCardClickListener(this, 4))
        binding.bottomDivider.setOnClickListener(AddCardClickListener(this, 5))
        // The click carries no data; it only emits Unit into submitSource.
        binding.payButton.setOnClickListener { viewModel.submitSource.tryEmit(Unit) }
        // The quote details sheet's links, as on the shell: the fees row, the live chat and the history.
        binding.quoteDetails.chipsLayout.setOnClickListener(AddCardClickListener(this, 1))
        binding.quoteDetails.extraText.setOnClickListener(AddCardClickListener(this, 2))
        binding.quoteDetails.root.requireViewById<View>(R.id.transaction_history).setOnClickListener(AddCardClickListener(this, 0))
        // The picked country and state labels mirror the view model, and a null pick empties the
        // field.
        viewModel.cardDataSource.observe(this) { binding.countryInput.setInputText(it?.label) }
        viewModel.cardCheckSource.observe(this) { binding.stateInput.setInputText(it?.label) }
        // Records the keyboard height on each inset change. Returning the insets unconsumed lets
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            insets
        }

        // Observer 0 runs for as long as lifecycleScope lives, across stops, unlike the observers
        // below.
        lifecycleScope.launch { AddCardObserver(this@AddCardActivity, 0).run() }
        lifecycleScope.launch {
            // Observers 1 to 3 and the four collector jobs run only while the screen is started.
            // They are cancelled when it stops and launched anew on each start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                for (id in 1..3) launch { AddCardObserver(this@AddCardActivity, id).run() }
                for (k in 0..3) launch { AddCardFlowCollectorJob(binding, this@AddCardActivity, k)(this) }
            }
        }
    }

    override fun onViewBound(binding: AddCardFormBinding) {
        val strings = settingsLazy.value
        binding.titleText.text = strings.translate("mobsdk.payment_details_new_card")
        listOf(
            binding.cardNumberInput to "mobsdk.card_number", binding.cardholderNameInput to "mobsdk.new_card_cardholder_name",
            binding.expiryInput to "mobsdk.new_card_expiry_date", binding.cvcInput to "mobsdk.payment_details_cvc",
            binding.addressInput to "mobsdk.new_card_address", binding.zipInput to "mobsdk.new_card_zip",
            binding.cityInput to "mobsdk.new_card_city", binding.countryInput to "mobsdk.new_card_country",
            binding.stateInput to "mobsdk.new_card_state",
        ).forEach { (input, key) -> input.setInputTitle(strings.translate(key)) }
        binding.quoteDetails.cancelButton.text = strings.translate("mobsdk.widget_total_fees")
        binding.quoteDetails.extraText.text = strings.translate("mobsdk.widget_live_chat")
        binding.quoteDetails.root.requireViewById<TextView>(R.id.transaction_history).text =
            strings.translate("mobsdk.transaction_history_title")
    }

    /** Marks each field that the form's check refused. */
    fun showValidationErrors(validation: CardValidation) {
        val binding = requireContentView()
        val strings = settingsLazy.value
        // Only the number and CVC show message texts; the second argument is true for each field
        // the check refused.
        binding.cardNumberInput.setErrorText(strings.translate("mobsdk.new_card_invalid_number"), !validation.numberValid)
        binding.cvcInput.setErrorText(strings.translate("mobsdk.payment_details_invalid_cvc"), !validation.cvcValid)
        // The remaining fields are flagged the same way, with an empty message text.
        listOf(
            binding.cardholderNameInput to validation.holderValid, binding.expiryInput to validation.dateValid,
            binding.countryInput to validation.countryValid, binding.stateInput to validation.stateValid,
            binding.addressInput to validation.addressValid, binding.cityInput to validation.cityValid,
            binding.zipInput to validation.zipValid,
        ).forEach { (input, valid) -> input.setErrorText("", !valid) }
    }

    /** Hands the saved card back to the caller and closes the form. */
    fun returnCardResult(cardId: CardId) {
        // Sent with RESULT_OK, and finishing right after hands the result to the caller.
        setResult(DEFAULT_RESULT_CODE, Intent().putExtra("result.card_id", cardId))
        finish()
    }

    // The picker answers the picked code, looked up here among the loaded countries or the picked country's states.
    private fun pickerContract(field: BillingAddressField) =
        object : ActivityResultContract<BillingAddressPickerParams, CodeLabelItem?>() {
            // The picker gets its type's enum name, the code picked so far and the country whose
            // states it lists.
            override fun createIntent(context: Context, input: BillingAddressPickerParams) =
                Intent(context, BillingAddressPickerActivity::class.java)
                    .putExtra("extra.picker_type", input.type.name)
                    .putExtra("extra.selected_code", input.selectedCode)
                    .putExtra("extra.states_for_country", input.statesForCountry)

            override fun parseResult(resultCode: Int, intent: Intent?): CodeLabelItem? {
                // A result without a selected code gives null, and the result code itself is never
                // read.
                val code = intent?.getStringExtra("extra.selected_code") ?: return null
                val manager = requireWidget().billingAddressManager()
                // runBlocking waits for the suspend lookups because parseResult must return the
                // item directly.
                return runBlocking {
                    // A code missing from the loaded list gives null through find.
                    when (field) {
                        BillingAddressField.COUNTRY -> manager.getCountries()
                        // States are looked up for the country currently held in cardDataSource,
                        // so a state pick resolves against the latest picked country.
                        BillingAddressField.STATE -> manager.getStates(viewModel.cardDataSource.value?.code)
                    }.find { it.code == code }
                }
            }
        }

    companion object {
        /**
         * The result code sent with a saved card.
         */
        const val DEFAULT_RESULT_CODE = Activity.RESULT_OK
    }
}
