package app.serialization;

import y5.KSerializer;

/**
 * Entry point that hands out the single shared serializer for ViewData.
 */
public final class ViewDataCompanion {
   public final KSerializer serializer() {
      return ViewDataSerializer.INSTANCE;
   }
}
