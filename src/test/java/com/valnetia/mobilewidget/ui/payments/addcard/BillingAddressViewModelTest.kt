package com.valnetia.mobilewidget.ui.payments.addcard

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.CountryStateRepository
import com.valnetia.mobilewidget.KeysConfig
import com.valnetia.mobilewidget.LanguageManager
import com.valnetia.mobilewidget.ValnetiaConfiguration
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.model.local.CodeLabelItem
import com.valnetia.mobilewidget.ui.payments.addcard.billing_address.BillingAddressField
import com.valnetia.mobilewidget.ui.payments.addcard.billing_address.BillingAddressViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** The billing address picker's list: a country's states, narrowed by the search text. */
@RunWith(RobolectricTestRunner::class)
class BillingAddressViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val places = CountryStateRepository().also { runBlocking { it.loadData(app) } }

    init {
        N.widget = object : N.Widget {
            override val environment = ValnetiaEnvironment.SANDBOX
            override val okHttpClient = OkHttpClient()
            override fun configuration() = ValnetiaConfiguration(ValnetiaEnvironment.SANDBOX, false)
            override fun languageManager() = LanguageManager(app, Locale.ENGLISH)
            override fun obneRenDeviceId() = "device-1"
            override fun keysConfig(): KeysConfig? = null
            override fun billingAddressManager() = places
        }
    }

    @After
    fun stopWidget() {
        N.widget = null
    }

    @Test
    fun searchNarrowsTheStatesOfTheChosenCountry() {
        val viewModel = BillingAddressViewModel()
        var shown: List<*> = emptyList<Any>()
        viewModel.viewModelScope.launch { viewModel.resultFlow.collect { shown = it as List<*> } }
        viewModel.stateLiveData.observeForever { }

        viewModel.queryLiveData.value = BillingAddressField.STATE to "CA"
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown.map { (it as CodeLabelItem).code }.contains("ON"))

        viewModel.addressInput.value = "queb"
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Quebec"), shown.map { (it as CodeLabelItem).label })

        viewModel.addressInput.value = "texas"
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, viewModel.stateLiveData.value)
    }
}
