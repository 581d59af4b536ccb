/*
 * Maps CustomHeadersListData, a name/value pair, to and from a structure with two optional,
 * nullable String elements: "name" at index 0 and "value" at index 1. deserialize gathers
 * whichever elements appear, in any order, and notes each one in a presence bitmask. serialize
 * always writes both. The descriptor fixes the element order, and every method repeats it.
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

public final class CustomHeadersListSerializer implements GeneratedSerializer<CustomHeadersListData> {
   public static final CustomHeadersListSerializer INSTANCE = new CustomHeadersListSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer stringSerializer = StringSerializer.INSTANCE;
      KSerializer nameSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
      // Both slots are nullable String serializers, one per element in index order.
      return new KSerializer[]{nameSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
   }

   @Override
   public final CustomHeadersListData deserialize(Decoder decoder) {
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      boolean reading = true;
      int seen = 0;
      String name = null;
      String value = null;

      while(reading) {
         int index = composite.decodeElementIndex(descriptor);
         if (index != CompositeDecoder.DECODE_DONE) {
            if (index != 0) {
               // Index 1 fills value and index 0 fills name; any other index aborts with
               // UnknownFieldException.
               if (index != 1) {
                  throw new UnknownFieldException(index);
               }

               value = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value);
               // Bit 2 stands for value and bit 1 for name: a header with only "name" gives seen
               // 1, and one with both gives 3.
               seen |= 2;
            } else {
               name = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, name);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      composite.endStructure(descriptor);
      // Unlike the other serializers here, this constructor takes seen last, after name and value.
      return new CustomHeadersListData(name, value, seen);
   }

   @Override
   public final void serialize(Encoder encoder, CustomHeadersListData header) {
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      // Both elements are written even when null, name first, matching the descriptor order.
      composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, header.getName());
      composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, header.getValue());
      composite.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.CustomHeadersListData", INSTANCE, 2);
      serialDescriptor.addElement("name", true);
      serialDescriptor.addElement("value", true);
      descriptor = serialDescriptor;
   }
}
