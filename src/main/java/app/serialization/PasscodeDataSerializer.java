/*
 * Maps PasscodeData to and from a structure of eight optional, nullable elements: Booleans at
 * indices 0 and 7, Integers at 2 and 5, and Strings at 1, 3, 4 and 6. deserialize takes elements
 * in any order through a switch on the element index and records each one in a bitmask. serialize
 * writes all eight in index order. The order of addElement calls in the static block fixes each
 * index. The same numbers recur in childSerializers, the switch cases and the encode calls, so
 * they must change together.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PasscodeDataSerializer implements GeneratedSerializer<PasscodeData> {
   public static final PasscodeDataSerializer INSTANCE = new PasscodeDataSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // The primitive serializers are reused, and each element gets its own nullable wrapper.
      BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
      KSerializer setUpOnLaunchSerializer = BuiltinSerializersKt.getNullable(booleanSerializer);
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      KSerializer typeSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
      IntSerializer intSerializer = IntSerializer.INSTANCE;
      KSerializer maxAttemptSerializer = BuiltinSerializersKt.getNullable(intSerializer);
      KSerializer recoveryMethodSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer redirectUrlSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer autoLockAfterSerializer = BuiltinSerializersKt.getNullable(intSerializer);
      KSerializer themeSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer showAppIconSerializer = BuiltinSerializersKt.getNullable(booleanSerializer);
      // Array order is the element order: setUpOnLaunch, type, maxAttempt, recoveryMethod,
      // redirectURL, autoLockAfter, theme, showAppIcon.
      return new KSerializer[]{setUpOnLaunchSerializer, typeSerializer, maxAttemptSerializer, recoveryMethodSerializer, redirectUrlSerializer, autoLockAfterSerializer, themeSerializer, showAppIconSerializer};
   }

   @Override
   public final PasscodeData deserialize(Decoder decoder) {
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      boolean reading = true;
      // Bit i (1 shifted left by i) is set when element i is read. For example, input with only
      // type and autoLockAfter gives 2 + 32 = 34, and all eight elements give 255.
      int seen = 0;
      Boolean setUpOnLaunch = null;
      String type = null;
      Integer maxAttempt = null;
      String recoveryMethod = null;
      String redirectUrl = null;
      Integer autoLockAfter = null;
      String theme = null;
      Boolean showAppIcon = null;

      while(reading) {
         int index = composite.decodeElementIndex(descriptor);
         // Elements may come in any order and are matched by index, not by their position in the
         // input.
         switch (index) {
            case CompositeDecoder.DECODE_DONE:
               reading = false;
               break;
            case 0:
               // Each case passes the element's current local as the previous value, so a repeated
               // element is decoded with its earlier result available.
               setUpOnLaunch = composite.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, setUpOnLaunch);
               seen |= 1;
               break;
            case 1:
               type = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, type);
               seen |= 2;
               break;
            case 2:
               // maxAttempt and autoLockAfter are read as Integer, so an explicit null and a
               // missing element both leave them null; only seen differs.
               maxAttempt = composite.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, maxAttempt);
               seen |= 4;
               break;
            case 3:
               recoveryMethod = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, recoveryMethod);
               seen |= 8;
               break;
            case 4:
               redirectUrl = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, redirectUrl);
               seen |= 16;
               break;
            case 5:
               autoLockAfter = composite.decodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, autoLockAfter);
               seen |= 32;
               break;
            case 6:
               theme = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, theme);
               seen |= 64;
               break;
            case 7:
               showAppIcon = composite.decodeNullableSerializableElement(descriptor, 7, BooleanSerializer.INSTANCE, showAppIcon);
               seen |= 128;
               break;
            // Any index outside 0 to 7, other than DECODE_DONE, is rejected.
            default:
               throw new UnknownFieldException(index);
         }
      }

      composite.endStructure(descriptor);
      // The arguments are seen, then the elements in index order.
      return new PasscodeData(seen, setUpOnLaunch, type, maxAttempt, recoveryMethod, redirectUrl, autoLockAfter, theme, showAppIcon);
   }

   @Override
   public final void serialize(Encoder encoder, PasscodeData value) {
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      // Every element is written in index order, null ones included, matching the descriptor.
      composite.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, value.getSetUpOnLaunch());
      composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.getType());
      composite.encodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, value.getMaxAttempt());
      composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.getRecoveryMethod());
      // The getter is getRedirectURL while the local in deserialize is redirectUrl; both refer to
      // element 4.
      composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, value.getRedirectURL());
      composite.encodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, value.getAutoLockAfter());
      composite.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, value.getTheme());
      composite.encodeNullableSerializableElement(descriptor, 7, BooleanSerializer.INSTANCE, value.getShowAppIcon());
      composite.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      // 8 is the element count and must equal the number of addElement calls below; INSTANCE is
      // already set because it is declared above this block.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.PasscodeData", INSTANCE, 8);
      // true marks each element optional, so any of them may be missing from the input.
      serialDescriptor.addElement("setUpOnLaunch", true);
      serialDescriptor.addElement("type", true);
      serialDescriptor.addElement("maxAttempt", true);
      serialDescriptor.addElement("recoveryMethod", true);
      // The wire name keeps "URL" in capitals, as the Kotlin property redirectURL does.
      serialDescriptor.addElement("redirectURL", true);
      serialDescriptor.addElement("autoLockAfter", true);
      serialDescriptor.addElement("theme", true);
      serialDescriptor.addElement("showAppIcon", true);
      descriptor = serialDescriptor;
   }
}
