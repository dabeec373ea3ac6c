/*
 * Implements three-argument suspend lambdas that each combine two values into one result, with
 * caseId choosing which of seventeen branches runs. A caller calls invoke with two values and a
 * continuation. invoke builds a fresh Z with the same caseId, puts the values in firstArg and
 * secondArg, and runs invokeSuspend at once; no branch suspends. Branch 0 logs an error and passes
 * it to a0 only when a0.c is set. Branch 1 merges entries from mapping.a into a copy of a
 * preferences map, and the other branches pair values or mark which list item is selected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.camera.camera2.adapter

import android.util.Log
import com.valnetia.mobilewidget.model.local.Fiat
import com.valnetia.mobilewidget.model.local.ValnetiaLanguage
import com.valnetia.mobilewidget.model.local.AddressValidation
import com.valnetia.mobilewidget.model.local.CurrencyPairsForPaymentMethod
import com.valnetia.mobilewidget.model.local.CurrencyPairsMapped
import com.valnetia.mobilewidget.model.local.LanguageListItem
import com.valnetia.mobilewidget.model.local.LocalNamedItem
import com.valnetia.mobilewidget.model.response.PaymentMethod
import com.valnetia.mobilewidget.model.response.PaymentMethodAmount
import com.valnetia.mobilewidget.model.response.Quote
import com.valnetia.mobilewidget.model.response.Request2
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.model.response.TrustlyBankSession
import com.valnetia.mobilewidget.ui.payments.card_method.CardItem
import com.valnetia.mobilewidget.ui.payments.card_method.CardMethodOption
import com.valnetia.mobilewidget.ui.payments.card_method.GooglePayMethod
import com.valnetia.mobilewidget.ui.payments.card_method.PaymentState
import com.valnetia.mobilewidget.ui.payments.card_method.SelectableState
import com.valnetia.mobilewidget.ui.quote.picker.CryptoCurrencyItem
import com.valnetia.mobilewidget.ui.quote.picker.FiatCurrencyEntry
import com.valnetia.mobilewidget.ui.trustly.AddAccountItem
import com.valnetia.mobilewidget.ui.trustly.BankSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * caseId is fixed per instance and picks the branch in invokeSuspend; invoke passes the same
 * caseId on to every new instance it creates.
 */
class Z(
    arity: Int,
    completion: Continuation<Any?>?,
    val caseId: Int
) : SuspendLambda(arity, completion), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Holds the first value of a call, which branch 0 reads as the error. Each invocation sets it
     * on a new instance, so values do not carry over between calls.
     */
    var firstArg: Any? = null
    /**
     * Holds the second value. For branch 0 it is set once, by the constructor below, and invoke
     * reuses it for every new instance.
     */
    var secondArg: Any? = null

    /**
     * Builds a branch-0 handler with arity 3, matching the two values plus the continuation.
     */
    constructor(monitor: a0, completion: Continuation<Any?>?) : this(3, completion, 0) {
        secondArg = monitor
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            0 -> {
                val cause = firstArg as Throwable?
                val cameraManager = secondArg as a0

                Log.e("PipePresenceSrc", "Error in camera ID flow collection.", cause)

                // The error goes on to updateError only while this flag reads true; otherwise it
                // is only logged, and the branch still returns Unit either way.
                if (cameraManager.c.get()) { // isMonitoring flag
                    cameraManager.updateError(cause)
                } else {
                    Log.d("PipePresenceSrc", "Ignoring error because monitoring is stopped.")
                }
                return Unit
            }
            1 -> {
                val mapping = firstArg as androidx.datastore.migrations.e
                val preferences = secondArg as androidx.datastore.preferences.core.b
                // The list is sized to the key count. It collects each key's a string, so the
                // string entries from mapping.a can be checked against keys already present.
                val keys = ArrayList<String>(preferences.a().keys.size)

                for (key in preferences.a().keys) {
                    keys.add(key.a)
                }
                val rawPreferences = mapping.a.all
                 // For example, if mapping.b is {"a","c"} and the source holds a, c and d, only a
                 // and c stay. Every entry stays when mapping.b is null.
                 val unsharedPreferences = rawPreferences.filter { (key, _) ->
                    mapping.b?.let { allowedKeys ->
                        allowedKeys.contains(key)
                    } != false // Keeps the entry when mapping.b is null or contains the key
                }


                // Set values are copied into new sets, and all other values pass through
                // unchanged.
                val transformedPreferences = unsharedPreferences.mapValues { (_, value) ->
                    when (value) {
                        is Set<*> -> value.toSet()
                        else -> value
                    }
                }

                // Drops keys that are already in preferences, so existing values win. In the
                // example above, if "a" is present, only "c" is migrated.
                val migratedPreferences = transformedPreferences.filter { (key, _) ->
                    !keys.contains(key)
                }
                val mutablePreferencesMap = preferences.a()

                // Works on a copy of the current map, so preferences.a() itself is not written to.
                val preferencesAsMutablePreferences : androidx.datastore.preferences.core.b =
                    androidx.datastore.preferences.core.b(LinkedHashMap(mutablePreferencesMap), false)

                for ((key, rawValue) in migratedPreferences) {
                    // The runtime type of each value picks the key builder. A Float and an Int
                    // both use core.e.
                    val keyToPut = when (rawValue) {
                        is Boolean -> com.google.android.gms.dynamite.f.e(key)
                        is Float -> androidx.datastore.preferences.core.e(key)
                        is Int -> androidx.datastore.preferences.core.e(key)
                        is Long -> com.google.android.gms.dynamite.f.I(key)
                        is String -> com.google.android.gms.dynamite.f.P(key)
                        is Set<*> -> com.google.android.gms.dynamite.f.Q(key)
                        else -> { // Handles null or other unhandled types
                            continue // Skip this entry
                        }
                    }
                    // Stores the value under the typed key in the copied map.
                    preferencesAsMutablePreferences.f(keyToPut, rawValue)
                }
                // Returns another copy of the merged entries, built with true as the second
                // argument, where the working copy used false.
                return androidx.datastore.preferences.core.b(LinkedHashMap(preferencesAsMutablePreferences.a()), true)
            }
            2 -> {
                val result = firstArg as Quote
                val transaction = secondArg as Transaction
                return Pair(result, transaction)
            }
            3 -> {
                val keyMap = firstArg as Map<*, *>
                val selectedItem = secondArg as LocalNamedItem

                // Looks up the pairs for the item's currency and gives an empty list when the map
                // has no entry for it.
                val capableAssets = keyMap[selectedItem.currency] as CurrencyPairsMapped?
                return if (capableAssets != null) capableAssets.pairs else emptyList<Any?>()
            }
            4 -> {
                val paymentMethodsList = firstArg as List<CurrencyPairsForPaymentMethod>
                val paymentMethod = secondArg as String


                // An exact match on the payment method name is returned first.
                val matchingMethod = paymentMethodsList.find { method ->
                    method.paymentMethod == paymentMethod
                }

                if (matchingMethod != null) {
                    return matchingMethod
                }

                // This search stops at the first element, so the fallback is always the list's
                // first entry. An empty list makes first() throw NoSuchElementException.
                val fallbackMethod = paymentMethodsList.find { method ->
                    method.paymentMethod == paymentMethodsList.first().paymentMethod
                }


                return requireNotNull(fallbackMethod)
            }
            5 -> {
                // The first value wins when it is non-null. The result is null only when both are
                // null.
                val googlePaymentMethod = firstArg as PaymentMethod?
                val saveCardPaymentMethod = secondArg as PaymentMethod?
                return (googlePaymentMethod ?: saveCardPaymentMethod)?.id
            }
            6 -> {
                val quoteResult = firstArg as Quote
                val request = secondArg as Request2
                return Pair<Quote, Request2>(quoteResult, request)
            }
            7 -> {
                val valnetiaLanguages = firstArg as List<LanguageListItem>

                // Access selectedLanguage from the second argument
                val selectedLanguage = secondArg as ValnetiaLanguage

                // Builds a fresh item per language. Exactly the entries equal to selectedLanguage
                // are marked selected.
                return valnetiaLanguages.map { valnetiaLanguageItem ->
                    LanguageListItem(
                        language = valnetiaLanguageItem.language,
                        isSelected = valnetiaLanguageItem.language == selectedLanguage
                    )
                }
            }
            8 -> {
                val paymentMethods = firstArg as List<CardMethodOption>
                val selectedMethod = secondArg as CardMethodOption?
                val result = paymentMethods.map { method ->
                    when (method) {
                        is GooglePayMethod -> {
                            // Items of this type are compared by id, while CardItem is compared by
                            // cardId. With a null selection the comparison is against null.
                            method.copy(isSelected = selectedMethod?.itemId() == method.id)
                        }
                        is CardItem -> {
                            method.copy(isSelected = selectedMethod?.itemId() == method.cardId)
                        }
                        else -> method
                    }
                }
                return result
            }
            9 -> {
                val active = firstArg as Boolean?
                val paymentState = secondArg as PaymentState
                // Selection stays enabled if it already was, and turns on when the first value is
                // true. A null first value counts as false.
                val isSelectionEnabled: Boolean = active == true || paymentState.selectionEnabled
                val selectedMethod = paymentState.selectedMethodId

                return PaymentState(
                    selectionEnabled = isSelectionEnabled,
                    selectedMethodId = selectedMethod,
                )
            }
            10 -> {
                // The value is given only when details are enabled and a non-null state reports
                // selected; otherwise the result is null.
                val initialQuote = firstArg as Transaction
                val payWithCard = secondArg as SelectableState?

                return if (initialQuote.details.enabled && payWithCard != null && payWithCard.isSelected()) {
                    initialQuote.details.value
                } else {
                    null
                }
            }
            11 -> {
                val selectedCurrency = firstArg as LocalNamedItem
                val currencies = secondArg as List<LocalNamedItem>
                // Keeps the selection while it is still offered, else falls back to the first currency
                return if (currencies.any { it.currencyCode == selectedCurrency.currencyCode }) {
                    selectedCurrency
                } else {
                    currencies.first()
                }
            }
            12 -> {
                val limit = firstArg as PaymentMethodAmount?
                val selectedItem = secondArg as LocalNamedItem

                // For example, an amount of 50 with currency EUR gives "50 EUR". A null limit
                // gives "0.00" followed by the selected item's currency.
                val limitString = if (limit != null) "${limit.amount} ${limit.currency}" else
                    "0.00 ${selectedItem.getCurrency()}"

                return limitString
            }
            13 -> {
                val quote = firstArg as Quote
                // The method id is null when no payment method is given.
                val paymentMethod = secondArg as PaymentMethod?
                return Pair(quote, paymentMethod?.id)
            }
            14 -> {
                val fiats = firstArg as Set<Fiat>
                val selectedFiat = secondArg as Fiat
                // Selection compares currencies, so two Fiat values with the same currency count
                // as the same choice.
                val currencyEntries: List<FiatCurrencyEntry> = fiats.map { fiat ->
                    FiatCurrencyEntry(
                        fiat = fiat,
                        isSelected = fiat.getCurrency() == selectedFiat.getCurrency()
                    )
                }
                return currencyEntries
            }
            15 -> {
                val cryptos = firstArg as Set<AddressValidation>
                val selected =  secondArg as AddressValidation

                // Items are marked selected by matching code.
                return cryptos.map { crypto ->
                    CryptoCurrencyItem(
                        crypto = crypto,
                        selected = crypto.code == selected.code
                    )
                }
            }
            else -> {
                val selectedBankSession = firstArg as TrustlyBankSession?
                val bankSessions = secondArg as List<TrustlyBankSession>

                // Each session is marked selected when its id equals the selected session's id.
                // The add-account entry is always appended last, so the list has one more item
                // than bankSessions.
                val items = bankSessions.map { bankSession ->
                    BankSession(
                        id = bankSession.id,
                        selected = bankSession.id == selectedBankSession?.id,
                        bankSession = bankSession,
                    )
                } + AddAccountItem.ADD
                return items
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The third value is the continuation that the new instance reports to.
        val continuation = p3 as Continuation<Any?>
        // The error handler gets the flow collector first and the error second
        if (caseId == 0) {
            // The new instance takes a0 from this one. p1 is ignored and p2 becomes the error.
            val instance = Z(secondArg as a0, continuation)
            instance.firstArg = p2
            return instance.invokeSuspend(Result.success(Unit))
        }
        // Other branches take both values in call order, p1 into firstArg and p2 into secondArg.
        val instance = Z(3, continuation, caseId)
        instance.firstArg = p1
        instance.secondArg = p2
        // Runs the branch directly with a dummy success result. The result parameter is never
        // read, so the value returned here is the final result.
        return instance.invokeSuspend(Result.success(Unit))
    }
}
