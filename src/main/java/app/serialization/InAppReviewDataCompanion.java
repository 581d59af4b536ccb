package app.serialization;

import kotlinx.serialization.KSerializer;

public final class InAppReviewDataCompanion {
   public final KSerializer serializer() {
      // Returns the shared serializer singleton for InAppReviewData.
      KSerializer serializer = InAppReviewDataSerializer.INSTANCE;
      return serializer;
   }
}
