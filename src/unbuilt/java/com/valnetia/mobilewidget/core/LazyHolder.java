package com.valnetia.mobilewidget.core;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyHolder {
    /**
     * Computed once, on first read, and then shared by every caller. Kotlin's default lazy mode
     * synchronizes that first read.
     */
    public static final Lazy lazyValue = LazyKt.lazy(new androidx.activity.result.f(28));
}
