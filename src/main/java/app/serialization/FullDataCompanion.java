package app.serialization;

import y5.KSerializer;

/**
 * Entry point that hands out the single shared serializer for FullData.
 */
public final class FullDataCompanion {
   public final KSerializer serializer() {
      return FullDataSerializer.INSTANCE;
   }
}
