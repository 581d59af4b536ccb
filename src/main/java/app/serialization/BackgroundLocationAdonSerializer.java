/*
 * Maps BackgroundLocationAdon to and from a structure whose only element, "data" at index 0, is an
 * optional, nullable BackgroundLocationAdonData. The serializer from
 * BackgroundLocationAdonData.Companion reads and writes the nested value. This class only handles
 * the outer structure and the presence flag passed to the constructor.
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

public final class BackgroundLocationAdonSerializer implements GeneratedSerializer<BackgroundLocationAdon> {
   public static final BackgroundLocationAdonSerializer INSTANCE = new BackgroundLocationAdonSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // getNullable wraps the nested serializer so that a null "data" is allowed; the order
      // follows the descriptor indices.
      return new KSerializer[]{BuiltinSerializersKt.getNullable(BackgroundLocationAdonData.Companion.serializer())};
   }

   @Override
   public final BackgroundLocationAdon deserialize(Decoder decoder) {
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      boolean reading = true;
      int seen = 0;
      BackgroundLocationAdonData data = null;

      while(reading) {
         int index = composite.decodeElementIndex(descriptor);
         if (index != CompositeDecoder.DECODE_DONE) {
            // Only index 0 is known; any other index, apart from DECODE_DONE, throws
            // UnknownFieldException.
            if (index != 0) {
               throw new UnknownFieldException(index);
            }

            // Passing data back as the previous value means a repeated "data" element is decoded
            // with the earlier result at hand.
            data = composite.decodeNullableSerializableElement(descriptor, 0, BackgroundLocationAdonData.Companion.serializer(), data);
            // This is set once the element is read, even if it held null, and stays 0 when the
            // element is absent.
            seen = 1;
         } else {
            reading = false;
         }
      }

      composite.endStructure(descriptor);
      return new BackgroundLocationAdon(seen, data);
   }

   @Override
   public final void serialize(Encoder encoder, BackgroundLocationAdon value) {
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      // The nested object, or null, is always written.
      composite.encodeNullableSerializableElement(descriptor, 0, BackgroundLocationAdonData.Companion.serializer(), value.getData());
      composite.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.BackgroundLocationAdon", INSTANCE, 1);
      serialDescriptor.addElement("data", true);
      descriptor = serialDescriptor;
   }
}
