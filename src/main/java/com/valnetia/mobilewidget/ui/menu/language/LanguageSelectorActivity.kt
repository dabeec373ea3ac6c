/*
 * Shows a list of languages to pick from and forwards each pick to LanguageViewModel. Binding sets
 * the title, the close button and the RecyclerView. The first onStart launches two coroutines, one
 * over the languageItems LiveData and one over the events channel. Each coroutine collects only
 * while the screen is STARTED and restarts on every later start.
 */
package com.valnetia.mobilewidget.ui.menu.language

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valnetia.mobilewidget.core.base.BaseActivity
import com.valnetia.mobilewidget.core.base.ScreenType
import com.valnetia.mobilewidget.databinding.LanguageMenuBinding
import com.valnetia.mobilewidget.model.local.ValnetiaLanguage
import com.valnetia.mobilewidget.ui.core.SkipLastItemDividerDecoration
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import xyz.lorvaria.pay.R

class LanguageSelectorActivity :
    BaseActivity<LanguageMenuBinding>(ScreenType.MENU, true) {

    override fun createContentView(): LanguageMenuBinding =
        LanguageMenuBinding.inflate(layoutInflater)

    private val viewModel: LanguageViewModel by viewModels()

    /**
     * The adapter calls onLanguagePicked for a tapped row, and that call goes on to the view
     * model.
     */
    val adapter = LanguageAdapter(::onLanguagePicked)

    /**
     * Guards onStart so the collector coroutines are launched once per activity instance.
     */
    private var collectorsLaunched = false

    override fun onViewBound(binding: LanguageMenuBinding) {
        binding.title.text = sessionLazy.value.translate("mobsdk.language_title")
    }

    override fun bindContent(binding: LanguageMenuBinding, state: Bundle?) {
        binding.closeButton.setOnClickListener { finish() }
        // Required for the layout's bindings to observe the view model's LiveData.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.languageList.apply {
            // Turns off item change animations when the list is redrawn.
            itemAnimator = null
            adapter = this@LanguageSelectorActivity.adapter
            addItemDecoration(
                SkipLastItemDividerDecoration(this@LanguageSelectorActivity, R.drawable.divider_valnetia_payment_methods)
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // repeatOnLifecycle already resumes collection on each start, so launching again would add
        // duplicate collectors.
        if (collectorsLaunched) return
        collectorsLaunched = true
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The same collector class handles both streams; its second argument tells them
                // apart.
                viewModel.languageItems.asFlow().collect(LanguageActivityCollector(this@LanguageSelectorActivity, 0))
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // receiveAsFlow hands each event to a single collector, so an event is consumed
                // once.
                viewModel.events.receiveAsFlow().collect(LanguageActivityCollector(this@LanguageSelectorActivity, 1))
            }
        }
    }

    private fun onLanguagePicked(language: ValnetiaLanguage) {
        viewModel.onLanguagePicked(language)
    }
}
