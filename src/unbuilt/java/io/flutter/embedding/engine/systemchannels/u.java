/*
 * Offers serializer(), which returns the KSerializer held in t.a unchanged.
 */
package io.flutter.embedding.engine.systemchannels;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class u {
   @NotNull
   public final KSerializer serializer() {
      return t.a;
   }
}
