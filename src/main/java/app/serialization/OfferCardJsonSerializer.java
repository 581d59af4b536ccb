/*
 * Converts OfferCardJson to and from kotlinx.serialization formats. Its single optional, nullable
 * element, data, is a nested object handled by OfferCardJsonDataSerializer.INSTANCE. Both the read
 * and write paths delegate to that serializer, so changes to the nested layout belong there.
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

public final class OfferCardJsonSerializer implements GeneratedSerializer<OfferCardJson> {
    
    /**
     * Created before the static block runs, so the descriptor receives a non-null serializer.
     */
    public static final OfferCardJsonSerializer INSTANCE = new OfferCardJsonSerializer();
    private static final SerialDescriptor descriptor;
    
    // Reads an OfferCardJson with its single "data" element.
    @java.lang.Override
    public final OfferCardJson deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        OfferCardJsonData data = null;
        int decoding = 1;
        int seen = 0;
        while (decoding != 0) {
            int index = composite.decodeElementIndex(descriptor);
            if (index != CompositeDecoder.DECODE_DONE) {
                if (index != 0) {
                    // Only index 0 is declared, so any other index throws before endStructure().
                    throw new UnknownFieldException(index);
                }
                // The nested object is decoded by the data serializer. Passing the current value
                // as the previous value means a repeated data key is decoded again and replaces
                // it.
                data = composite.decodeNullableSerializableElement(descriptor, 0, OfferCardJsonDataSerializer.INSTANCE, data);
                // Set only when data was read, which separates a missing key from an explicit
                // null.
                seen = 1;
                continue;
            }
            decoding = 0;
        }
        composite.endStructure(descriptor);
        return new OfferCardJson(seen, data);
    }
    
    // Element serializers, in descriptor order.
    @java.lang.Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BuiltinSerializersKt.getNullable(OfferCardJsonDataSerializer.INSTANCE)};
    }
    
    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.OfferCardJson", INSTANCE, 1);
        // The true flag makes data optional, so its absence leaves the field null and seen at 0.
        serialDescriptor.addElement("data", true);
        descriptor = serialDescriptor;
    }
    
    @java.lang.Override
    public final void serialize(Encoder encoder, OfferCardJson value) {
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Writes data even when it is null, through the same nested serializer used for reading.
        composite.encodeNullableSerializableElement(descriptor, 0, OfferCardJsonDataSerializer.INSTANCE, value.getData());
        composite.endStructure(descriptor);
    }

    @java.lang.Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
