/*
 * Encodes and decodes NativeContactsFullData as a structure named
 * com.web2native.NativeContactsFullData with one optional element, data, which is handled by
 * NativeContactsData's serializer. A static block sets up the one instance and the descriptor
 * before use. deserialize reads until DECODE_DONE, records whether data appeared, and builds the
 * result from that flag and the decoded value. serialize writes data even when it is null.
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

public final class NativeContactsFullDataSerializer implements GeneratedSerializer<NativeContactsFullData> {
   public static final NativeContactsFullDataSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      NativeContactsFullDataSerializer instance = new NativeContactsFullDataSerializer();
      INSTANCE = instance;
      // The trailing 1 is the element count and must match the one addElement call, and true marks
      // data optional.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.web2native.NativeContactsFullData", instance, 1);
      generated.addElement("data", true);
      descriptor = generated;
   }

   @Override
   public KSerializer[] childSerializers() {
      // The child is a NativeContactsData wrapped by getNullable.
      return new KSerializer[]{BuiltinSerializersKt.getNullable(NativeContactsData.Companion.serializer())};
   }

   @Override
   public NativeContactsFullData deserialize(Decoder decoder) {
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      // bit mask of the elements that were present
      int seen = 0;
      boolean reading = true;
      Object data = null;

      while(reading) {
         int index = composite.decodeElementIndex(descriptor);
         if(index == CompositeDecoder.DECODE_DONE) {
            reading = false;
         } else {
            // Index 0 is the only known element; any other index throws UnknownFieldException.
            if(index != 0) {
               throw new UnknownFieldException(index);
            }

            data = composite.decodeNullableSerializableElement(descriptor, 0, NativeContactsData.Companion.serializer(), data);
            // With a single element the mask is just 0 or 1, so a plain assignment replaces the
            // usual bitwise OR.
            seen = 1;
         }
      }

      composite.endStructure(descriptor);
      // The decoded value is cast to NativeContactsData; a null element stays null while the mask
      // is 1.
      return new NativeContactsFullData(seen, (NativeContactsData)data);
   }

   @Override
   public void serialize(Encoder encoder, NativeContactsFullData value) {
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      composite.encodeNullableSerializableElement(descriptor, 0, NativeContactsData.Companion.serializer(), value.getData());
      composite.endStructure(descriptor);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
