/*
 * Offers serializer(), which returns the KSerializer held in a.a unchanged.
 */
package zendesk.analyticskit.android.internal.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class b {
   @NotNull
   public final KSerializer serializer() {
      return a.a;
   }
}
