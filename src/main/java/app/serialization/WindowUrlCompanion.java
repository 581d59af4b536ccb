/*
 * Hands out the shared WindowUrlSerializer instead of building a new one.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class WindowUrlCompanion {
   public final KSerializer serializer() {
      return WindowUrlSerializer.INSTANCE;
   }
}
