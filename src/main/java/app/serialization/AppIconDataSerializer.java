/*
 * Converts AppIconData to and from any kotlinx.serialization format through one shared singleton
 * whose descriptor declares seven optional, nullable elements. serialize() writes all seven in
 * index order. deserialize() reads keys in whatever order the decoder reports them, keeps each in
 * a local and records which ones arrived in a bitmask that it passes to the AppIconData
 * constructor. The static block fixes the element indexes that the switch in deserialize(), the
 * serialize() calls and the childSerializers() array all share, so these must change together.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AppIconDataSerializer implements GeneratedSerializer<AppIconData> {
    
    /**
     * Declared above the static block so it is already non-null when the descriptor constructor
     * receives it, because Java runs static initializers in textual order.
     */
    public static final AppIconDataSerializer INSTANCE = new AppIconDataSerializer();
    /**
     * Assigned once in the static block and then returned by getDescriptor() and passed to every
     * begin, decode, encode and end call.
     */
    private static final SerialDescriptor descriptor;
    
    // Reads an AppIconData, tracking which elements were present.
    @java.lang.Override
    public final AppIconData deserialize(Decoder decoder) {
        // Every element read goes through this composite decoder, which must be ended with endStructure()
        // once the loop finishes.
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Bit i is set when element i is read. For example, input holding only iconText and
        // fontSize gives 1 | 0x20 = 0x21 (33).
        int seen = 0;
        // An element that is absent from the input stays null, which is the same value an explicit
        // null produces; only the seen mask tells the two cases apart.
        Integer fontWeight = null;
        Integer fontSize = null;
        String iconText = null;
        String fontFamily = null;
        String backgroundColor = null;
        String color = null;
        String imgPath = null;
        // Loop flag that is 1 while elements remain; only DECODE_DONE sets it to 0.
        int decoding = 1;
        while (decoding != 0) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case CompositeDecoder.DECODE_DONE:
                    decoding = 0;
                    continue;
                case 0:
                    // The current value is passed in as the previous value and the result replaces
                    // it, so a key repeated in the input is decoded again, and setting its bit a
                    // second time changes nothing.
                    iconText = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, iconText);
                    seen |= 1;
                    continue;
                case 1:
                    fontFamily = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, fontFamily);
                    seen |= 2;
                    continue;
                case 2:
                    fontWeight = composite.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, fontWeight);
                    seen |= 4;
                    continue;
                case 3:
                    backgroundColor = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, backgroundColor);
                    seen |= 8;
                    continue;
                case 4:
                    color = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, color);
                    seen |= 0x10;
                    continue;
                case 5:
                    fontSize = composite.decodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, fontSize);
                    seen |= 0x20;
                    continue;
                case 6:
                    imgPath = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, imgPath);
                    seen |= 0x40;
                    continue;
                default:
                    // An index outside 0 to 6 means the decoder reported an element this
                    // descriptor does not declare, so decoding stops here before endStructure()
                    // runs.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // The constructor's argument order differs from the element order: the mask comes first,
        // then the two Integer elements, then the five strings.
        return new AppIconData(seen, fontWeight, fontSize, iconText, fontFamily, backgroundColor, color, imgPath);
    }
    
    // Element serializers, in descriptor order.
    @java.lang.Override
    public final KSerializer[] childSerializers() {
        // Every entry is wrapped by getNullable, and each element is declared optional, so missing
        // keys are allowed.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer iconTextSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer fontFamilySerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // Index 2 (fontWeight) and index 5 (fontSize) take the int serializer, and the other five
        // take the string serializer, matching the types used in deserialize() and serialize().
        return new KSerializer[]{iconTextSerializer, fontFamilySerializer, BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }
    
    static {
        // The seven addElement() calls below must stay in the same order as the case indexes and
        // the childSerializers() array.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.AppIconData", INSTANCE, 7);
        // The true flag marks each element optional, so a missing key is not an error. The count
        // of 7 passed to the constructor must equal the number of these calls.
        serialDescriptor.addElement("iconText", true);
        serialDescriptor.addElement("fontFamily", true);
        serialDescriptor.addElement("fontWeight", true);
        serialDescriptor.addElement("backgroundColor", true);
        serialDescriptor.addElement("color", true);
        serialDescriptor.addElement("fontSize", true);
        serialDescriptor.addElement("imgPath", true);
        descriptor = serialDescriptor;
    }
    
    /**
     * Writes every element, null or not, in index order 0 to 6, taking each value from its
     * matching getter.
     */
    @java.lang.Override
    public final void serialize(Encoder encoder, AppIconData value) {
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.getIconText());
        composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.getFontFamily());
        composite.encodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, value.getFontWeight());
        composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.getBackgroundColor());
        composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, value.getColor());
        composite.encodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, value.getFontSize());
        composite.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, value.getImgPath());
        composite.endStructure(descriptor);
    }

    /**
     * Returns the descriptor built in the static block, which maps element names to the indexes
     * used above.
     */
    @java.lang.Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
