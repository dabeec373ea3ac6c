package com.valnetia.mobilewidget.ui.loading

import com.valnetia.mobilewidget.KeysConfigWithStyle

/** The loaded widget: its config, the keys of the services it starts and its style. */
internal data class LoadingState(val widgetConfig: KeysConfigWithStyle)
