/*
 * Converts NativeDataStoreData to and from a structure named com.web2native.NativeDataStoreData
 * that holds one optional nullable Boolean element, enable. The static block creates the single
 * instance and its descriptor. deserialize loops until the decoder reports DECODE_DONE, remembers
 * whether enable appeared, then passes that flag and the value to the constructor. serialize
 * always hands enable to the encoder.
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

public final class NativeDataStoreDataSerializer implements GeneratedSerializer<NativeDataStoreData> {
   public static final NativeDataStoreDataSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      NativeDataStoreDataSerializer instance = new NativeDataStoreDataSerializer();
      INSTANCE = instance;
      // The count 1 must equal the number of addElement calls, and true makes enable optional in
      // the input.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.web2native.NativeDataStoreData", instance, 1);
      generated.addElement("enable", true);
      descriptor = generated;
   }

   @Override
   public KSerializer[] childSerializers() {
      // BooleanSerializer is wrapped nullable, so enable can decode as null.
      return new KSerializer[]{BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
   }

   @Override
   public NativeDataStoreData deserialize(Decoder decoder) {
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      // bit mask of the elements that were present
      int seen = 0;
      boolean reading = true;
      Object enable = null;

      while(reading) {
         int index = composite.decodeElementIndex(descriptor);
         if(index == CompositeDecoder.DECODE_DONE) {
            reading = false;
         } else {
            // Any index besides 0 is unknown to this descriptor and throws UnknownFieldException.
            if(index != 0) {
               throw new UnknownFieldException(index);
            }

            enable = composite.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, enable);
            // The mask is 1 if enable appeared and 0 if not; a single element needs no bitwise OR.
            seen = 1;
         }
      }

      composite.endStructure(descriptor);
      // A missing enable gives mask 0 and a null Boolean to the constructor.
      return new NativeDataStoreData(seen, (Boolean)enable);
   }

   @Override
   public void serialize(Encoder encoder, NativeDataStoreData value) {
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      composite.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, value.getEnable());
      composite.endStructure(descriptor);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
