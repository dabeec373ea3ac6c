/*
 * Offers serializer(), which returns the KSerializer held in g.a unchanged.
 */
package zendesk.analyticskit.android.internal.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class h {
   @NotNull
   public final KSerializer serializer() {
      return g.a;
   }
}
