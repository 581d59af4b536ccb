/*
 * Converts StickyFooterFullData to and from a structure named com.web2native.StickyFooterFullData
 * that holds one optional element, data. data is decoded as a list with the serializer in slot 0
 * of StickyFooterFullData.childSerializers. A static block sets up the only instance and the
 * descriptor. deserialize loops until DECODE_DONE, notes whether data appeared, and passes that
 * flag with the list to the constructor. serialize hands data to the encoder even when it is null.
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

public final class StickyFooterFullDataSerializer implements GeneratedSerializer<StickyFooterFullData> {
   public static final StickyFooterFullDataSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      StickyFooterFullDataSerializer instance = new StickyFooterFullDataSerializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.web2native.StickyFooterFullData", instance, 1);
      // True marks data optional, so input that lacks it still decodes, with mask 0.
      generated.addElement("data", true);
      descriptor = generated;
   }

   @Override
   public KSerializer[] childSerializers() {
      return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer)StickyFooterFullData.childSerializers[0].getValue())};
   }

   @Override
   public StickyFooterFullData deserialize(Decoder decoder) {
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
            // Any index other than 0 is not in the descriptor and throws UnknownFieldException.
            if(index != 0) {
               throw new UnknownFieldException(index);
            }

            data = composite.decodeNullableSerializableElement(descriptor, 0, (KSerializer)StickyFooterFullData.childSerializers[0].getValue(), data);
            // With a single element, the mask is simply 1 once data has been read.
            seen = 1;
         }
      }

      composite.endStructure(descriptor);
      // The value is cast to List; a null data element gives a null list with mask 1.
      return new StickyFooterFullData(seen, (List)data);
   }

   @Override
   public void serialize(Encoder encoder, StickyFooterFullData value) {
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      composite.encodeNullableSerializableElement(descriptor, 0, (KSerializer) StickyFooterFullData.childSerializers[0].getValue(), value.getData());
      composite.endStructure(descriptor);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
