/*
 * Roots a serializable abstract type whose Companion, h, serves serializer() by forcing the lazily
 * built field a.
 */
package io.flutter.embedding.engine.systemchannels;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public abstract class s {
   @NotNull
   public static final h Companion = new h();
   public static final Object a = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new com.valnetia.mobilewidget.localization.e(26));
}
