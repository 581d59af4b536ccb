/*
 * Forwards to ViewData.Companion so callers get ViewData's KSerializer.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class ViewDataCompanion {
   public final KSerializer serializer() {
      return ViewData.Companion.serializer();
   }
}
