/*
 * Hands out the shared InAppPurchaseFullDataSerializer instead of building a new one.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class InAppPurchaseFullDataCompanion {
   public final KSerializer serializer() {
      return InAppPurchaseFullDataSerializer.INSTANCE;
   }
}
