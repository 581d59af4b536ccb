/*
 * Returns the shared InterCommDataSerializer instance used for InterCommData values.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class InterCommDataCompanion {
   public final KSerializer serializer() {
      return InterCommDataSerializer.INSTANCE;
   }
}
