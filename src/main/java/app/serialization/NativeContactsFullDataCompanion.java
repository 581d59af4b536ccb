/*
 * Returns the shared NativeContactsFullDataSerializer instance for NativeContactsFullData values.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class NativeContactsFullDataCompanion {
   public final KSerializer serializer() {
      return NativeContactsFullDataSerializer.INSTANCE;
   }
}
