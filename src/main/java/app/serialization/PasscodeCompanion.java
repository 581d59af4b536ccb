/*
 * Hands out the shared PasscodeSerializer instead of building a new one.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class PasscodeCompanion {
   public final KSerializer serializer() {
      return PasscodeSerializer.INSTANCE;
   }
}
