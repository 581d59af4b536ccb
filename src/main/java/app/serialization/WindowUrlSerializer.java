/*
 * Maps WindowUrl to and from a structure with one optional, nullable String element named "regex"
 * at index 0. deserialize loops until the decoder reports it is done, keeping the last string read
 * and a presence flag for the constructor. serialize writes the string back. The string is carried
 * as is; nothing here compiles or checks it as a pattern.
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
import kotlinx.serialization.internal.StringSerializer;

public final class WindowUrlSerializer implements GeneratedSerializer<WindowUrl> {
   public static final WindowUrlSerializer INSTANCE = new WindowUrlSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // A nullable String serializer for the lone "regex" element.
      return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
   }

   @Override
   public final WindowUrl deserialize(Decoder decoder) {
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      boolean reading = true;
      int seen = 0;
      String regex = null;

      while(reading) {
         int index = composite.decodeElementIndex(descriptor);
         if (index != CompositeDecoder.DECODE_DONE) {
            if (index != 0) {
               // Indices other than 0 end decoding with UnknownFieldException.
               throw new UnknownFieldException(index);
            }

            regex = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, regex);
            // Records that "regex" appeared, even as null; seen stays 0 when it is absent.
            seen = 1;
         } else {
            reading = false;
         }
      }

      composite.endStructure(descriptor);
      return new WindowUrl(seen, regex);
   }

   @Override
   public final void serialize(Encoder encoder, WindowUrl value) {
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      // The value is written even when null.
      composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.getRegex());
      composite.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      // The count 1 must match the single addElement call below.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.WindowUrl", INSTANCE, 1);
      serialDescriptor.addElement("regex", true);
      descriptor = serialDescriptor;
   }
}
