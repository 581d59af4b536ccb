/*
 * Converts SecondaryFooterMenusItems to and from kotlinx.serialization formats using a descriptor
 * with one optional, nullable list element, menus. The list serializer comes from slot 0 of
 * SecondaryFooterMenusItems' childSerializers array in deserialize(), serialize() and
 * childSerializers() alike, so all three stay in agreement on the element type.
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

import java.util.List;

public final class SecondaryFooterMenusItemsSerializer implements GeneratedSerializer<SecondaryFooterMenusItems> {
    
    /**
     * Declared above the static block so the descriptor constructor receives a non-null
     * serializer.
     */
    public static final SecondaryFooterMenusItemsSerializer INSTANCE = new SecondaryFooterMenusItemsSerializer();
    private static final SerialDescriptor descriptor;
    
    // Reads a SecondaryFooterMenusItems with its single "menus" element.
    @java.lang.Override
    public final SecondaryFooterMenusItems deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        List menus = null;
        int decoding = 1;
        // Becomes 1 only when menus was read. A value of 0 marks a missing key, even though menus
        // is null in that case and for an explicit null.
        int seen = 0;
        while (decoding != 0) {
            int index = composite.decodeElementIndex(descriptor);
            if (index != CompositeDecoder.DECODE_DONE) {
                if (index != 0) {
                    // Only index 0 is declared, so any other index throws before endStructure().
                    throw new UnknownFieldException(index);
                }
                // The current list is passed as the previous value, and a repeated menus key
                // replaces it with the newly decoded result.
                menus = (List) composite.decodeNullableSerializableElement(descriptor, 0, (KSerializer) SecondaryFooterMenusItems.childSerializers[0].getValue(), menus);
                seen = 1;
                continue;
            }
            decoding = 0;
        }
        composite.endStructure(descriptor);
        return new SecondaryFooterMenusItems(seen, menus);
    }
    
    // Element serializers, in descriptor order.
    @java.lang.Override
    public final KSerializer[] childSerializers() {
        // This uses the same childSerializers entry as deserialize(), so decoding and the declared
        // element type stay aligned.
        return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer) SecondaryFooterMenusItems.childSerializers[0].getValue())};
    }
    
    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.SecondaryFooterMenusItems", INSTANCE, 1);
        // The true flag makes menus optional, so input without it decodes with seen 0 and menus
        // null.
        serialDescriptor.addElement("menus", true);
        descriptor = serialDescriptor;
    }
    
    @java.lang.Override
    public final void serialize(Encoder encoder, SecondaryFooterMenusItems value) {
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Writes menus even when it is null, using the same slot-0 serializer that deserialize()
        // reads with.
        composite.encodeNullableSerializableElement(descriptor, 0, (KSerializer) SecondaryFooterMenusItems.childSerializers[0].getValue(), value.getMenus());
        composite.endStructure(descriptor);
    }

    @java.lang.Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
