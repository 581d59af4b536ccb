/*
 * Returns the shared FloatingActionMenuMappingSerializer instance for FloatingActionMenuMapping
 * values.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class FloatingActionMenuMappingCompanion {
   public final KSerializer serializer() {
      return FloatingActionMenuMappingSerializer.INSTANCE;
   }
}
