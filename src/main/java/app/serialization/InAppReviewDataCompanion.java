/*
 * Hands out the shared InAppReviewDataSerializer instead of building a new one.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class InAppReviewDataCompanion {
   public final KSerializer serializer() {
      return InAppReviewDataSerializer.INSTANCE;
   }
}
