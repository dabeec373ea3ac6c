/*
 * Loads the shipped country and state data into a fresh repository once and checks sample entries
 * from it.
 */
package com.valnetia.mobilewidget

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The billing-address pickers' countries and states, from the files shipped with the widget. */
@RunWith(RobolectricTestRunner::class)
class CountryStateRepositoryTest {
    @Test
    fun countriesAndTheirStatesLoadFromTheShippedFiles() = runBlocking {
        val repository = CountryStateRepository()
        // The application context is passed so the repository can read its files; the queries
        // below depend on this call having finished.
        repository.loadData(RuntimeEnvironment.getApplication())

        assertTrue(repository.getCountries().any { it.code == "DE" && it.label == "Germany" })
        assertTrue(repository.hasStates("US"))
        assertFalse(repository.hasStates("DE"))
        // first throws if CA has no state with code ON, which fails the test.
        assertEquals("Ontario", repository.getStates("CA").first { it.code == "ON" }.label)
    }
}
