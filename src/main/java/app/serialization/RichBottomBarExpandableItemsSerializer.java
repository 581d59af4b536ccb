/*
 * Reads and writes RichBottomBarExpandableItems as a structure named
 * com.web2native.RichBottomBarExpandableItems holding three optional nullable strings: url, label
 * and icon, at indexes 0, 1 and 2. The static block builds the one instance and its descriptor.
 * deserialize takes elements in any input order, keeps each in its own variable and sets a
 * matching mask bit. It then passes the mask and the three strings to the constructor. serialize
 * writes all three in index order.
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

public final class RichBottomBarExpandableItemsSerializer implements GeneratedSerializer<RichBottomBarExpandableItems> {
   public static final RichBottomBarExpandableItemsSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      RichBottomBarExpandableItemsSerializer instance = new RichBottomBarExpandableItemsSerializer();
      INSTANCE = instance;
      // The count 3 must match the addElement calls, and their order defines the indexes used in
      // both methods.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.web2native.RichBottomBarExpandableItems", instance, 3);
      generated.addElement("url", true);
      generated.addElement("label", true);
      generated.addElement("icon", true);
      descriptor = generated;
   }

   @Override
   public KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // There is one nullable StringSerializer per element, ordered like the descriptor.
      return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
   }

   @Override
   public RichBottomBarExpandableItems deserialize(Decoder decoder) {
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      Object url = null;
      Object label = null;
      Object icon = null;
      boolean reading = true;
      // bit mask of the elements that were present
      int seen = 0;

      while(reading) {
         int index = composite.decodeElementIndex(descriptor);
         if(index == CompositeDecoder.DECODE_DONE) {
            reading = false;
         } else if(index != 0) {
            // Index 1 is label and index 2 is icon; any other nonzero index throws
            // UnknownFieldException.
            if(index != 1) {
               if(index != 2) {
                  throw new UnknownFieldException(index);
               }

               icon = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, icon);
               // The bits are 1 for url, 2 for label and 4 for icon, so url and icon alone give 5.
               seen |= 4;
            } else {
               label = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, label);
               seen |= 2;
            }
         } else {
            url = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, url);
            seen |= 1;
         }
      }

      composite.endStructure(descriptor);
      // The mask leads the constructor call, followed by url, label and icon.
      return new RichBottomBarExpandableItems(seen, (String)url, (String)label, (String)icon);
   }

   @Override
   public void serialize(Encoder encoder, RichBottomBarExpandableItems value) {
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      // Null values are still passed to the encoder for each element.
      composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.getUrl());
      composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.getLabel());
      composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.getIcon());
      composite.endStructure(descriptor);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
