/*
 * Tells a RecyclerView's DiffUtil whether two rows are the same row and whether that row's
 * contents changed, for several lists that share this one callback. The constructor number picks
 * which item class and which key are used. areItemsTheSame matches rows by a per-type key.
 * DiffUtil calls areContentsTheSame only for pairs that already matched. The casts are unchecked,
 * so passing items of the wrong class for the chosen number throws ClassCastException.
 */
package com.valnetia.mobilewidget.ui.menu.language

import com.valnetia.mobilewidget.ui.quote.picker.CryptoCurrencyItem
import com.valnetia.mobilewidget.ui.quote.picker.CurrencyListItem
import com.valnetia.mobilewidget.ui.quote.picker.FiatCurrencyEntry
import com.valnetia.mobilewidget.ui.quote.picker.HeaderItem
import com.valnetia.mobilewidget.ui.quote.picker.HeaderEntry
import com.valnetia.mobilewidget.ui.quote.picker.PickerItem
import androidx.recyclerview.widget.DiffUtil
import com.valnetia.mobilewidget.model.local.CodeLabelItem
import com.valnetia.mobilewidget.model.local.DateValue
import com.valnetia.mobilewidget.model.local.TodayHeaderItem
import com.valnetia.mobilewidget.model.local.Transaction
import com.valnetia.mobilewidget.model.local.TransactionHistoryItem
import com.valnetia.mobilewidget.model.local.YesterdayHeaderItem
import com.valnetia.mobilewidget.model.local.LanguageListItem
import com.valnetia.mobilewidget.ui.payments.apmpayout.PaymentDetailsItem
import com.valnetia.mobilewidget.model.local.PaymentMethodItem
import com.valnetia.mobilewidget.ui.payments.card_method.CardMethodOption
import com.valnetia.mobilewidget.ui.trustly.TrustlyItem

/**
 * Diff callback shared by several lists; [type] selects which kind of item is compared.
 */
class ItemDiffCallback(val type: Int) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            // Languages match by enum ordinal, so the same language counts as the same row even if
            // other fields differ.
            0 -> (oldItem as LanguageListItem).language.ordinal == (newItem as LanguageListItem).language.ordinal
            2 -> (oldItem as CodeLabelItem).code == (newItem as CodeLabelItem).code
            // Header and date rows match by class alone, so any two DateValue rows count as
            // the same row. Their contents are then compared by equals.
            1 -> when (val old = oldItem as TransactionHistoryItem) {
                is TodayHeaderItem -> newItem is TodayHeaderItem
                is YesterdayHeaderItem -> newItem is YesterdayHeaderItem
                is DateValue -> newItem is DateValue
                is Transaction -> {
                    // Transactions match by invoiceId, so an edited transaction is updated in
                    // place rather than removed and re-added.
                    if (newItem is Transaction) {
                        old.invoiceId == newItem.invoiceId
                    } else {
                        false
                    }
                }
            }
            // Rows match on the paymentMethod field, while areContentsTheSame compares the whole
            // method object.
            3 -> (oldItem as PaymentMethodItem).method.paymentMethod ==
                    (newItem as PaymentMethodItem).method.paymentMethod
            // Equality serves as both identity and content, so any change to an item shows as a
            // removal plus an insertion.
            4 -> oldItem == newItem
            5 -> (oldItem as CardMethodOption).type == (newItem as CardMethodOption).type
            6 -> (oldItem as PaymentDetailsItem).details.id == (newItem as PaymentDetailsItem).details.id
            // Headers match by localeKeysId and fiat rows by currency. Any other PickerItem
            // subtype never matches, so it is redrawn as new on every update.
            7 -> when (val old = oldItem as PickerItem) {
                is HeaderEntry -> newItem is HeaderEntry &&
                        old.localeKeysId == newItem.localeKeysId
                is FiatCurrencyEntry -> newItem is FiatCurrencyEntry &&
                        old.fiat.currency == newItem.fiat.currency
                else -> false
            }
            8 -> when (val old = oldItem as CurrencyListItem) {
                is HeaderItem -> newItem is HeaderItem &&
                        old.localeKeysId == newItem.localeKeysId
                is CryptoCurrencyItem -> newItem is CryptoCurrencyItem &&
                        old.crypto.currencyCode == newItem.crypto.currencyCode
                else -> false
            }
            // Any type number without a branch here always answers false, so every row of such a
            // list is treated as new.
            9 -> (oldItem as TrustlyItem).type == (newItem as TrustlyItem).type
            else -> when (oldItem) {
                else -> false
            }
        }
    }

    /**
     * Code 2 compares only the label, so a change in any other field of a CodeLabelItem whose code
     * and label are unchanged does not rebind the row.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            2 -> (oldItem as CodeLabelItem).label == (newItem as CodeLabelItem).label
            3 -> (oldItem as PaymentMethodItem).method == (newItem as PaymentMethodItem).method
            else -> oldItem == newItem
        }
    }

}
