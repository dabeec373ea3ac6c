/*
 * Offers serializer(), which returns the KSerializer held in j.a_4 unchanged.
 */
package zendesk.analyticskit.android.internal.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class k {
   @NotNull
   public final KSerializer serializer() {
      return j.a_4;
   }
}
