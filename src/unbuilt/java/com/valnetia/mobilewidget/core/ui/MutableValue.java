package com.valnetia.mobilewidget.core.ui;

import androidx.lifecycle.c0;

public class MutableValue extends c0 {
    public MutableValue(Object value) {
        super(value);
    }

    /**
     * Exposes setValue to callers outside the class under this name.
     */
    public final void update(Object value) {
        super.setValue(value);
    }
}
