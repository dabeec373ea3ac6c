/*
 * Offers serializer(), which returns the KSerializer held in w.a unchanged.
 */
package io.flutter.embedding.engine.systemchannels;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class x {
   @NotNull
   public final KSerializer serializer() {
      return w.a;
   }
}
