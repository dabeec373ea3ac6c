/*
 * Offers serializer(), which returns the KSerializer held in d.a unchanged.
 */
package zendesk.analyticskit.android.internal.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class e {
   @NotNull
   public final KSerializer serializer() {
      return d.a;
   }
}
