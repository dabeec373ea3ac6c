/*
 * Shows a three-row theme menu. onViewBound fills the title and row labels from sessionLazy
 * translations, and bindContent wires the close button and gives each row a ThemeClickListener
 * with its own mode number. onStart launches one lifecycle-bound collector of
 * themeViewModel.themeFlow that sets each row's setVisible flag from the current theme.
 */
package com.valnetia.mobilewidget.ui.menu.theme

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valnetia.mobilewidget.core.base.BaseActivity
import com.valnetia.mobilewidget.core.base.ScreenType
import com.valnetia.mobilewidget.databinding.ButtonRowBinding
import com.valnetia.mobilewidget.model.local.ValnetiaTheme
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ThemeSelectorActivity :
    BaseActivity<ButtonRowBinding>(ScreenType.MENU, true) {
    /**
     * This is set on the first onStart and never cleared, so the null check there launches only
     * one collector per activity instance.
     */
    private var themeJob: Job? = null

    override fun onStart() {
        super.onStart()
        // Called after super.onStart so it runs each time the activity becomes visible, not only
        // when it is created.
        // Marks the button of the theme in use.
        if (themeJob == null) themeJob = lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarted on each
            // return, so the rows pick up the latest theme again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted theme marks one row for the four values checked. For example, DARK
                // gives first true, second false and third false; any other value leaves all three
                // false.
                themeViewModel.value.themeFlow.collect { theme ->
                    requireContentView().thirdButton.setVisible(theme == ValnetiaTheme.SYSTEM_LIGHT || theme == ValnetiaTheme.SYSTEM_DARK)
                    requireContentView().secondButton.setVisible(theme == ValnetiaTheme.LIGHT)
                    requireContentView().firstButton.setVisible(theme == ValnetiaTheme.DARK)
                }
            }
        }
    }

    override fun createContentView(): ButtonRowBinding = ButtonRowBinding.inflate(layoutInflater)

    override fun bindContent(
        binding: ButtonRowBinding,
        savedInstanceState: Bundle?,
    ) {
        binding.apply {
            lifecycleOwner = this@ThemeSelectorActivity
            closeButton.setOnClickListener { finish() }
            // Mode 1 goes to the system row, 2 to the light row and 3 to the dark row, matching
            // the labels set in onViewBound.
            thirdButton.rootLayout.setOnClickListener(ThemeClickListener(this@ThemeSelectorActivity, 1))
            secondButton.rootLayout.setOnClickListener(ThemeClickListener(this@ThemeSelectorActivity, 2))
            firstButton.rootLayout.setOnClickListener(ThemeClickListener(this@ThemeSelectorActivity, 3))
        }
    }

    override fun onViewBound(binding: ButtonRowBinding) {
        binding.apply {
            titleView.text = sessionLazy.value.translate("mobsdk.theme_title")
            thirdButton.setText(sessionLazy.value.translate("mobsdk.theme_system"))
            secondButton.setText(sessionLazy.value.translate("mobsdk.theme_light_theme"))
            firstButton.setText(sessionLazy.value.translate("mobsdk.theme_dark_theme"))
        }
    }
}
