/*
 * Converts OfferCardJsonData to and from kotlinx.serialization formats, using a descriptor that
 * holds one optional, nullable boolean element, enable. OfferCardJsonSerializer uses this
 * singleton for its nested data element, so this descriptor also describes that nested object.
 * deserialize() stops at DECODE_DONE and rejects any index other than 0.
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

public final class OfferCardJsonDataSerializer implements GeneratedSerializer<OfferCardJsonData> {
    
    /**
     * Created before the static block runs, so the descriptor receives a non-null serializer.
     */
    public static final OfferCardJsonDataSerializer INSTANCE = new OfferCardJsonDataSerializer();
    private static final SerialDescriptor descriptor;
    
    // Reads an OfferCardJsonData with its single "enable" element.
    @java.lang.Override
    public final OfferCardJsonData deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Boxed, so input without enable yields null rather than false.
        Boolean enable = null;
        int decoding = 1;
        int seen = 0;
        while (decoding != 0) {
            int index = composite.decodeElementIndex(descriptor);
            if (index != CompositeDecoder.DECODE_DONE) {
                if (index != 0) {
                    // Only index 0 is declared, so any other index throws before endStructure().
                    throw new UnknownFieldException(index);
                }
                enable = composite.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, enable);
                // Set only when enable was read. It stays 0 for a missing key, a case that a null
                // enable alone cannot show.
                seen = 1;
                continue;
            }
            decoding = 0;
        }
        composite.endStructure(descriptor);
        return new OfferCardJsonData(seen, enable);
    }
    
    // Element serializers, in descriptor order.
    @java.lang.Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
    }
    
    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.OfferCardJsonData", INSTANCE, 1);
        // The true flag makes enable optional, so an empty object decodes with seen 0 and enable
        // null.
        serialDescriptor.addElement("enable", true);
        descriptor = serialDescriptor;
    }
    
    @java.lang.Override
    public final void serialize(Encoder encoder, OfferCardJsonData value) {
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Writes enable even when it is null.
        composite.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, value.getEnable());
        composite.endStructure(descriptor);
    }

    @java.lang.Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
