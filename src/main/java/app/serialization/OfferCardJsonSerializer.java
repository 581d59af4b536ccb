package app.serialization;

/**
 * Serializer for OfferCardJson, whose single optional element holds nested OfferCardJsonData.
 */
public final class OfferCardJsonSerializer implements C5.w_2 {
    
    public static final OfferCardJsonSerializer INSTANCE = new OfferCardJsonSerializer();
    private static final A5.f descriptor;
    
    // Reads an OfferCardJson with its single "data" element.
    @java.lang.Override
    public final Object b(B5.b_2 decoder) {
        A5.f descriptor = OfferCardJsonSerializer.descriptor;
        B5.a composite = decoder.A(descriptor);
        OfferCardJsonData data = null;
        int decoding = 1;
        int seen = 0;
        while (decoding != 0) {
            int index = composite.l(descriptor);
            // Only index 0 is valid; -1 ends decoding and anything else throws.
            if (index != -1) {
                if (index != 0) {
                    throw new E5.e_2(index);
                }
                data = (OfferCardJsonData) composite.b(descriptor, 0, OfferCardJsonDataSerializer.INSTANCE, data);
                // The mask is either 0 when "data" is absent or 1 when it was read.
                seen = 1;
                continue;
            }
            decoding = 0;
        }
        composite.n(descriptor);
        return new OfferCardJson(seen, data);
    }
    
    // Element serializers, in descriptor order.
    @java.lang.Override
    public final y5.a[] a() {
        // The nested serializer is wrapped like the other entries, matching the optional flag on
        // "data".
        return new y5.a[]{b1.a.w(OfferCardJsonDataSerializer.INSTANCE)};
    }
    
    static {
        C5.P_2 serialDescriptor = new C5.P_2("com.web2native.OfferCardJson", INSTANCE, 1);
        serialDescriptor.k("data", true);
        descriptor = serialDescriptor;
    }
    
    @java.lang.Override
    public final A5.f c() {
        return descriptor;
    }
}
