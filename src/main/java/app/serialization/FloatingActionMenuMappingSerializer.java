/*
 * Encodes and decodes FloatingActionMenuMapping as a structure named
 * com.web2native.FloatingActionMenuMapping with two optional nullable strings, link and type. The
 * static block builds the sole instance and a descriptor whose element order fixes the indexes 0
 * and 1 used in every method. deserialize collects whichever elements arrive, in any order, and
 * records each one in a bit of the presence mask. serialize writes both elements in index order.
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

public final class FloatingActionMenuMappingSerializer implements GeneratedSerializer<FloatingActionMenuMapping> {
   public static final FloatingActionMenuMappingSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      FloatingActionMenuMappingSerializer instance = new FloatingActionMenuMappingSerializer();
      INSTANCE = instance;
      // The element count 2 must equal the number of addElement calls, which makes link index 0
      // and type index 1.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.web2native.FloatingActionMenuMapping", instance, 2);
      generated.addElement("link", true);
      generated.addElement("type", true);
      descriptor = generated;
   }

   @Override
   public KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
   }

   @Override
   public FloatingActionMenuMapping deserialize(Decoder decoder) {
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      Object link = null;
      Object type = null;
      boolean reading = true;
      // bit mask of the elements that were present
      int seen = 0;

      while(reading) {
         int index = composite.decodeElementIndex(descriptor);
         if(index == CompositeDecoder.DECODE_DONE) {
            reading = false;
         } else if(index != 0) {
            if(index != 1) {
               throw new UnknownFieldException(index);
            }

            type = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, type);
            // Bit 2 marks type; with both elements present the mask is 1 | 2 = 3, and with only
            // type it is 2.
            seen |= 2;
         } else {
            link = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, link);
            seen |= 1;
         }
      }

      composite.endStructure(descriptor);
      // This constructor call passes the mask after link and type, not first as the other
      // serializers in this package do.
      return new FloatingActionMenuMapping((String)link, (String)type, seen);
   }

   @Override
   public void serialize(Encoder encoder, FloatingActionMenuMapping value) {
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      // Both elements are handed to the encoder even when null, and the indexes must match the
      // descriptor.
      composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.getLink());
      composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.getType());
      composite.endStructure(descriptor);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
