package com.valnetia.mobilewidget.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valnetia.mobilewidget.ValnetiaWidgetManager
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.widget.ValnetiaWidgetImpl
import com.valnetia.mobilewidget.widget.WidgetDependencies
import com.valnetia.mobilewidget.api.ValnetiaThemes
import org.robolectric.RuntimeEnvironment
import xyz.lorvaria.pay.R

/** The widget the screens read through `requireWidget()` in tests, with [texts] as its loaded translations. */
internal class ScreenTestWidget(
    texts: Map<String, String> = emptyMap(),
    val widget: ValnetiaWidgetImpl = ValnetiaWidgetImpl(RuntimeEnvironment.getApplication(), ValnetiaEnvironment.SANDBOX, ValnetiaThemes.LIGHT)
        .also { it.localization().store.stateFlow.value = texts },
) : WidgetDependencies by widget {
    val container get() = widget.repoProvider
    val shouldClose get() = widget.widgetShouldClose

    fun install() = apply { ValnetiaWidgetManager.widget = widget }
}

/** A plain host for one screen fragment, in the widget's light theme. */
class FragmentHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_Valnetia_Light)
        super.onCreate(savedInstanceState)
    }
}

/** Every text shown under this view, in layout order. */
fun android.view.View.allTexts(): List<String> = when (this) {
    is android.widget.TextView -> listOf(text.toString())
    is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
    else -> emptyList()
}
