package app.serialization;

import A5.SerialDescriptor;
import B5.CompositeDecoder;
import B5.Decoder;
import C5.BooleanSerializer;
import C5.GeneratedSerializer;
import C5.PluginGeneratedSerialDescriptor;
import C5.StringSerializer;
import y5.KSerializer;

/**
 * Decodes com.web2native.InterCommData; element indexes 0, 1 and 2 map to enable, apiKey and
 * appId.
 */
public final class InterCommDataSerializer implements GeneratedSerializer {
   public static final InterCommDataSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      InterCommDataSerializer instance = new InterCommDataSerializer();
      INSTANCE = instance;
      // The element count 3 must match the addElement calls below, and their order fixes each
      // field's index.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.web2native.InterCommData", instance, 3);
      generated.addElement("enable", true);
      generated.addElement("apiKey", true);
      generated.addElement("appId", true);
      descriptor = (SerialDescriptor)generated;
   }

   @Override
   public KSerializer[] childSerializers() {
      // Each slot is wrapped by b1.a.w, and its position must follow the descriptor's element
      // order.
      return new KSerializer[]{b1.a.w((KSerializer)BooleanSerializer.INSTANCE), b1.a.w((KSerializer)StringSerializer.INSTANCE), b1.a.w((KSerializer)StringSerializer.INSTANCE)};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      boolean reading = true;
      // bit mask of the elements that were present
      int seen = 0;
      Object enable = null;
      Object appId = null;
      Object apiKey = null;

      // Elements may come in any order; -1 from decodeElementIndex ends the structure.
      while(reading) {
         int index = composite.decodeElementIndex(desc);
         if(index == -1) {
            reading = false;
         } else if(index != 0) {
            if(index != 1) {
               if(index != 2) {
                  // Any index outside 0..2 is rejected here instead of being skipped.
                  throw new E5.e_2(index);
               }

               // The previous value is passed in, so a repeated key is decoded again with the old
               // value available.
               appId = composite.decodeNullableSerializableElement(desc, 2, (KSerializer)StringSerializer.INSTANCE, appId);
               seen |= 4;
            } else {
               apiKey = composite.decodeNullableSerializableElement(desc, 1, (KSerializer)StringSerializer.INSTANCE, apiKey);
               seen |= 2;
            }
         } else {
            enable = composite.decodeNullableSerializableElement(desc, 0, (KSerializer)BooleanSerializer.INSTANCE, enable);
            seen |= 1;
         }
      }

      composite.endStructure(desc);
      // Bits 1, 2 and 4 mark enable, apiKey and appId; for example only apiKey and appId present
      // gives 6.
      return new InterCommData(seen, (Boolean)enable, (String)apiKey, (String)appId);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
