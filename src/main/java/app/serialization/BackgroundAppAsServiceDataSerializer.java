/*
 * Maps BackgroundAppAsServiceData to and from a structure with one optional, nullable Boolean
 * element, "enable", at index 0. deserialize reads element indices until the decoder reports it is
 * done, then builds the object from the value and a presence flag. serialize writes the element
 * back. Both work through the one descriptor built in the static block.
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

public final class BackgroundAppAsServiceDataSerializer implements GeneratedSerializer<BackgroundAppAsServiceData> {
   public static final BackgroundAppAsServiceDataSerializer INSTANCE = new BackgroundAppAsServiceDataSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // Serializers are listed in element-index order, matching the descriptor.
      return new KSerializer[]{BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
   }

   @Override
   public final BackgroundAppAsServiceData deserialize(Decoder decoder) {
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      boolean reading = true;
      int seen = 0;
      Boolean enable = null;

      while(reading) {
         int index = composite.decodeElementIndex(descriptor);
         // Any index other than DECODE_DONE or 0 stops decoding with UnknownFieldException.
         if (index != CompositeDecoder.DECODE_DONE) {
            if (index != 0) {
               throw new UnknownFieldException(index);
            }

            enable = composite.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, enable);
            // seen stays 0 when "enable" is absent and becomes 1 once it is read, even as null, so
            // absence and an explicit null give different seen values.
            seen = 1;
         } else {
            reading = false;
         }
      }

      composite.endStructure(descriptor);
      return new BackgroundAppAsServiceData(seen, enable);
   }

   @Override
   public final void serialize(Encoder encoder, BackgroundAppAsServiceData value) {
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      // The element is written every time, null included.
      composite.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, value.getEnable());
      composite.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      // INSTANCE is already set when this block runs, because it is declared above it; the count 1
      // must equal the number of addElement calls below.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.BackgroundAppAsServiceData", INSTANCE, 1);
      serialDescriptor.addElement("enable", true);
      descriptor = serialDescriptor;
   }
}
