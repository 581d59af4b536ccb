/*
 * Encodes and decodes RichBottomBarFullData as a structure named
 * com.web2native.RichBottomBarFullData with one optional element, data. data is a list whose
 * serializer comes from RichBottomBarFullData.childSerializers. The static block creates the sole
 * instance and the descriptor. deserialize reads until DECODE_DONE, records whether data appeared,
 * then builds the result from that flag and the list. serialize writes data even when it is null.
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

import java.util.List;

public final class RichBottomBarFullDataSerializer implements GeneratedSerializer<RichBottomBarFullData> {
   public static final RichBottomBarFullDataSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      RichBottomBarFullDataSerializer instance = new RichBottomBarFullDataSerializer();
      INSTANCE = instance;
      // The element count 1 must match the one addElement call, and true makes data optional.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.web2native.RichBottomBarFullData", instance, 1);
      generated.addElement("data", true);
      descriptor = generated;
   }

   @Override
   public KSerializer[] childSerializers() {
      // Slot 0 of RichBottomBarFullData.childSerializers is read through getValue and wrapped
      // nullable; decode and encode use the same slot.
      return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer)RichBottomBarFullData.childSerializers[0].getValue())};
   }

   @Override
   public RichBottomBarFullData deserialize(Decoder decoder) {
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      boolean reading = true;
      // bit mask of the elements that were present
      int seen = 0;
      Object data = null;

      while(reading) {
         int index = composite.decodeElementIndex(descriptor);
         if(index == CompositeDecoder.DECODE_DONE) {
            reading = false;
         } else {
            // Only index 0 is defined; any other index throws UnknownFieldException.
            if(index != 0) {
               throw new UnknownFieldException(index);
            }

            data = composite.decodeNullableSerializableElement(descriptor, 0, (KSerializer)RichBottomBarFullData.childSerializers[0].getValue(), data);
            // The mask is 0 when data is missing and 1 when it is present.
            seen = 1;
         }
      }

      composite.endStructure(descriptor);
      // The decoded value is cast to List; an explicit null stays null with the mask set to 1.
      return new RichBottomBarFullData(seen, (List)data);
   }

   @Override
   public void serialize(Encoder encoder, RichBottomBarFullData value) {
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      composite.encodeNullableSerializableElement(descriptor, 0, (KSerializer) RichBottomBarFullData.childSerializers[0].getValue(), value.getData());
      composite.endStructure(descriptor);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
