package app.serialization;

import A5.SerialDescriptor;
import B5.CompositeDecoder;
import B5.Decoder;
import C5.GeneratedSerializer;
import C5.PluginGeneratedSerialDescriptor;
import O4.Lazy;
import y5.KSerializer;

import java.util.List;

/**
 * Decodes com.web2native.RichBottomBarFullData, whose only element is the data list.
 */
public final class RichBottomBarFullDataSerializer implements GeneratedSerializer {
   public static final RichBottomBarFullDataSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      RichBottomBarFullDataSerializer instance = new RichBottomBarFullDataSerializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.web2native.RichBottomBarFullData", instance, 1);
      generated.addElement("data", true);
      descriptor = (SerialDescriptor)generated;
   }

   @Override
   public KSerializer[] childSerializers() {
      // The list serializer comes from RichBottomBarFullData's lazy table, slot 0.
      Lazy[] serializers = RichBottomBarFullData.childSerializers;
      return new KSerializer[]{b1.a.w((KSerializer)((KSerializer)((Lazy)serializers[0]).getValue()))};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      boolean reading = true;
      // bit mask of the elements that were present
      int seen = 0;
      Object data = null;

      while(reading) {
         int index = composite.decodeElementIndex(desc);
         if(index == -1) {
            reading = false;
         } else {
            if(index != 0) {
               // Only index 0 is valid for this one-element descriptor.
               throw new E5.e_2(index);
            }

            Lazy[] serializers = RichBottomBarFullData.childSerializers;
            data = composite.decodeNullableSerializableElement(desc, 0, (KSerializer)((Lazy)serializers[0]).getValue(), data);
            // The mask becomes 1 when data appears and remains 0 when it does not.
            seen = 1;
         }
      }

      composite.endStructure(desc);
      return new RichBottomBarFullData(seen, (List)data);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
