package app.serialization;

import A5.SerialDescriptor;
import B5.CompositeDecoder;
import B5.Decoder;
import C5.BooleanSerializer;
import C5.GeneratedSerializer;
import C5.PluginGeneratedSerialDescriptor;
import y5.KSerializer;

/**
 * Decodes com.web2native.NativeDataStoreData, which has one nullable Boolean called enable.
 */
public final class NativeDataStoreDataSerializer implements GeneratedSerializer {
   public static final NativeDataStoreDataSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      NativeDataStoreDataSerializer instance = new NativeDataStoreDataSerializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.web2native.NativeDataStoreData", instance, 1);
      generated.addElement("enable", true);
      descriptor = (SerialDescriptor)generated;
   }

   @Override
   public KSerializer[] childSerializers() {
      return new KSerializer[]{b1.a.w((KSerializer)BooleanSerializer.INSTANCE)};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      // bit mask of the elements that were present
      int seen = 0;
      boolean reading = true;
      Object enable = null;

      while(reading) {
         int index = composite.decodeElementIndex(desc);
         if(index == -1) {
            reading = false;
         } else {
            if(index != 0) {
               // Only index 0 is valid; any other index throws.
               throw new E5.e_2(index);
            }

            enable = composite.decodeNullableSerializableElement(desc, 0, (KSerializer)BooleanSerializer.INSTANCE, enable);
            // The mask is 1 when enable was read and stays 0 otherwise.
            seen = 1;
         }
      }

      composite.endStructure(desc);
      return new NativeDataStoreData(seen, (Boolean)enable);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
