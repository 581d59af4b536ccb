/*
 * Maps InAppReviewData to and from a structure with one optional, nullable Boolean element,
 * "enable", at index 0. deserialize loops until the decoder reports no more elements, keeping the
 * last value read and a flag for whether the element appeared. serialize writes the element back,
 * null or not.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class InAppReviewDataSerializer implements GeneratedSerializer<InAppReviewData> {
   public static final InAppReviewDataSerializer INSTANCE = new InAppReviewDataSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // One nullable Boolean serializer sits at the position of "enable".
      return new KSerializer[]{BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
   }

   @Override
   public final InAppReviewData deserialize(Decoder decoder) {
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      boolean reading = true;
      int seen = 0;
      Boolean enable = null;

      while(reading) {
         int index = composite.decodeElementIndex(descriptor);
         if (index != CompositeDecoder.DECODE_DONE) {
            if (index != 0) {
               // Input carrying any element index besides 0 fails here.
               throw new UnknownFieldException(index);
            }

            enable = composite.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, enable);
            // With enable false in the input, the result is enable false and seen 1; without the
            // element, the result is enable null and seen 0.
            seen = 1;
         } else {
            reading = false;
         }
      }

      // endStructure runs only after DECODE_DONE, once every element has been consumed.
      composite.endStructure(descriptor);
      return new InAppReviewData(seen, enable);
   }

   @Override
   public final void serialize(Encoder encoder, InAppReviewData value) {
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      composite.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, value.getEnable());
      composite.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.InAppReviewData", INSTANCE, 1);
      // The element is optional, so a missing "enable" is not an error; enable then stays null.
      serialDescriptor.addElement("enable", true);
      descriptor = serialDescriptor;
   }
}
