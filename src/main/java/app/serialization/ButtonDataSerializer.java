package app.serialization;

import java.util.List;

/**
 * Serializer for ButtonData; with eight elements the full presence mask is 0xFF.
 */
public final class ButtonDataSerializer implements C5.w_2 {
    
    public static final ButtonDataSerializer INSTANCE = new ButtonDataSerializer();
    private static final A5.f descriptor;
    
    // Reads a ButtonData, tracking which elements were present.
    @java.lang.Override
    public final Object b(B5.b_2 decoder) {
        A5.f descriptor = ButtonDataSerializer.descriptor;
        B5.a composite = decoder.A(descriptor);
        // Only index 2, the "mapping" list, uses childSerializers; all the other elements are
        // strings.
        O4.g_2[] childSerializers = ButtonData.childSerializers;
        String bgColor = null;
        String fileName = null;
        List mapping = null;
        String fileUrl = null;
        String shape = null;
        String position = null;
        String url = null;
        String regex = null;
        // Bit i marks element i as read; for example, url (0x40) together with regex (0x80) gives
        // 0xC0.
        int seen = 0;
        int decoding = 1;
        while (decoding != 0) {
            int index = composite.l(descriptor);
            switch (index) {
                case -1:
                    decoding = 0;
                    continue;
                case 0:
                    bgColor = (String) composite.b(descriptor, 0, C5.b0_2.a, bgColor);
                    seen |= 1;
                    continue;
                case 1:
                    fileName = (String) composite.b(descriptor, 1, C5.b0_2.a, fileName);
                    seen |= 2;
                    continue;
                case 2:
                    // This must use the same childSerializers slot as position 2 in a().
                    mapping = (List) composite.b(descriptor, 2, (y5.a) childSerializers[2].getValue(), mapping);
                    seen |= 4;
                    continue;
                case 3:
                    fileUrl = (String) composite.b(descriptor, 3, C5.b0_2.a, fileUrl);
                    seen |= 8;
                    continue;
                case 4:
                    shape = (String) composite.b(descriptor, 4, C5.b0_2.a, shape);
                    seen |= 0x10;
                    continue;
                case 5:
                    position = (String) composite.b(descriptor, 5, C5.b0_2.a, position);
                    seen |= 0x20;
                    continue;
                case 6:
                    url = (String) composite.b(descriptor, 6, C5.b0_2.a, url);
                    seen |= 0x40;
                    continue;
                case 7:
                    regex = (String) composite.b(descriptor, 7, C5.b0_2.a, regex);
                    seen |= 0x80;
                    continue;
                default:
                    throw new E5.e_2(index);
            }
        }
        // Ends the composite only after the -1 end marker has been read.
        composite.n(descriptor);
        return new ButtonData(seen, bgColor, fileName, mapping, fileUrl, shape, position, url, regex);
    }
    
    // Element serializers, in descriptor order.
    @java.lang.Override
    public final y5.a[] a() {
        // Position 2 comes from childSerializers, and the other seven positions are wrapped
        // strings.
        O4.g_2[] childSerializers = ButtonData.childSerializers;
        C5.b0_2 stringSerializer = C5.b0_2.a;
        return new y5.a[]{b1.a.w(stringSerializer), b1.a.w(stringSerializer),
                b1.a.w((y5.a) childSerializers[2].getValue()), b1.a.w(stringSerializer), b1.a.w(stringSerializer),
                b1.a.w(stringSerializer), b1.a.w(stringSerializer), b1.a.w(stringSerializer)};
    }
    
    static {
        // The eight k() calls set the element indexes that the switch in b() relies on.
        C5.P_2 serialDescriptor = new C5.P_2("com.web2native.ButtonData", INSTANCE, 8);
        serialDescriptor.k("bgColor", true);
        serialDescriptor.k("fileName", true);
        serialDescriptor.k("mapping", true);
        serialDescriptor.k("fileUrl", true);
        serialDescriptor.k("shape", true);
        serialDescriptor.k("position", true);
        serialDescriptor.k("url", true);
        serialDescriptor.k("regex", true);
        descriptor = serialDescriptor;
    }
    
    @java.lang.Override
    public final A5.f c() {
        return descriptor;
    }
}
