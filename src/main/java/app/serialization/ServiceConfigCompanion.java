package app.serialization;

import y5.KSerializer;

/**
 * Entry point that hands out the single shared serializer for ServiceConfig.
 */
public final class ServiceConfigCompanion {
   public final KSerializer serializer() {
      return ServiceConfigSerializer.INSTANCE;
   }
}
