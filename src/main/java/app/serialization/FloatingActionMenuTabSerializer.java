/*
 * Converts FloatingActionMenuTab to and from a structure named
 * com.web2native.FloatingActionMenuTab with four optional nullable string elements: url, icon,
 * type and label, at indexes 0 to 3. A static block makes the one instance and its descriptor.
 * deserialize reads elements in whatever order the input gives, stores each in its own variable
 * and sets one bit of the presence mask for it. It then builds the tab from the mask and the four
 * strings. serialize writes all four elements in index order.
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

public final class FloatingActionMenuTabSerializer implements GeneratedSerializer<FloatingActionMenuTab> {
   public static final FloatingActionMenuTabSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      FloatingActionMenuTabSerializer instance = new FloatingActionMenuTabSerializer();
      INSTANCE = instance;
      // The count 4 must match the four addElement calls, and each call's position becomes that
      // element's index.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.web2native.FloatingActionMenuTab", instance, 4);
      generated.addElement("url", true);
      generated.addElement("icon", true);
      generated.addElement("type", true);
      generated.addElement("label", true);
      descriptor = generated;
   }

   @Override
   public KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // Each element gets one StringSerializer wrapped nullable, in the same order as the
      // descriptor.
      return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
   }

   @Override
   public FloatingActionMenuTab deserialize(Decoder decoder) {
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      Object url = null;
      Object icon = null;
      Object type = null;
      Object label = null;
      boolean reading = true;
      // bit mask of the elements that were present
      int seen = 0;

      while(reading) {
         int index = composite.decodeElementIndex(descriptor);
         if(index == CompositeDecoder.DECODE_DONE) {
            reading = false;
         } else if(index != 0) {
            if(index != 1) {
               if(index != 2) {
                  if(index != 3) {
                     throw new UnknownFieldException(index);
                  }

                  label = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, label);
                  // The bits are 1 for url, 2 for icon, 4 for type and 8 for label, so input with
                  // only url and label gives 9.
                  seen |= 8;
               } else {
                  type = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, type);
                  seen |= 4;
               }
            } else {
               icon = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, icon);
               seen |= 2;
            }
         } else {
            url = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, url);
            seen |= 1;
         }
      }

      composite.endStructure(descriptor);
      // The mask comes first in this constructor call, followed by the strings in descriptor
      // order.
      return new FloatingActionMenuTab(seen, (String)url, (String)icon, (String)type, (String)label);
   }

   @Override
   public void serialize(Encoder encoder, FloatingActionMenuTab value) {
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      // Every element is passed to the encoder, including null ones.
      composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.getUrl());
      composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.getIcon());
      composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.getType());
      composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.getLabel());
      composite.endStructure(descriptor);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
