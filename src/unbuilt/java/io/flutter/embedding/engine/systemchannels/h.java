/*
 * Serves as the Companion of s; serializer() forces the lazy field s.a and casts its value to
 * KSerializer.
 */
package io.flutter.embedding.engine.systemchannels;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class h {
   @NotNull
   public final KSerializer serializer() {
      return (KSerializer) ((Lazy) s.a).getValue();
   }
}
