package app.serialization;

import A5.SerialDescriptor;
import B5.CompositeDecoder;
import B5.Decoder;
import C5.GeneratedSerializer;
import C5.PluginGeneratedSerialDescriptor;
import y5.KSerializer;

/**
 * Decodes com.web2native.NativeContactsFullData, which has one nested data element.
 */
public final class NativeContactsFullDataSerializer implements GeneratedSerializer {
   public static final NativeContactsFullDataSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      NativeContactsFullDataSerializer instance = new NativeContactsFullDataSerializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.web2native.NativeContactsFullData", instance, 1);
      generated.addElement("data", true);
      descriptor = (SerialDescriptor)generated;
   }

   @Override
   public KSerializer[] childSerializers() {
      // The child is a NativeContactsData wrapped by b1.a.w.
      return new KSerializer[]{b1.a.w((KSerializer)NativeContactsDataSerializer.INSTANCE)};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      // bit mask of the elements that were present
      int seen = 0;
      boolean reading = true;
      Object data = null;

      while(reading) {
         int index = composite.decodeElementIndex(desc);
         if(index == -1) {
            reading = false;
         } else {
            if(index != 0) {
               // Only index 0 is valid; any other index throws.
               throw new E5.e_2(index);
            }

            data = composite.decodeNullableSerializableElement(desc, 0, (KSerializer)NativeContactsDataSerializer.INSTANCE, data);
            // The mask is 1 only when data was read, so input without data leaves it at 0.
            seen = 1;
         }
      }

      composite.endStructure(desc);
      return new NativeContactsFullData(seen, (NativeContactsData)data);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
