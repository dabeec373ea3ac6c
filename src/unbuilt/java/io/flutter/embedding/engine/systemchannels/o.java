/*
 * Defines a serializable singleton subtype of s whose serializer() forces the lazy field b, while
 * equals, hashCode and toString give fixed answers.
 */
package io.flutter.embedding.engine.systemchannels;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class o extends s {
   @NotNull
   public static final o INSTANCE = new o();
   /**
    * PUBLICATION mode lets concurrent first calls each run the initializer, yet all of them get
    * the single value published first.
    */
   public static final Object b = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new com.valnetia.mobilewidget.localization.e(27));

   @NotNull
   public final KSerializer serializer() {
      return (KSerializer) ((Lazy) b).getValue();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof o)) {
         return false;
      } else {
         // Any other o counts as equal, matching the constant hashCode below.
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return 342263043;
   }

   @Override
   public final String toString() {
      return "DefaultValueType";
   }
}
