/*
 * Converts ButtonData to and from kotlinx.serialization formats through a singleton whose
 * descriptor declares eight optional, nullable elements. Seven of them are strings. Element 2,
 * mapping, is a list whose serializer deserialize(), serialize() and childSerializers() each read
 * from slot 2 of ButtonData's childSerializers array. deserialize() gathers the elements in any
 * order into locals plus a presence mask, then builds the object, and serialize() writes all eight
 * in index order. The addElement() order in the static block defines the indexes that every method
 * relies on.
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
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

public final class ButtonDataSerializer implements GeneratedSerializer<ButtonData> {
    
    /**
     * Must stay declared above the static block, which passes it to the descriptor constructor.
     */
    public static final ButtonDataSerializer INSTANCE = new ButtonDataSerializer();
    /**
     * Assigned once in the static block and shared by all the encode and decode calls.
     */
    private static final SerialDescriptor descriptor;
    
    // Reads a ButtonData, tracking which elements were present.
    @java.lang.Override
    public final ButtonData deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        String bgColor = null;
        String fileName = null;
        List mapping = null;
        String fileUrl = null;
        String shape = null;
        String position = null;
        String url = null;
        String regex = null;
        // Bit i marks element i as read. For example, input with only url and regex yields 0x40 |
        // 0x80 = 0xC0 (192).
        int seen = 0;
        // Loop flag that is 1 while elements remain; only DECODE_DONE sets it to 0.
        int decoding = 1;
        while (decoding != 0) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case CompositeDecoder.DECODE_DONE:
                    decoding = 0;
                    continue;
                case 0:
                    // Each case passes the current local as the previous value and overwrites it
                    // with the result, so a repeated key keeps the last decoded value and leaves
                    // the bit unchanged.
                    bgColor = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, bgColor);
                    seen |= 1;
                    continue;
                case 1:
                    fileName = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, fileName);
                    seen |= 2;
                    continue;
                case 2:
                    // This must use the same childSerializers slot as position 2 in childSerializers().
                    mapping = (List) composite.decodeNullableSerializableElement(descriptor, 2, (KSerializer) ButtonData.childSerializers[2].getValue(), mapping);
                    seen |= 4;
                    continue;
                case 3:
                    fileUrl = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, fileUrl);
                    seen |= 8;
                    continue;
                case 4:
                    shape = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, shape);
                    seen |= 0x10;
                    continue;
                case 5:
                    position = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, position);
                    seen |= 0x20;
                    continue;
                case 6:
                    url = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, url);
                    seen |= 0x40;
                    continue;
                case 7:
                    regex = composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, regex);
                    seen |= 0x80;
                    continue;
                default:
                    // Any index besides 0 to 7 throws, so endStructure() is then never reached.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // The constructor takes the mask first and then the eight values in element order.
        return new ButtonData(seen, bgColor, fileName, mapping, fileUrl, shape, position, url, regex);
    }
    
    // Element serializers, in descriptor order.
    @java.lang.Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Position 2 wraps ButtonData's own list serializer, and the other seven positions wrap
        // the shared string serializer.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable((KSerializer) ButtonData.childSerializers[2].getValue()), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }
    
    static {
        // The eight addElement() calls set the element indexes that the switch in deserialize()
        // relies on.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.ButtonData", INSTANCE, 8);
        // The true flag marks each element optional. The count of 8 given to the constructor above
        // must equal the number of these calls.
        serialDescriptor.addElement("bgColor", true);
        serialDescriptor.addElement("fileName", true);
        serialDescriptor.addElement("mapping", true);
        serialDescriptor.addElement("fileUrl", true);
        serialDescriptor.addElement("shape", true);
        serialDescriptor.addElement("position", true);
        serialDescriptor.addElement("url", true);
        serialDescriptor.addElement("regex", true);
        descriptor = serialDescriptor;
    }
    
    /**
     * Writes all eight elements, nulls included, in index order 0 to 7, taking each from its
     * matching getter.
     */
    @java.lang.Override
    public final void serialize(Encoder encoder, ButtonData value) {
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.getBgColor());
        composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.getFileName());
        // Uses the same slot-2 serializer as deserialize(), so a list written here reads back
        // through the same element serializer.
        composite.encodeNullableSerializableElement(descriptor, 2, (KSerializer) ButtonData.childSerializers[2].getValue(), value.getMapping());
        composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.getFileUrl());
        composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, value.getShape());
        composite.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, value.getPosition());
        composite.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, value.getUrl());
        composite.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, value.getRegex());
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
