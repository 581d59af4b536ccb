/*
 * Converts AppShortcutsData to and from kotlinx.serialization formats using a descriptor with one
 * optional, nullable list element named data. The list's serializer is not built here.
 * deserialize(), serialize() and childSerializers() all read it from slot 0 of AppShortcutsData's
 * childSerializers array, which keeps the three in agreement on the element type.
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

public final class AppShortcutsDataSerializer implements GeneratedSerializer<AppShortcutsData> {
    
    /**
     * Created before the static block runs, so the descriptor receives a non-null serializer.
     */
    public static final AppShortcutsDataSerializer INSTANCE = new AppShortcutsDataSerializer();
    private static final SerialDescriptor descriptor;
    
    // Reads an AppShortcutsData with its single "data" element.
    @java.lang.Override
    public final AppShortcutsData deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        List data = null;
        int decoding = 1;
        // Becomes 1 only when the data key was read. A value of 0 means the key was absent, while
        // data is null both in that case and for an explicit null.
        int seen = 0;
        while (decoding != 0) {
            int index = composite.decodeElementIndex(descriptor);
            if (index != CompositeDecoder.DECODE_DONE) {
                if (index != 0) {
                    // Only index 0 is declared, so any other index stops decoding here, before
                    // endStructure().
                    throw new UnknownFieldException(index);
                }
                // A repeated data key is decoded again with the current list passed as the
                // previous value, and the result replaces it.
                data = (List) composite.decodeNullableSerializableElement(descriptor, 0, (KSerializer) AppShortcutsData.childSerializers[0].getValue(), data);
                seen = 1;
                continue;
            }
            decoding = 0;
        }
        composite.endStructure(descriptor);
        return new AppShortcutsData(seen, data);
    }
    
    // Element serializers, in descriptor order.
    @java.lang.Override
    public final KSerializer[] childSerializers() {
        // This uses the same slot as deserialize(), so decoding and the declared element type stay aligned.
        return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer) AppShortcutsData.childSerializers[0].getValue())};
    }
    
    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.AppShortcutsData", INSTANCE, 1);
        // The true flag makes the key optional, so input without data decodes with seen left at 0
        // and data null.
        serialDescriptor.addElement("data", true);
        descriptor = serialDescriptor;
    }
    
    @java.lang.Override
    public final void serialize(Encoder encoder, AppShortcutsData value) {
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Writes data even when it is null, using the same slot-0 serializer that deserialize()
        // reads with.
        composite.encodeNullableSerializableElement(descriptor, 0, (KSerializer) AppShortcutsData.childSerializers[0].getValue(), value.getData());
        composite.endStructure(descriptor);
    }

    @java.lang.Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
