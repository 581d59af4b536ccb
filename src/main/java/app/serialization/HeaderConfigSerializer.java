/*
 * Converts HeaderConfig to and from kotlinx.serialization formats through a singleton whose
 * descriptor declares five optional, nullable elements: strings at indexes 0 and 4, a boolean at 1
 * and integers at 2 and 3. deserialize() takes the elements in any order, keeps each in a local
 * and records presence in a bitmask that it hands to the constructor first. serialize() writes all
 * five in index order. The addElement() sequence in the static block sets the indexes that the
 * other methods hard-code.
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

public final class HeaderConfigSerializer implements GeneratedSerializer<HeaderConfig> {
    
    /**
     * Declared above the static block so the descriptor constructor receives a non-null
     * serializer.
     */
    public static final HeaderConfigSerializer INSTANCE = new HeaderConfigSerializer();
    private static final SerialDescriptor descriptor;
    
    // Reads a HeaderConfig, tracking which elements were present.
    @java.lang.Override
    public final HeaderConfig deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Bit i is set when element i is read. For example, input with only spaceFromTop and
        // headerStyle gives 4 | 0x10 = 0x14 (20).
        int seen = 0;
        String headerBgColor = null;
        Boolean enableFloatingHeader = null;
        // Boxed integers, so a missing or null element stays null instead of becoming 0.
        Integer spaceFromTop = null;
        Integer spaceFromSides = null;
        String headerStyle = null;
        // Loop flag that is 1 while elements remain; only DECODE_DONE clears it.
        int decoding = 1;
        while (decoding != 0) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case CompositeDecoder.DECODE_DONE:
                    decoding = 0;
                    continue;
                case 0:
                    // The current local is passed as the previous value and replaced by the
                    // result, so a repeated key is decoded again and leaves its bit unchanged.
                    headerBgColor = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, headerBgColor);
                    seen |= 1;
                    continue;
                case 1:
                    // Element 1 is a boolean and elements 2 and 3 are integers; the serializer
                    // chosen for each must match childSerializers().
                    enableFloatingHeader = composite.decodeNullableSerializableElement(descriptor, 1, BooleanSerializer.INSTANCE, enableFloatingHeader);
                    seen |= 2;
                    continue;
                case 2:
                    spaceFromTop = composite.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, spaceFromTop);
                    seen |= 4;
                    continue;
                case 3:
                    spaceFromSides = composite.decodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, spaceFromSides);
                    seen |= 8;
                    continue;
                case 4:
                    headerStyle = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, headerStyle);
                    seen |= 0x10;
                    continue;
                // Any index other than 0 to 4 or -1 throws UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // After the mask, the constructor arguments follow element order 0 to 4.
        return new HeaderConfig(seen, headerBgColor, enableFloatingHeader, spaceFromTop, spaceFromSides, headerStyle);
    }
    
    // Element serializers, in descriptor order.
    @java.lang.Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer headerBgColorSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer enableFloatingHeaderSerializer = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // Positions 2 and 3 use the int serializer, matching the spaceFromTop and spaceFromSides
        // cases, and position 4 reuses the string serializer.
        return new KSerializer[]{headerBgColorSerializer, enableFloatingHeaderSerializer, BuiltinSerializersKt.getNullable(intSerializer),
                BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }
    
    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.HeaderConfig", INSTANCE, 5);
        // The true flag marks each element optional. The count of 5 passed to the constructor
        // above must equal the number of these calls.
        serialDescriptor.addElement("headerBgColor", true);
        serialDescriptor.addElement("enableFloatingHeader", true);
        serialDescriptor.addElement("spaceFromTop", true);
        serialDescriptor.addElement("spaceFromSides", true);
        serialDescriptor.addElement("headerStyle", true);
        descriptor = serialDescriptor;
    }
    
    /**
     * Writes all five elements in index order, nulls included, taking each from its matching
     * getter.
     */
    @java.lang.Override
    public final void serialize(Encoder encoder, HeaderConfig value) {
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.getHeaderBgColor());
        composite.encodeNullableSerializableElement(descriptor, 1, BooleanSerializer.INSTANCE, value.getEnableFloatingHeader());
        composite.encodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, value.getSpaceFromTop());
        composite.encodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, value.getSpaceFromSides());
        composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, value.getHeaderStyle());
        composite.endStructure(descriptor);
    }

    /**
     * Returns the descriptor built in the static block.
     */
    @java.lang.Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
