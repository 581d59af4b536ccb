/*
 * Hands out the shared SmartTVSupportSerializer instead of building a new one.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class SmartTVSupportCompanion {
   public final KSerializer serializer() {
      return SmartTVSupportSerializer.INSTANCE;
   }
}
