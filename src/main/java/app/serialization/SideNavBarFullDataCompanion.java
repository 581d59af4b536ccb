/*
 * Hands out the shared SideNavBarFullDataSerializer instead of building a new one.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class SideNavBarFullDataCompanion {
   public final KSerializer serializer() {
      return SideNavBarFullDataSerializer.INSTANCE;
   }
}
