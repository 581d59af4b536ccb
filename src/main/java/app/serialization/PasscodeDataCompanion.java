/*
 * Hands out the shared PasscodeDataSerializer instead of building a new one.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class PasscodeDataCompanion {
   public final KSerializer serializer() {
      return PasscodeDataSerializer.INSTANCE;
   }
}
