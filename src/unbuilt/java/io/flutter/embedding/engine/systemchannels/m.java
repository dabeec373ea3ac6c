/*
 * Offers serializer(), which returns the KSerializer held in l.a unchanged.
 */
package io.flutter.embedding.engine.systemchannels;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class m {
   @NotNull
   public final KSerializer serializer() {
      return l.a;
   }
}
