/*
 * Returns the single shared AdMobAdsSerializer instance for AdConfigGroup values.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class AdMobAdsCompanion {
   public final KSerializer serializer() {
      return AdMobAdsSerializer.INSTANCE;
   }
}
