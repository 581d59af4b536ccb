package app.serialization;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the shared MetaAdsSerializer instead of building a new one.
 */
public final class MetaAdsCompanion {
   public final KSerializer serializer() {
      return MetaAdsSerializer.INSTANCE;
   }
}
