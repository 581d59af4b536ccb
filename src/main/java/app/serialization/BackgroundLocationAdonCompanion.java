/*
 * Hands out the shared BackgroundLocationAdonSerializer instead of building a new one.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class BackgroundLocationAdonCompanion {
   public final KSerializer serializer() {
      return BackgroundLocationAdonSerializer.INSTANCE;
   }
}
