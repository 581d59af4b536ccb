/*
 * Forwards to ServiceConfig.Companion to return ServiceConfig's KSerializer for callers.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class ServiceConfigCompanion {
   public final KSerializer serializer() {
      return ServiceConfig.Companion.serializer();
   }
}
