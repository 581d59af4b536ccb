/*
 * Maps InAppPurchaseFullData to and from a wrapper structure with a single optional, nullable
 * "data" element holding InAppPurchaseData. The serializer from InAppPurchaseData.Companion
 * handles the nested value. This class only walks the outer structure, records whether "data" was
 * present and builds the wrapper.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class InAppPurchaseFullDataSerializer implements GeneratedSerializer<InAppPurchaseFullData> {
   public static final InAppPurchaseFullDataSerializer INSTANCE = new InAppPurchaseFullDataSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // getNullable lets "data" be null on both read and write.
      return new KSerializer[]{BuiltinSerializersKt.getNullable(InAppPurchaseData.Companion.serializer())};
   }

   @Override
   public final InAppPurchaseFullData deserialize(Decoder decoder) {
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      boolean reading = true;
      int seen = 0;
      InAppPurchaseData data = null;

      while(reading) {
         int index = composite.decodeElementIndex(descriptor);
         if (index != CompositeDecoder.DECODE_DONE) {
            // Index 0 is the only element: other indices throw UnknownFieldException, and
            // DECODE_DONE ends the loop.
            if (index != 0) {
               throw new UnknownFieldException(index);
            }

            // The previously decoded value is passed in, so a repeated "data" element sees the
            // earlier result.
            data = composite.decodeNullableSerializableElement(descriptor, 0, InAppPurchaseData.Companion.serializer(), data);
            // 1 means "data" was present, whether it held an object or null; 0 means it was
            // missing.
            seen = 1;
         } else {
            reading = false;
         }
      }

      composite.endStructure(descriptor);
      return new InAppPurchaseFullData(seen, data);
   }

   @Override
   public final void serialize(Encoder encoder, InAppPurchaseFullData value) {
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      // The nested object, or null, is written unconditionally.
      composite.encodeNullableSerializableElement(descriptor, 0, InAppPurchaseData.Companion.serializer(), value.getData());
      composite.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.InAppPurchaseFullData", INSTANCE, 1);
      serialDescriptor.addElement("data", true);
      descriptor = serialDescriptor;
   }
}
