package app.serialization;

import java.util.List;

/**
 * Serializer for AppShortcutsData; its list serializer comes from the model's childSerializers.
 */
public final class AppShortcutsDataSerializer implements C5.w_2 {
    
    public static final AppShortcutsDataSerializer INSTANCE = new AppShortcutsDataSerializer();
    private static final A5.f descriptor;
    
    // Reads an AppShortcutsData with its single "data" element.
    @java.lang.Override
    public final Object b(B5.b_2 decoder) {
        A5.f descriptor = AppShortcutsDataSerializer.descriptor;
        B5.a composite = decoder.A(descriptor);
        O4.g_2[] childSerializers = AppShortcutsData.childSerializers;
        List data = null;
        int decoding = 1;
        int seen = 0;
        while (decoding != 0) {
            int index = composite.l(descriptor);
            // Only index 0 is valid; -1 stops the loop and any other index throws.
            if (index != -1) {
                if (index != 0) {
                    throw new E5.e_2(index);
                }
                // Slot 0 of childSerializers must stay the serializer for the "data" list.
                data = (List) composite.b(descriptor, 0, (y5.a) childSerializers[0].getValue(), data);
                // The mask stays 0 when "data" is absent, which separates that case from a null
                // list.
                seen = 1;
                continue;
            }
            decoding = 0;
        }
        composite.n(descriptor);
        return new AppShortcutsData(seen, data);
    }
    
    // Element serializers, in descriptor order.
    @java.lang.Override
    public final y5.a[] a() {
        // This uses the same slot as b(), so decoding and the declared element type stay aligned.
        return new y5.a[]{b1.a.w((y5.a) AppShortcutsData.childSerializers[0].getValue())};
    }
    
    static {
        C5.P_2 serialDescriptor = new C5.P_2("com.web2native.AppShortcutsData", INSTANCE, 1);
        serialDescriptor.k("data", true);
        descriptor = serialDescriptor;
    }
    
    @java.lang.Override
    public final A5.f c() {
        return descriptor;
    }
}
