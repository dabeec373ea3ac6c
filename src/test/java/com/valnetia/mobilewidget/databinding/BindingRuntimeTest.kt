package com.valnetia.mobilewidget.databinding

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.valnetia.mobilewidget.DataBindingLayouts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.xmlpull.v1.XmlPullParser
import xyz.lorvaria.pay.R

@RunWith(RobolectricTestRunner::class)
class BindingRuntimeTest {

    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun variablesSetOnABindingShowInItsTaggedViews() {
        val binding = TwoLineTextBinding(inflater.inflate(R.layout.item_valnetia_transaction_details_pair, null), null)

        binding.setTitle("Network fee")
        binding.setSubtitle("0.50 EUR")
        binding.executePendingBindings()
        assertEquals("Network fee", binding.titleView.text.toString())
        assertEquals("0.50 EUR", binding.subtitleView.text.toString())

        // a later change rebinds by itself on the main thread
        binding.setSubtitle("0.70 EUR")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("0.70 EUR", binding.subtitleView.text.toString())
    }

    @Test
    fun everyLayoutTheTableNamesCarriesItsRootTag() {
        val resources = RuntimeEnvironment.getApplication().resources
        assertEquals(72, DataBindingLayouts.layoutFileNames.size)
        for ((tag, layoutId) in DataBindingLayouts.layoutFileNames) {
            val parser = resources.getLayout(layoutId as Int)
            while (parser.next() != XmlPullParser.START_TAG) {
                // skip to the root element
            }
            assertEquals(tag, parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tag"))
        }
    }
}
