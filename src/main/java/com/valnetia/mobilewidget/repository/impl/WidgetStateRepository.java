/*
 * Keeps the current widget style in a state flow that starts at WidgetStyle.FromApiKey, so
 * collectors see a value before any update.
 */
package com.valnetia.mobilewidget.repository.impl;

import com.valnetia.mobilewidget.repository.WidgetRepository;
import com.valnetia.mobilewidget.ui.style.WidgetStyle;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class WidgetStateRepository implements WidgetRepository {

    public final MutableStateFlow<WidgetStyle> stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(WidgetStyle.FromApiKey.INSTANCE);
}
