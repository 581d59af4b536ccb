/*
 * Forwards to FullData.Companion so callers get FullData's KSerializer.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class FullDataCompanion {
   public final KSerializer serializer() {
      return FullData.Companion.serializer();
   }
}
