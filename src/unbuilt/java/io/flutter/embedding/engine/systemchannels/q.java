/*
 * Offers serializer(), which returns the KSerializer held in p.a unchanged.
 */
package io.flutter.embedding.engine.systemchannels;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class q {
   @NotNull
   public final KSerializer serializer() {
      return p.a;
   }
}
