package app.serialization;

/**
 * Serializer for OfferCardJsonData with one optional boolean element, "enable".
 */
public final class OfferCardJsonDataSerializer implements C5.w_2 {
    
    public static final OfferCardJsonDataSerializer INSTANCE = new OfferCardJsonDataSerializer();
    private static final A5.f descriptor;
    
    // Reads an OfferCardJsonData with its single "enable" element.
    @java.lang.Override
    public final Object b(B5.b_2 decoder) {
        A5.f descriptor = OfferCardJsonDataSerializer.descriptor;
        B5.a composite = decoder.A(descriptor);
        Boolean enable = null;
        int decoding = 1;
        int seen = 0;
        while (decoding != 0) {
            int index = composite.l(descriptor);
            // The value -1 ends decoding, and any index other than 0 throws.
            if (index != -1) {
                if (index != 0) {
                    throw new E5.e_2(index);
                }
                enable = (Boolean) composite.b(descriptor, 0, C5.f.a, enable);
                // A mask of 1 means "enable" was present, even if its value is null.
                seen = 1;
                continue;
            }
            decoding = 0;
        }
        composite.n(descriptor);
        return new OfferCardJsonData(seen, enable);
    }
    
    // Element serializers, in descriptor order.
    @java.lang.Override
    public final y5.a[] a() {
        // The boolean serializer is wrapped to match the optional "enable" element.
        return new y5.a[]{b1.a.w(C5.f.a)};
    }
    
    static {
        C5.P_2 serialDescriptor = new C5.P_2("com.web2native.OfferCardJsonData", INSTANCE, 1);
        serialDescriptor.k("enable", true);
        descriptor = serialDescriptor;
    }
    
    @java.lang.Override
    public final A5.f c() {
        return descriptor;
    }
}
