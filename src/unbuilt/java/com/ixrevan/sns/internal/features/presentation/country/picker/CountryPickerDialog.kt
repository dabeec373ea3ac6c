/*
 * Shows a searchable list of countries in a dialog and reports the user's choice, either as one
 * country or as a set. The factory methods put the items, the preselection, the selection mode and
 * the sort flag into the arguments bundle, and they set the listener directly on the instance.
 * onCreate picks a PickerDelegate for the mode. onViewCreated builds a CountryListAdapter, hands
 * it to that delegate, wires the search field to the adapter's filter and binds the confirm button
 * to the delegate's label flow. Both dismissing and cancelling call onDismiss on whichever
 * listener is set.
 */
package com.ixrevan.sns.internal.features.presentation.country.picker

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrevan.sns.core.widget.SNSTextInputLayout
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.analytics.analytics
import com.ixrevan.sns.internal.core.common.collectIn
import com.ixrevan.sns.internal.core.common.messageTypeOf
import com.ixrevan.sns.internal.core.common.observe
import com.ixrevan.sns.internal.features.presentation.common.BaseDialog
import com.ixrevan.sns.internal.features.presentation.country.Country
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

internal class CountryPickerDialog : BaseDialog() {

    /**
     * Parcels itself by its constant name, so the mode can travel in the arguments bundle and
     * onCreate can read it back.
     */
    enum class SelectionMode : Parcelable {
        SINGLE, MULTI;

        private class ParcelCreator : Parcelable.Creator<SelectionMode> {
            override fun createFromParcel(parcel: Parcel): SelectionMode {
                // Reads back the name that writeToParcel wrote; valueOf throws for a name that is
                // not a constant, and !! throws on a null string.
                val name = parcel.readString()!!
                return SelectionMode.valueOf(name)
            }

            override fun newArray(size: Int): Array<SelectionMode?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SelectionMode> = ParcelCreator()
        }
    }

    /**
     * The listeners live only in fields, not in the arguments, so a recreated fragment has
     * neither; onCreate uses this to detect a restore. Each factory sets exactly one of them.
     */
    private var multiSelectionListener: CountryPickerLauncher.MultiSelectionListener? = null
    private var singleSelectionListener: CountryPickerLauncher.SingleSelectionListener? = null

    /**
     * Re-read from the arguments on every access; entries that are not Country are dropped, and a
     * missing array yields an empty list.
     */
    private val items: List<Country>
        get() = requireArguments().getParcelableArray(EXTRA_ITEMS)?.filterIsInstance<Country>()
            ?: emptyList()

    private val preselectedItems: List<Country>
        get() = requireArguments().getParcelableArray(EXTRA_PRESELECTED_ITEMS)
            ?.filterIsInstance<Country>() ?: emptyList()

    /**
     * Throws if the arguments lack the mode, which happens for a dialog not built through the
     * factory methods.
     */
    private val selectionMode: SelectionMode
        get() = requireArguments().getParcelable(EXTRA_SELECTION_MODE)!!

    /**
     * Defaults to true when the key is absent; bundle writes it as true because neither factory
     * passes sort.
     */
    private val isSortEnabled: Boolean
        get() = requireArguments().getBoolean(EXTRA_SORT, true)

    /**
     * Holds what differs between the modes: whether rows show checkboxes, what confirm does, how
     * the adapter's selection is observed, and the confirm button text, where null hides the
     * button.
     */
    internal interface PickerDelegate {

        data class Config(val showCheckboxes: Boolean)

        val config: Config

        fun confirm()

        fun updateItems(adapter: CountryListAdapter)
        fun labelFlow(): Flow<String?>

    }

    private var delegate: PickerDelegate? = null

    private fun logScreen() {
        // Falls back to "TYPE_UNKNOWN" when messageTypeOf yields null.
        val messageType = messageTypeOf(this) ?: "TYPE_UNKNOWN"
        analytics().screenEvent(Screen.CountriesScreen, messageType).appear().screen().build().send()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        multiSelectionListener?.onDismiss()
        singleSelectionListener?.onDismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        multiSelectionListener?.onDismiss()
        singleSelectionListener?.onDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A restored dialog has lost its listeners, so it is closed
        if (savedInstanceState != null && singleSelectionListener == null && multiSelectionListener == null) {
            dismiss()
            return
        } else {
            // On a first creation savedInstanceState is null, so a delegate is built even when no
            // listener was set; both controllers accept a null listener.
            delegate = when (selectionMode) {
                SelectionMode.SINGLE -> SingleSelectController(listener = singleSelectionListener)
                SelectionMode.MULTI -> MultiSelectController(listener = multiSelectionListener)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = this.binding ?: return
        // A dialog closed in onCreate has no delegate, so its views are not set up.
        if (delegate == null) return

        with(binding.toolbar) {
            this.applyInsets()
            this.setOnCloseButtonClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dismiss()
                }
            })
        }

        with(binding.editorLayout) {
            applyInsets()
        }

        // Reads the getter once, so the adapter and the preselection intersection see the same
        // list rather than two separate reads of the bundle.
        val items = items
        val adapter = CountryListAdapter(
            items = items,
            // Only countries present in the list can be preselected
            preselectedItems = preselectedItems.intersect(items.toSet()),
            isSortEnabled = isSortEnabled,
            showCheckboxes = delegate!!.config.showCheckboxes
        )
        // Must follow adapter creation; until it runs, the delegate's selectedItems stays at its
        // initial empty set.
        delegate!!.updateItems(adapter)


        // Each edit re-filters the adapter using the whole current text, with null treated as an
        // empty string.
        binding.editorLayout.editText?.addTextChangedListener(
            CountryFilterWatcher(adapter, binding.editorLayout)
        )

        with(binding.list) {
            layoutManager = LinearLayoutManager(requireContext())
            applyInsets()
            this.adapter = adapter
        }
        with(binding.confirmButton) {
            setOnClickListener { delegate!!.confirm() }

            // Collection is tied to viewLifecycleOwner; in single mode the flow emits only null,
            // so the button stays hidden.
            delegate!!.labelFlow()
                .observe(viewLifecycleOwner) { text ->
                    visibility = if (text != null) View.VISIBLE else View.GONE
                    setText(text)
                }
        }

        logScreen()
    }

    /**
     * Bridges the search field to the adapter: only afterTextChanged acts, once each edit is
     * applied.
     */
    private class CountryFilterWatcher(
        private val adapter: CountryListAdapter,
        editorLayout: SNSTextInputLayout
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            adapter.filter(s?.toString().orEmpty())
        }
    }

    /**
     * Single mode has no confirm step; selecting a country ends the dialog.
     */
    private inner class SingleSelectController(
        private val listener: CountryPickerLauncher.SingleSelectionListener?
    ) : PickerDelegate {

        override val config: PickerDelegate.Config = PickerDelegate.Config(showCheckboxes = false)

        /**
         * Starts as null; filterNotNull keeps selectedItems at the empty set until updateItems
         * supplies an adapter.
         */
        private val selectedAdapter = MutableStateFlow<CountryListAdapter?>(null)
        /**
         * flatMapLatest follows the selection flow of the newest adapter, and Eagerly starts
         * collecting in lifecycleScope as soon as the controller is built in onCreate.
         */
        private val selectedItems = selectedAdapter.filterNotNull().flatMapLatest { adapter ->
            adapter.selectedItemsFlow()
        }.stateIn(lifecycleScope, SharingStarted.Eagerly, setOf())

        override fun confirm() {
            // Does nothing, since labelFlow keeps the confirm button hidden in this mode.
            return
        }

        override fun labelFlow(): Flow<String?> = flowOf(null)

        override fun updateItems(adapter: CountryListAdapter) {
            lifecycleScope.launch {
                // Setting the adapter starts the selection stream; the isNotEmpty filter then
                // skips the initial empty set, and take(1) guarantees that onItemSelected is
                // called at most once.
                selectedAdapter.value = adapter
                // The first selected country is reported once and the dialog closes
                selectedItems.filter { it.isNotEmpty() }
                    .map { it.firstOrNull() }
                    .filterNotNull()
                    .take(1)
                    .collectIn(lifecycleScope) {
                        listener?.onItemSelected(it)
                        dismiss()
                    }
            }
        }
    }

    /**
     * Multi mode collects a set of countries and reports it only when the confirm button is
     * pressed.
     */
    private inner class MultiSelectController(
        private val listener: CountryPickerLauncher.MultiSelectionListener?
    ) : PickerDelegate {

        override val config: PickerDelegate.Config = PickerDelegate.Config(showCheckboxes = true)

        private val selectedAdapter = MutableStateFlow<CountryListAdapter?>(null)
        private val selectedItems = selectedAdapter.filterNotNull().flatMapLatest { adapter ->
            adapter.selectedItemsFlow()
        }.stateIn(lifecycleScope, SharingStarted.Eagerly, setOf())

        /**
         * Maps the selection size to the button text. For example, a count of 3 takes
         * "sns_countries_action_selectMultiple" and replaces "{count}" with "3", while 0 uses
         * "sns_countries_action_selectNothing". If loadStrings or the key yields null, the label
         * is null and the button is hidden.
         */
        override fun labelFlow(): Flow<String?> {
            val count = selectedItems.map { items -> items.size }
            return count.map { count ->
                val strings = loadStrings()
                val label = when {
                    count <= 0 -> strings?.getString("sns_countries_action_selectNothing")
                    else -> strings?.getString("sns_countries_action_selectMultiple")?.replace(
                        "{count}",
                        count.toString()
                    )
                }
                label
            }
        }

        override fun confirm() {
            // Sends a list copy of the current StateFlow value; the dismiss that follows also
            // triggers the listener's onDismiss through onDismiss.
            listener?.onItemsSelected(selectedItems.value.toList())
            dismiss()
        }

        override fun updateItems(adapter: CountryListAdapter) {
            // Only supplies the adapter; the selection is read from selectedItems when confirm
            // runs.
            lifecycleScope.launch {
                selectedAdapter.value = adapter
            }
        }
    }

    companion object Factory {

        private const val EXTRA_SELECTION_MODE = "extra_selection_mode"

        private const val EXTRA_ITEMS = "extra_items"
        private const val EXTRA_PRESELECTED_ITEMS = "extra_preselected_items"
        private const val EXTRA_SORT = "extra_sort"

        /**
         * The listener is attached to the instance and not stored in the bundle, so it is lost if
         * the fragment is recreated.
         */
        fun newMultiSelect(
            items: List<Country>,
            preselected: Set<Country>,
            listener: CountryPickerLauncher.MultiSelectionListener
        ) = CountryPickerDialog().also { countryPickerDialog ->
            countryPickerDialog.multiSelectionListener = listener
            countryPickerDialog.arguments = bundle(
                items = items,
                selectionMode = SelectionMode.MULTI,
                preselectedItems = preselected
            )
        }

        /**
         * preselected defaults to an empty set, so the adapter starts with nothing chosen.
         */
        fun newSingleSelect(
            items: List<Country>,
            preselected: Set<Country> = setOf(),
            listener: CountryPickerLauncher.SingleSelectionListener
        ) = CountryPickerDialog().also { countryPickerDialog ->
            countryPickerDialog.singleSelectionListener = listener
            countryPickerDialog.arguments = bundle(
                items = items,
                selectionMode = SelectionMode.SINGLE,
                preselectedItems = preselected
            )
        }

        private fun bundle(
            items: List<Country>,
            selectionMode: SelectionMode,
            preselectedItems: Set<Country>,
            sort: Boolean = true
        ): Bundle {
            return Bundle().apply {
                this.putParcelable(EXTRA_SELECTION_MODE, selectionMode)
                // Stored as Parcelable arrays; the items and preselectedItems getters read them
                // back with filterIsInstance.
                this.putParcelableArray(EXTRA_ITEMS, items.toTypedArray())
                this.putParcelableArray(EXTRA_PRESELECTED_ITEMS, preselectedItems.toTypedArray())
                this.putBoolean(EXTRA_SORT, sort)
            }
        }
    }

}
