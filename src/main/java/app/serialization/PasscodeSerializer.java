/*
 * Handles the outer PasscodeFullData structure and leaves the nested object to
 * PasscodeDataSerializer.INSTANCE. deserialize reads element indices until DECODE_DONE, keeping
 * the last nested value and a presence flag for the constructor. serialize writes the nested value
 * back. Reading and writing share the descriptor built once in the static block.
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

/**
 * Reads the single optional, nullable "data" element, holding PasscodeData, into
 * PasscodeFullData.
 */
public final class PasscodeSerializer implements GeneratedSerializer<PasscodeFullData> {
   public static final PasscodeSerializer INSTANCE = new PasscodeSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // getNullable over the nested serializer lets "data" be null.
      return new KSerializer[]{BuiltinSerializersKt.getNullable(PasscodeDataSerializer.INSTANCE)};
   }

   @Override
   public final PasscodeFullData deserialize(Decoder decoder) {
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      boolean reading = true;
      int seen = 0;
      PasscodeData data = null;

      while(reading) {
         int index = composite.decodeElementIndex(descriptor);
         if (index != CompositeDecoder.DECODE_DONE) {
            if (index != 0) {
               // Only index 0 exists; other indices throw UnknownFieldException.
               throw new UnknownFieldException(index);
            }

            // PasscodeDataSerializer decodes the nested object in full, and its own switch handles
            // the eight inner elements.
            data = composite.decodeNullableSerializableElement(descriptor, 0, PasscodeDataSerializer.INSTANCE, data);
            // 1 once "data" was read, null or not; 0 when it never appeared.
            seen = 1;
         } else {
            reading = false;
         }
      }

      composite.endStructure(descriptor);
      return new PasscodeFullData(seen, data);
   }

   @Override
   public final void serialize(Encoder encoder, PasscodeFullData value) {
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      // Written unconditionally, so an absent nested object is written as null.
      composite.encodeNullableSerializableElement(descriptor, 0, PasscodeDataSerializer.INSTANCE, value.getData());
      composite.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      // The element count 1 must match the single addElement call below.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.Passcode", INSTANCE, 1);
      serialDescriptor.addElement("data", true);
      descriptor = serialDescriptor;
   }
}
