package com.valnetia.mobilewidget.repository.impl;

import com.valnetia.mobilewidget.repository.WidgetRepository;
import com.valnetia.mobilewidget.ui.style.WidgetStyle;

import kotlinx.coroutines.flow.I0;

public final class WidgetStateRepository implements WidgetRepository {

    /**
     * Created per repository instance, starting from WidgetStyle.FromApiKey.INSTANCE.
     */
    public final I0 stateFlow = kotlinx.coroutines.flow.u.c(WidgetStyle.FromApiKey.INSTANCE);
}
