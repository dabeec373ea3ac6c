/*
 * Checks the data binding runtime on inflated layouts. Variables set on a binding must reach its
 * views, either at once through executePendingBindings or later on the main looper. LiveData in a
 * view model must rebind while the lifecycle owner is active, and included layouts must get their
 * own bindings. Every layout in DataBindingLayouts must carry the tag it is listed under and,
 * unless left out, inflate to a binding. Views are inflated through a context wrapped in the
 * widget's base light theme, so their theme attributes resolve.
 */
package com.valnetia.mobilewidget.databinding

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.valnetia.mobilewidget.DataBindingLayouts
import com.valnetia.mobilewidget.model.local.ValnetiaLanguage
import com.valnetia.mobilewidget.ui.menu.MenuScreenWidget
import com.valnetia.mobilewidget.ui.menu.language.LanguageViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.xmlpull.v1.XmlPullParser
import xyz.lorvaria.pay.R

@RunWith(RobolectricTestRunner::class)
class BindingRuntimeTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Valnetia_Base_Light)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun variablesSetOnAnInflatedBindingShowInItsViews() {
        val binding = DataBindingUtil.inflate<TwoLineTextBinding>(
            inflater, R.layout.item_valnetia_transaction_details_pair, FrameLayout(context), false,
        )

        binding.setTitle("Network fee")
        binding.setSubtitle("0.50 EUR")
        // Applies both variables now instead of waiting for the next frame.
        binding.executePendingBindings()
        assertEquals("Network fee", binding.titleView.text.toString())
        assertEquals("0.50 EUR", binding.subtitleView.text.toString())

        // a later change rebinds by itself on the main thread
        binding.setSubtitle("0.70 EUR")
        // Without executePendingBindings, the new value reaches the view only once the main looper
        // runs the scheduled rebind.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("0.70 EUR", binding.subtitleView.text.toString())
    }

    @Test
    fun aLiveDataChangeRebindsUnderTheLifecycleOwner() {
        val widget = MenuScreenWidget().install()
        try {
            val owner = object : LifecycleOwner {
                val registry = LifecycleRegistry(this)
                override val lifecycle: Lifecycle get() = registry
            }
            // LiveData delivers only to owners at STARTED or later, so the owner is resumed before
            // it is handed to the binding.
            owner.registry.currentState = Lifecycle.State.RESUMED
            val binding = DataBindingUtil.inflate<LanguagesBindingImpl>(
                inflater, R.layout.activity_valnetia_language_selector, null, false,
            )
            val viewModel = LanguageViewModel()
            binding.lifecycleOwner = owner
            binding.setViewModel(viewModel)
            binding.executePendingBindings()
            // Hidden before any language is picked.
            assertEquals(View.GONE, binding.progress_bar.visibility)

            // no request is open, so the picked language stays loading
            viewModel.onLanguagePicked(ValnetiaLanguage.GERMAN)
            widget.awaitMain { binding.progress_bar.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, binding.divider.visibility)
        } finally {
            widget.uninstall()
        }
    }

    @Test
    fun includedLayoutsGetTheirOwnBindingsInsideTheScreens() {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.activity_valnetia_theme_selector, null, false)

        val themes = binding as ThemeMenuBinding
        val items = listOf(themes.firstButton, themes.secondButton, themes.thirdButton)
        // Three distinct objects, because each include has its own binding. Each binding's root is
        // a direct child of the screen's root.
        assertEquals(3, items.distinct().size)
        items.forEach { assertSame(themes.root, it.root.parent) }
        themes.executePendingBindings()
    }

    @Test
    fun everyLayoutTheTableNamesCarriesItsRootTagAndTheBuiltOnesBind() {
        val resources = RuntimeEnvironment.getApplication().resources
        assertEquals(72, DataBindingLayouts.layoutFileNames.size)
        val bound = mutableListOf<String>()
        // Each entry maps a tag of the form "layout/name_0" to a layout id. The loop reads the
        // layout's root element and expects its android:tag to equal that key.
        for ((tag, layoutId) in DataBindingLayouts.layoutFileNames) {
            val parser = resources.getLayout(layoutId as Int)
            while (parser.next() != XmlPullParser.START_TAG) {
                // skip to the root element
            }
            assertEquals(tag, parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tag"))
            // For example, "layout/activity_valnetia_theme_selector_0" becomes
            // "activity_valnetia_theme_selector", the form LEFT_OUT uses.
            val name = (tag as String).removePrefix("layout/").removeSuffix("_0")
            if (name in LEFT_OUT) continue
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, null, false)
            assertNotNull(name, binding)
            binding.executePendingBindings()
            bound += name
        }
        // LEFT_OUT is empty, so all 72 layouts must inflate and bind.
        assertEquals(72 - LEFT_OUT.size, bound.size)
    }

    private companion object {
        // layouts whose binding classes wait for their screens' view models (their mapper cases are in src/unbuilt)
        val LEFT_OUT = setOf<String>()
    }
}
