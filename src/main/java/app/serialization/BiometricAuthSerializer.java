/*
 * Reads and writes BiometricAuthFullData as a structure named com.web2native.BiometricAuth that
 * holds one optional element, data, whose contents BiometricAuthData's own serializer handles. The
 * static block creates the instance and the descriptor before either method can run. deserialize
 * loops over element indexes until DECODE_DONE, then hands the presence flag and the decoded
 * BiometricAuthData to the constructor. serialize emits data whether or not it is null.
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

public final class BiometricAuthSerializer implements GeneratedSerializer<BiometricAuthFullData> {
   public static final BiometricAuthSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      BiometricAuthSerializer instance = new BiometricAuthSerializer();
      INSTANCE = instance;
      // The count of 1 must match the single addElement call below, and true makes data optional.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.web2native.BiometricAuth", instance, 1);
      generated.addElement("data", true);
      descriptor = generated;
   }

   @Override
   public KSerializer[] childSerializers() {
      // The nested element is a BiometricAuthData wrapped by getNullable.
      return new KSerializer[]{BuiltinSerializersKt.getNullable(BiometricAuthData.Companion.serializer())};
   }

   @Override
   public BiometricAuthFullData deserialize(Decoder decoder) {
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
            // Only index 0 exists, so any other index throws UnknownFieldException rather than
            // being skipped.
            if(index != 0) {
               throw new UnknownFieldException(index);
            }

            data = composite.decodeNullableSerializableElement(descriptor, 0, BiometricAuthData.Companion.serializer(), data);
            // Plain assignment is enough because there is one element: the mask is 0 if data never
            // appeared and 1 otherwise.
            seen = 1;
         }
      }

      composite.endStructure(descriptor);
      // endStructure closes the decoder before the object is built; the cast holds because the
      // element serializer yields either BiometricAuthData or null.
      return new BiometricAuthFullData(seen, (BiometricAuthData)data);
   }

   @Override
   public void serialize(Encoder encoder, BiometricAuthFullData value) {
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      composite.encodeNullableSerializableElement(descriptor, 0, BiometricAuthData.Companion.serializer(), value.getData());
      composite.endStructure(descriptor);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
