/*
 * Offers serializer(), which returns the KSerializer held in e.a unchanged.
 */
package io.flutter.embedding.engine.systemchannels;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class f {
   @NotNull
   public final KSerializer serializer() {
      return e.a;
   }
}
