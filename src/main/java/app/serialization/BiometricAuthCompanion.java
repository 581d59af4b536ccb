/*
 * Returns the shared BiometricAuthSerializer instance used for BiometricAuthFullData values.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class BiometricAuthCompanion {
   public final KSerializer serializer() {
      return BiometricAuthSerializer.INSTANCE;
   }
}
