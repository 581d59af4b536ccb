/*
 * Maps CookiePersistence to and from a structure with two optional, nullable elements: "days", a
 * String at index 0, and "domains", a List at index 1. The List's serializer is not built here. It
 * is read from slot 1 of CookiePersistence.childSerializers, and childSerializers, deserialize and
 * serialize all use that same slot, so the three agree. deserialize collects the elements in any
 * order and records each one's presence in a bitmask.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class CookiePersistenceSerializer implements GeneratedSerializer<CookiePersistence> {
   public static final CookiePersistenceSerializer INSTANCE = new CookiePersistenceSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // Slot 1 is read through getValue(), and the result is cast to KSerializer before it is
      // wrapped as nullable.
      return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer)CookiePersistence.childSerializers[1].getValue())};
   }

   @Override
   public final CookiePersistence deserialize(Decoder decoder) {
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      boolean reading = true;
      String days = null;
      List domains = null;
      int seen = 0;

      while(reading) {
         int index = composite.decodeElementIndex(descriptor);
         if (index != CompositeDecoder.DECODE_DONE) {
            // Elements may arrive in any order: index 0 goes to days, index 1 goes to domains, and
            // anything else throws UnknownFieldException.
            if (index != 0) {
               if (index != 1) {
                  throw new UnknownFieldException(index);
               }

               domains = (List)composite.decodeNullableSerializableElement(descriptor, 1, (KSerializer)CookiePersistence.childSerializers[1].getValue(), domains);
               // Bit 2 marks domains as present. For example, input holding only "domains" ends
               // with seen 2, and input with both elements gives 3.
               seen |= 2;
            } else {
               days = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, days);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      composite.endStructure(descriptor);
      // seen goes first, then the elements in index order.
      return new CookiePersistence(seen, days, domains);
   }

   @Override
   public final void serialize(Encoder encoder, CookiePersistence value) {
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.getDays());
      // This uses the same slot-1 serializer as deserialize, so the List's shape matches on both
      // sides.
      composite.encodeNullableSerializableElement(descriptor, 1, (KSerializer) CookiePersistence.childSerializers[1].getValue(), value.getDomains());
      composite.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.CookiePersistence", INSTANCE, 2);
      serialDescriptor.addElement("days", true);
      serialDescriptor.addElement("domains", true);
      descriptor = serialDescriptor;
   }
}
