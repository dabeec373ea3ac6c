/*
 * Offers serializer(), which returns the KSerializer held in i.a unchanged.
 */
package io.flutter.embedding.engine.systemchannels;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class j {
   @NotNull
   public final KSerializer serializer() {
      return i.a;
   }
}
