package com.valnetia.mobilewidget.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public abstract class LazyHolder {
    /**
     * Computed once, on first read, and then shared by every caller. Kotlin's default lazy mode
     * synchronizes that first read.
     */
    public static final Lazy<Json> json = LazyKt.lazy(() -> JsonKt.Json(Json.Default, builder -> {
        // Responses carry more fields than the entities read, and leave out absent optional ones.
        builder.setIgnoreUnknownKeys(true);
        builder.setExplicitNulls(false);
        return Unit.INSTANCE;
    }));
}
