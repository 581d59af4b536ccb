/*
 * Returns the shared RichBottomBarFullDataSerializer instance for RichBottomBarFullData values.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class RichBottomBarFullDataCompanion {
   public final KSerializer serializer() {
      return RichBottomBarFullDataSerializer.INSTANCE;
   }
}
