package com.valnetia.mobilewidget

import android.content.Context
import com.valnetia.mobilewidget.model.local.BillingAddressCountry
import com.valnetia.mobilewidget.model.local.BillingAddressState
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * In-memory store of billing address reference data (countries and states)
 * parsed from countries.json and states.json.
 *
 * The countries list and the states map are each guarded by their own [Mutex].
 */
class CountryStateRepository {
    private val countriesMutex = Mutex()
    private val statesMutex = Mutex()

    private var countries: List<BillingAddressCountry> = emptyList()
    private var statesByCountry: Map<String, List<BillingAddressState>> = emptyMap()

    /**
     * Load countries.json and states.json into the in-memory cache,
     * grouping the states by their country code.
     */
    suspend fun loadData(context: Context) {
        // Both files are read and parsed before any lock is taken, so a read or parse failure
        // throws and leaves the previous cache unchanged.
        val countriesText = context.assets.open("countries.json").bufferedReader().use { it.readText() }
        val countriesList: List<BillingAddressCountry> =
            Json.decodeFromString(ListSerializer(BillingAddressCountry.serializer()), countriesText)

        val statesText = context.assets.open("states.json").bufferedReader().use { it.readText() }
        val statesList: List<BillingAddressState> =
            Json.decodeFromString(ListSerializer(BillingAddressState.serializer()), statesText)

        // For example, two states coded "US" and one coded "CA" give {"US": two states, "CA":
        // one}. A country with no states gets no key.
        val statesByCountry: Map<String, List<BillingAddressState>> = statesList
            .groupBy { it.countryCode }

        // The two fields use separate locks, so a reader may briefly see the new countries
        // alongside the old states.
        countriesMutex.withLock {
            countries = countriesList
        }

        statesMutex.withLock {
            this.statesByCountry = statesByCountry
        }
    }

    /**
     * Check whether at least one state is known for the given country code.
     */
    suspend fun hasStates(countryCode: String): Boolean {
        return statesMutex.withLock {
            // groupBy never makes an empty list, so a present key means at least one state.
            statesByCountry.containsKey(countryCode)
        }
    }

    /**
     * Return the currently cached list of countries.
     * Returns an empty list if [loadData] has not been called yet.
     */
    suspend fun getCountries(): List<BillingAddressCountry> {
        return countriesMutex.withLock {
            countries
        }
    }

    /**
     * Return all cached states for the given country code.
     * Returns an empty list if [loadData] has not been called yet, if the code is null or if the country
     * has no associated states.
     */
    suspend fun getStates(countryCode: String?): List<BillingAddressState> {
        return statesMutex.withLock {
            countryCode?.let { statesByCountry[it] }.orEmpty()
        }
    }
}
