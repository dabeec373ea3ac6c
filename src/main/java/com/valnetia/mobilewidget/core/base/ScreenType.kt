package com.valnetia.mobilewidget.core.base

/** The theme family of a screen; [BaseActivity.resolveThemeRes] picks by ordinal. */
enum class ScreenType { MAIN, MENU, ADD_CARD, LOADING }
