/*
 * Hands out the shared CookiePersistenceSerializer instead of building a new one.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class CookiePersistenceCompanion {
   public final KSerializer serializer() {
      return CookiePersistenceSerializer.INSTANCE;
   }
}
