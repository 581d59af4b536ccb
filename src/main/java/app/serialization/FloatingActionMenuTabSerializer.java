package app.serialization;

import A5.SerialDescriptor;
import B5.CompositeDecoder;
import B5.Decoder;
import C5.GeneratedSerializer;
import C5.PluginGeneratedSerialDescriptor;
import C5.StringSerializer;
import y5.KSerializer;

/**
 * Decodes com.web2native.FloatingActionMenuTab with url, icon, type and label at indexes 0 to 3.
 */
public final class FloatingActionMenuTabSerializer implements GeneratedSerializer {
   public static final FloatingActionMenuTabSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      FloatingActionMenuTabSerializer instance = new FloatingActionMenuTabSerializer();
      INSTANCE = instance;
      // The count 4 must match the four addElement calls, and their order fixes the indexes.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.web2native.FloatingActionMenuTab", instance, 4);
      generated.addElement("url", true);
      generated.addElement("icon", true);
      generated.addElement("type", true);
      generated.addElement("label", true);
      descriptor = (SerialDescriptor)generated;
   }

   @Override
   public KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // All four slots share the StringSerializer and follow descriptor order.
      return new KSerializer[]{b1.a.w((KSerializer)stringSerializer), b1.a.w((KSerializer)stringSerializer), b1.a.w((KSerializer)stringSerializer), b1.a.w((KSerializer)stringSerializer)};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      Object url = null;
      Object icon = null;
      Object type = null;
      Object label = null;
      boolean reading = true;
      // bit mask of the elements that were present
      int seen = 0;

      // Reads elements in any order until decodeElementIndex returns -1.
      while(reading) {
         int index = composite.decodeElementIndex(desc);
         if(index == -1) {
            reading = false;
         } else if(index != 0) {
            if(index != 1) {
               if(index != 2) {
                  if(index != 3) {
                     // Any index outside 0..3 throws.
                     throw new E5.e_2(index);
                  }

                  label = composite.decodeNullableSerializableElement(desc, 3, (KSerializer)StringSerializer.INSTANCE, label);
                  seen |= 8;
               } else {
                  type = composite.decodeNullableSerializableElement(desc, 2, (KSerializer)StringSerializer.INSTANCE, type);
                  seen |= 4;
               }
            } else {
               icon = composite.decodeNullableSerializableElement(desc, 1, (KSerializer)StringSerializer.INSTANCE, icon);
               seen |= 2;
            }
         } else {
            url = composite.decodeNullableSerializableElement(desc, 0, (KSerializer)StringSerializer.INSTANCE, url);
            seen |= 1;
         }
      }

      composite.endStructure(desc);
      // The mask uses 1, 2, 4 and 8 for url, icon, type and label; url and label alone give 9.
      return new FloatingActionMenuTab(seen, (String)url, (String)icon, (String)type, (String)label);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
