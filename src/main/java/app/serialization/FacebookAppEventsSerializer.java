/*
 * Converts its wrapper type to and from kotlinx.serialization formats. The descriptor declares one
 * optional, nullable element, data. Both the read and write paths hand that nested object to the
 * serializer obtained from its data type's Companion, so changes to the nested layout belong
 * there.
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

public final class FacebookAppEventsSerializer implements GeneratedSerializer<FacebookAppEvents> {
    
    /**
     * Created before the static block runs, so the descriptor receives a non-null serializer.
     */
    public static final FacebookAppEventsSerializer INSTANCE = new FacebookAppEventsSerializer();
    private static final SerialDescriptor descriptor;
    
    // Reads a FacebookAppEvents with its single "data" element.
    @java.lang.Override
    public final FacebookAppEvents deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        FacebookAppEventsData data = null;
        int decoding = 1;
        int seen = 0;
        while (decoding != 0) {
            int index = composite.decodeElementIndex(descriptor);
            if (index != CompositeDecoder.DECODE_DONE) {
                // Only index 0 is declared, so any other index throws before endStructure().
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // The nested object is decoded by its companion's serializer. The current value is
                // passed as the previous value, and the result replaces it when the key repeats.
                data = composite.decodeNullableSerializableElement(descriptor, 0, FacebookAppEventsData.Companion.serializer(), data);
                // Becomes 1 only when data was read, which separates a missing key from an
                // explicit null.
                seen = 1;
                continue;
            }
            decoding = 0;
        }
        composite.endStructure(descriptor);
        return new FacebookAppEvents(seen, data);
    }
    
    // Element serializers, in descriptor order.
    @java.lang.Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BuiltinSerializersKt.getNullable(FacebookAppEventsData.Companion.serializer())};
    }
    
    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.FacebookAppEvents", INSTANCE, 1);
        // The true flag makes data optional, so its absence leaves the field null and seen at 0.
        serialDescriptor.addElement("data", true);
        descriptor = serialDescriptor;
    }
    
    @java.lang.Override
    public final void serialize(Encoder encoder, FacebookAppEvents value) {
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Writes data even when it is null, through the same companion serializer used for
        // reading.
        composite.encodeNullableSerializableElement(descriptor, 0, FacebookAppEventsData.Companion.serializer(), value.getData());
        composite.endStructure(descriptor);
    }

    @java.lang.Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
