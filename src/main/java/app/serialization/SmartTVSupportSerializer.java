/*
 * Maps SmartTVSupportData to and from a structure with three optional, nullable elements:
 * "enable", a Boolean at index 0, and the Strings "type" at 1 and "bannerImgUrl" at 2. deserialize
 * accepts them in any order through nested index checks and records each one's presence in a
 * bitmask. serialize writes all three in index order. The order of addElement calls sets the
 * indices, and every method repeats them by hand.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SmartTVSupportSerializer implements GeneratedSerializer<SmartTVSupportData> {
   public static final SmartTVSupportSerializer INSTANCE = new SmartTVSupportSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer enableSerializer = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      KSerializer typeSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
      // The nullable Boolean for enable comes first, then two nullable Strings that share one
      // StringSerializer, in element order.
      return new KSerializer[]{enableSerializer, typeSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
   }

   @Override
   public final SmartTVSupportData deserialize(Decoder decoder) {
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      boolean reading = true;
      int seen = 0;
      Boolean enable = null;
      String type = null;
      String bannerImgUrl = null;

      while(reading) {
         int index = composite.decodeElementIndex(descriptor);
         if (index != CompositeDecoder.DECODE_DONE) {
            // The checks run 0, then 1, then 2; any other index except DECODE_DONE throws
            // UnknownFieldException.
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     throw new UnknownFieldException(index);
                  }

                  bannerImgUrl = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, bannerImgUrl);
                  // The bits are 1 for enable, 2 for type and 4 for bannerImgUrl; for example,
                  // enable and bannerImgUrl present give seen 5.
                  seen |= 4;
               } else {
                  type = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, type);
                  seen |= 2;
               }
            } else {
               enable = composite.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, enable);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      composite.endStructure(descriptor);
      // seen comes first, then the values in element order.
      return new SmartTVSupportData(seen, enable, type, bannerImgUrl);
   }

   @Override
   public final void serialize(Encoder encoder, SmartTVSupportData value) {
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      // Each element is written even when its getter returns null.
      composite.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, value.getEnable());
      composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.getType());
      composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.getBannerImgUrl());
      composite.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      // 3 is the element count and must match the three addElement calls below.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.SmartTVSupportData", INSTANCE, 3);
      serialDescriptor.addElement("enable", true);
      serialDescriptor.addElement("type", true);
      // Like the other two, bannerImgUrl is optional, so input may omit it.
      serialDescriptor.addElement("bannerImgUrl", true);
      descriptor = serialDescriptor;
   }
}
