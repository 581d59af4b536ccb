/*
 * Serializes InterCommData as a structure named com.web2native.InterCommData with three optional
 * elements: enable as a nullable Boolean, and apiKey and appId as nullable strings. The static
 * block builds the single instance and the descriptor, whose order sets the indexes 0, 1 and 2.
 * deserialize accepts those elements in any order, tracks which ones appeared in a bit mask, and
 * passes the mask and the values to the constructor. serialize writes all three in index order.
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

public final class InterCommDataSerializer implements GeneratedSerializer<InterCommData> {
   public static final InterCommDataSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      InterCommDataSerializer instance = new InterCommDataSerializer();
      INSTANCE = instance;
      // The count 3 must match the three addElement calls that follow.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.web2native.InterCommData", instance, 3);
      generated.addElement("enable", true);
      generated.addElement("apiKey", true);
      generated.addElement("appId", true);
      descriptor = generated;
   }

   @Override
   public KSerializer[] childSerializers() {
      // Each slot is wrapped by getNullable, and its position must follow the descriptor's element
      // order.
      return new KSerializer[]{BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
   }

   @Override
   public InterCommData deserialize(Decoder decoder) {
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      boolean reading = true;
      // bit mask of the elements that were present
      int seen = 0;
      Object enable = null;
      // appId and apiKey are declared in the reverse of their index order, but each is filled only
      // by its own index branch, so the declaration order has no effect.
      Object appId = null;
      Object apiKey = null;

      while(reading) {
         int index = composite.decodeElementIndex(descriptor);
         if(index == CompositeDecoder.DECODE_DONE) {
            reading = false;
         } else if(index != 0) {
            // Index 1 goes to apiKey and index 2 to appId; any other value is an element the
            // descriptor lacks, and it throws UnknownFieldException.
            if(index != 1) {
               if(index != 2) {
                  throw new UnknownFieldException(index);
               }

               appId = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, appId);
               // The mask bits are 1 for enable, 2 for apiKey and 4 for appId, so input with
               // enable and appId gives 5.
               seen |= 4;
            } else {
               apiKey = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, apiKey);
               seen |= 2;
            }
         } else {
            enable = composite.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, enable);
            seen |= 1;
         }
      }

      composite.endStructure(descriptor);
      // The constructor receives the mask first, then the values in descriptor order, with apiKey
      // before appId.
      return new InterCommData(seen, (Boolean)enable, (String)apiKey, (String)appId);
   }

   @Override
   public void serialize(Encoder encoder, InterCommData value) {
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      // enable is written through BooleanSerializer and may be null, like the strings.
      composite.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, value.getEnable());
      composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.getApiKey());
      composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.getAppId());
      composite.endStructure(descriptor);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
