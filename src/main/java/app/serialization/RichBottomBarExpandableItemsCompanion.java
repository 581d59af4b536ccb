/*
 * Returns the shared RichBottomBarExpandableItemsSerializer instance for encoding and decoding
 * RichBottomBarExpandableItems values.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class RichBottomBarExpandableItemsCompanion {
   public final KSerializer serializer() {
      return RichBottomBarExpandableItemsSerializer.INSTANCE;
   }
}
