package app.serialization;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the shared MetaAdsDataObjectSerializer instead of building a new one.
 */
public final class MetaAdsDataObjectCompanion {
   public final KSerializer serializer() {
      return MetaAdsDataObjectSerializer.INSTANCE;
   }
}
