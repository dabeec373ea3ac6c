package com.valnetia.mobilewidget.ui.payments.addcard

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.valnetia.mobilewidget.ValnetiaWidgetManager
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.widget.ValnetiaWidgetImpl
import com.valnetia.mobilewidget.model.local.CodeLabelItem
import com.valnetia.mobilewidget.ui.payments.addcard.billing_address.BillingAddressField
import com.valnetia.mobilewidget.ui.payments.addcard.billing_address.BillingAddressViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The billing address picker's list: a country's states, narrowed by the search text. */
@RunWith(RobolectricTestRunner::class)
class BillingAddressViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val widget = ValnetiaWidgetImpl(app, ValnetiaEnvironment.SANDBOX)
    private val places = widget.billingAddressManager().also { runBlocking { it.loadData(app) } }

    @After
    fun stopWidget() {
        widget.cancelCoroutines()
        ValnetiaWidgetManager.widget = null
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
