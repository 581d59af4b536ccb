/*
 * Maps MetaAdsDataObject to and from a structure with two optional, nullable elements: "metaAds",
 * a List at index 0, and "enable", a Boolean at index 1. The List serializer comes from slot 0 of
 * MetaAdsDataObject.childSerializers and is used the same way for reading and writing.
 * MetaAdsSerializer uses this class for its nested "data" element.
 */
package app.serialization;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class MetaAdsDataObjectSerializer implements GeneratedSerializer<MetaAdsDataObject> {
   public static final MetaAdsDataObjectSerializer INSTANCE = new MetaAdsDataObjectSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // Slot 0 is the List serializer taken from the data class and slot 1 is a nullable Boolean,
      // matching the element indices.
      return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer)MetaAdsDataObject.childSerializers[0].getValue()), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
   }

   @Override
   public final MetaAdsDataObject deserialize(Decoder decoder) {
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      boolean reading = true;
      int seen = 0;
      Boolean enable = null;
      List metaAds = null;

      while(reading) {
         int index = composite.decodeElementIndex(descriptor);
         if (index != CompositeDecoder.DECODE_DONE) {
            if (index != 0) {
               // Index 0 reads metaAds and index 1 reads enable; other indices throw
               // UnknownFieldException.
               if (index != 1) {
                  throw new UnknownFieldException(index);
               }

               enable = composite.decodeNullableSerializableElement(descriptor, 1, BooleanSerializer.INSTANCE, enable);
               // Bit 2 stands for enable and bit 1 for metaAds, so having both present gives seen
               // 3.
               seen |= 2;
            } else {
               metaAds = (List)composite.decodeNullableSerializableElement(descriptor, 0, (KSerializer)MetaAdsDataObject.childSerializers[0].getValue(), metaAds);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      composite.endStructure(descriptor);
      // The constructor takes enable before metaAds, the reverse of their element indices, so the
      // two must not be swapped here.
      return new MetaAdsDataObject(seen, enable, metaAds);
   }

   @Override
   public final void serialize(Encoder encoder, MetaAdsDataObject value) {
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      // Elements are written in index order, metaAds then enable, each even when null.
      composite.encodeNullableSerializableElement(descriptor, 0, (KSerializer) MetaAdsDataObject.childSerializers[0].getValue(), value.getMetaAds());
      composite.encodeNullableSerializableElement(descriptor, 1, BooleanSerializer.INSTANCE, value.getEnable());
      composite.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.MetaAdsDataObject", INSTANCE, 2);
      // The order of these addElement calls fixes the indices 0 and 1 used above.
      serialDescriptor.addElement("metaAds", true);
      serialDescriptor.addElement("enable", true);
      descriptor = serialDescriptor;
   }
}
