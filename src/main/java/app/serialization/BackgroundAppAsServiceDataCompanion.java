/*
 * Hands out the one shared BackgroundAppAsServiceDataSerializer instead of building a new
 * serializer.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class BackgroundAppAsServiceDataCompanion {
   public final KSerializer serializer() {
      return BackgroundAppAsServiceDataSerializer.INSTANCE;
   }
}
