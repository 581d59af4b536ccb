/*
 * Returns the shared StickyFooterFullDataSerializer instance for StickyFooterFullData values.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class StickyFooterFullDataCompanion {
   public final KSerializer serializer() {
      return StickyFooterFullDataSerializer.INSTANCE;
   }
}
