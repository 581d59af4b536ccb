/*
 * Maps SideNavBarFullData to and from a wrapper structure with a single optional, nullable "data"
 * element of type SideNavBarData, whose own serializer comes from SideNavBarData.Companion.
 * deserialize keeps the last nested value read and whether the element appeared. serialize writes
 * it back, null or not.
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

public final class SideNavBarFullDataSerializer implements GeneratedSerializer<SideNavBarFullData> {
   public static final SideNavBarFullDataSerializer INSTANCE = new SideNavBarFullDataSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // Nullable, so a null "data" in the input is accepted.
      return new KSerializer[]{BuiltinSerializersKt.getNullable(SideNavBarData.Companion.serializer())};
   }

   @Override
   public final SideNavBarFullData deserialize(Decoder decoder) {
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      boolean reading = true;
      int seen = 0;
      SideNavBarData data = null;

      while(reading) {
         int index = composite.decodeElementIndex(descriptor);
         if (index != CompositeDecoder.DECODE_DONE) {
            // Only index 0 is declared; unknown indices stop decoding with UnknownFieldException.
            if (index != 0) {
               throw new UnknownFieldException(index);
            }

            // The companion's serializer is fetched on each call, in childSerializers, deserialize
            // and serialize alike.
            data = composite.decodeNullableSerializableElement(descriptor, 0, SideNavBarData.Companion.serializer(), data);
            // 1 when "data" was seen, even as null; absent input leaves 0.
            seen = 1;
         } else {
            reading = false;
         }
      }

      // endStructure is reached only after DECODE_DONE.
      composite.endStructure(descriptor);
      return new SideNavBarFullData(seen, data);
   }

   @Override
   public final void serialize(Encoder encoder, SideNavBarFullData value) {
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      composite.encodeNullableSerializableElement(descriptor, 0, SideNavBarData.Companion.serializer(), value.getData());
      composite.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.SideNavBarFullData", INSTANCE, 1);
      // The element is marked optional, so an empty structure decodes to data null with seen 0.
      serialDescriptor.addElement("data", true);
      descriptor = serialDescriptor;
   }
}
