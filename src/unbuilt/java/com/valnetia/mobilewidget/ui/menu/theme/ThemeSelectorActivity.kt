package com.valnetia.mobilewidget.ui.menu.theme

import android.os.Bundle
import com.valnetia.mobilewidget.api.interceptor.SuspendBlock
import com.valnetia.mobilewidget.core.base.BaseActivity
import com.valnetia.mobilewidget.core.base.ScreenType
import com.valnetia.mobilewidget.databinding.ButtonRowBinding

class ThemeSelectorActivity :
    BaseActivity<ButtonRowBinding>(ScreenType.MENU, isRoot = true) {
    override fun onStart() {
        super.onStart()
        // Called after super.onStart so it runs each time the activity becomes visible, not only
        // when it is created.
        com.google.firebase.messaging.d.H(this, SuspendBlock(this, null, 11))
    }

    override fun createContentView(): ButtonRowBinding = ButtonRowBinding.inflate(layoutInflater)

    override fun bindContent(
        binding: ButtonRowBinding,
        savedInstanceState: Bundle?,
    ) {
        binding.apply {
            // Data-binding expressions need a lifecycle owner to observe LiveData in the layout.
            lifecycleOwner = this@ThemeSelectorActivity
            closeButton.setOnClickListener { finish() }
            // The numbers 1, 2 and 3 go with the system, light and dark titles set in onViewBound.
            // Keep the two in step when reordering buttons.
            thirdButton.clickArea.setOnClickListener(ThemeSelectorClickListener(this@ThemeSelectorActivity, 1))
            secondButton.clickArea.setOnClickListener(ThemeSelectorClickListener(this@ThemeSelectorActivity, 2))
            firstButton.clickArea.setOnClickListener(ThemeSelectorClickListener(this@ThemeSelectorActivity, 3))
        }
    }

    override fun onViewBound(binding: ButtonRowBinding) {
        binding.apply {
            titleView.text = sessionLazy.value.translate("mobsdk.theme_title")
            thirdButton.setTitle(sessionLazy.value.translate("mobsdk.theme_system"))
            secondButton.setTitle(sessionLazy.value.translate("mobsdk.theme_light_theme"))
            firstButton.setTitle(sessionLazy.value.translate("mobsdk.theme_dark_theme"))
        }
    }
}
