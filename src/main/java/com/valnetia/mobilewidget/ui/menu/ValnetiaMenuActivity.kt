/*
 * Binds the menu's view model and rows; each row's click runs a numbered MenuAction, and
 * onViewBound then sets the row titles from translations. The current step is read lazily through
 * MenuAction 0, only when something first asks for it. Events on the view model's channel finish
 * the screen, and they are received only while the screen is started.
 */
package com.valnetia.mobilewidget.ui.menu

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valnetia.mobilewidget.core.base.BaseActivity
import com.valnetia.mobilewidget.core.base.ScreenType
import com.valnetia.mobilewidget.databinding.MenuBinding
import com.valnetia.mobilewidget.model.local.ParcelableBase
import com.valnetia.mobilewidget.ui.menu.transactions.TransactionHistoryActivity
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import xyz.lorvaria.pay.R

/**
 * The widget's menu, opened over the step in "arg.current_step": terms, language, theme, logout,
 * and the close button that restarts that step, with the history over it when "arg.should_open_tx_history" is set.
 * Each row runs its [MenuAction].
 */
class ValnetiaMenuActivity : BaseActivity<MenuBinding>(ScreenType.MENU, true) {

    @JvmField
    val viewModel: Lazy<ValnetiaMenuViewModel> = viewModels()

    /**
     * Computed on first access. A value that is not a ParcelableBase makes the cast throw.
     */
    @JvmField
    val currentStepLazy: Lazy<ParcelableBase> = lazy { MenuAction(this, 0).invoke() as ParcelableBase }

    override fun createContentView(): MenuBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.activity_valnetia_menu, null, false)

    override fun bindContent(content: MenuBinding, savedInstanceState: Bundle?) {
        content.lifecycleOwner = this
        content.setViewModel(viewModel.value)
        content.closeButton.setOnClickListener { MenuAction(this, 3).invoke() }
        content.termsItem.setOnItemClick { MenuAction(this, 2).invoke() }
        content.languageItem.setOnItemClick { MenuAction(this, 4).invoke() }
        content.themeItem.setOnItemClick { MenuAction(this, 5).invoke() }
        content.logoutItem.setOnItemClick { MenuAction(this, 6).invoke() }
        // Opened to show the transaction history: it opens over the menu.
        if (savedInstanceState == null && MenuAction(this, 1).invoke() == true) {
            startActivity(Intent(this, TransactionHistoryActivity::class.java))
        }
        // A finished logout closes the menu.
        lifecycleScope.launch {
            // Collection stops when the screen drops below STARTED and restarts on the next start,
            // so no finish runs while the screen is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.value.eventChannel.receiveAsFlow().collect { finish() }
            }
        }
    }

    override fun onViewBound(content: MenuBinding) {
        content.termsItem.setTitle(sessionLazy.value.translate("mobsdk.menu_terms"))
        content.languageItem.setTitle(sessionLazy.value.translate("mobsdk.language_title"))
        content.themeItem.setTitle(sessionLazy.value.translate("mobsdk.theme_title"))
        content.logoutItem.setTitle(sessionLazy.value.translate("mobsdk.widget_button_logout"))
    }

    companion object {
        const val stableFlag = 0
    }
}
