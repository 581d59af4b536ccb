/*
 * Returns the shared NativeDataStoreDataSerializer instance for NativeDataStoreData values.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class NativeDataStoreDataCompanion {
   public final KSerializer serializer() {
      return NativeDataStoreDataSerializer.INSTANCE;
   }
}
