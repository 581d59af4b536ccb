/*
 * Serializes MetaAdsFullData as an outer structure. The nested object is handled by
 * MetaAdsDataObjectSerializer.INSTANCE, which is referenced directly rather than through a
 * companion. deserialize loops until DECODE_DONE, keeping the last nested value and a presence
 * flag. serialize writes the nested value back, using the descriptor built in the static block.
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

/**
 * Reads the single optional, nullable "data" element, holding a MetaAdsDataObject, into
 * MetaAdsFullData.
 */
public final class MetaAdsSerializer implements GeneratedSerializer<MetaAdsFullData> {
   public static final MetaAdsSerializer INSTANCE = new MetaAdsSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // A nullable wrapper over the nested serializer, so "data" may be null.
      return new KSerializer[]{BuiltinSerializersKt.getNullable(MetaAdsDataObjectSerializer.INSTANCE)};
   }

   @Override
   public final MetaAdsFullData deserialize(Decoder decoder) {
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      boolean reading = true;
      int seen = 0;
      MetaAdsDataObject data = null;

      while(reading) {
         int index = composite.decodeElementIndex(descriptor);
         if (index != CompositeDecoder.DECODE_DONE) {
            if (index != 0) {
               // Any index other than 0 means an unexpected element, and decoding stops with
               // UnknownFieldException.
               throw new UnknownFieldException(index);
            }

            data = composite.decodeNullableSerializableElement(descriptor, 0, MetaAdsDataObjectSerializer.INSTANCE, data);
            // Marks "data" as present even if it was null; absent input leaves 0.
            seen = 1;
         } else {
            reading = false;
         }
      }

      composite.endStructure(descriptor);
      return new MetaAdsFullData(seen, data);
   }

   @Override
   public final void serialize(Encoder encoder, MetaAdsFullData value) {
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      // getData() is written whether or not it is null.
      composite.encodeNullableSerializableElement(descriptor, 0, MetaAdsDataObjectSerializer.INSTANCE, value.getData());
      composite.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      // INSTANCE is already set here because its field is declared before this block.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.MetaAds", INSTANCE, 1);
      serialDescriptor.addElement("data", true);
      descriptor = serialDescriptor;
   }
}
