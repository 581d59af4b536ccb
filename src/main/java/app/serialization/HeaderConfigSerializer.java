package app.serialization;

/**
 * Serializer for HeaderConfig with five optional elements, so the full presence mask is 0x1F.
 */
public final class HeaderConfigSerializer implements C5.w_2 {
    
    public static final HeaderConfigSerializer INSTANCE = new HeaderConfigSerializer();
    private static final A5.f descriptor;
    
    // Reads a HeaderConfig, tracking which elements were present.
    @java.lang.Override
    public final Object b(B5.b_2 decoder) {
        A5.f descriptor = HeaderConfigSerializer.descriptor;
        B5.a composite = decoder.A(descriptor);
        // Bit i is set when element i was read, and the constructor gets this mask to know which
        // elements were present.
        int seen = 0;
        String headerBgColor = null;
        Boolean enableFloatingHeader = null;
        Integer spaceFromTop = null;
        Integer spaceFromSides = null;
        String headerStyle = null;
        int decoding = 1;
        while (decoding != 0) {
            int index = composite.l(descriptor);
            switch (index) {
                case -1:
                    decoding = 0;
                    continue;
                case 0:
                    headerBgColor = (String) composite.b(descriptor, 0, C5.b0_2.a, headerBgColor);
                    seen |= 1;
                    continue;
                case 1:
                    // Element 1 is a boolean and elements 2 and 3 are integers; the serializer
                    // chosen for each must match a().
                    enableFloatingHeader = (Boolean) composite.b(descriptor, 1, C5.f.a, enableFloatingHeader);
                    seen |= 2;
                    continue;
                case 2:
                    spaceFromTop = (Integer) composite.b(descriptor, 2, C5.C_2.a, spaceFromTop);
                    seen |= 4;
                    continue;
                case 3:
                    spaceFromSides = (Integer) composite.b(descriptor, 3, C5.C_2.a, spaceFromSides);
                    seen |= 8;
                    continue;
                case 4:
                    headerStyle = (String) composite.b(descriptor, 4, C5.b0_2.a, headerStyle);
                    seen |= 0x10;
                    continue;
                // Any index other than 0 to 4 or -1 throws E5.e_2.
                default:
                    throw new E5.e_2(index);
            }
        }
        // Closes the composite before HeaderConfig is built.
        composite.n(descriptor);
        return new HeaderConfig(seen, headerBgColor, enableFloatingHeader, spaceFromTop, spaceFromSides, headerStyle);
    }
    
    // Element serializers, in descriptor order.
    @java.lang.Override
    public final y5.a[] a() {
        // The array order must follow the descriptor: string, boolean, int, int, string.
        C5.b0_2 stringSerializer = C5.b0_2.a;
        y5.a headerBgColorSerializer = b1.a.w(stringSerializer);
        y5.a enableFloatingHeaderSerializer = b1.a.w(C5.f.a);
        C5.C_2 intSerializer = C5.C_2.a;
        return new y5.a[]{headerBgColorSerializer, enableFloatingHeaderSerializer, b1.a.w(intSerializer),
                b1.a.w(intSerializer), b1.a.w(stringSerializer)};
    }
    
    static {
        // The element names and their order define the decode indexes.
        C5.P_2 serialDescriptor = new C5.P_2("com.web2native.HeaderConfig", INSTANCE, 5);
        serialDescriptor.k("headerBgColor", true);
        serialDescriptor.k("enableFloatingHeader", true);
        serialDescriptor.k("spaceFromTop", true);
        serialDescriptor.k("spaceFromSides", true);
        serialDescriptor.k("headerStyle", true);
        descriptor = serialDescriptor;
    }
    
    @java.lang.Override
    public final A5.f c() {
        return descriptor;
    }
}
