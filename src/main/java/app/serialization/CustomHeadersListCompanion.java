/*
 * Hands out the shared CustomHeadersListSerializer instead of building a new one.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class CustomHeadersListCompanion {
   public final KSerializer serializer() {
      return CustomHeadersListSerializer.INSTANCE;
   }
}
