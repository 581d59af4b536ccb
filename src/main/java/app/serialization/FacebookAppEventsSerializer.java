package app.serialization;

/**
 * Serializer for FacebookAppEvents, whose single optional "data" element is decoded by
 * FacebookAppEventsDataSerializer.
 */
public final class FacebookAppEventsSerializer implements C5.w_2 {
    
    public static final FacebookAppEventsSerializer INSTANCE = new FacebookAppEventsSerializer();
    private static final A5.f descriptor;
    
    // Reads a FacebookAppEvents with its single "data" element.
    @java.lang.Override
    public final Object b(B5.b_2 decoder) {
        A5.f descriptor = FacebookAppEventsSerializer.descriptor;
        B5.a composite = decoder.A(descriptor);
        FacebookAppEventsData data = null;
        int decoding = 1;
        int seen = 0;
        while (decoding != 0) {
            int index = composite.l(descriptor);
            // Only index 0 is accepted; -1 stops the loop and any other index throws.
            if (index != -1) {
                if (index != 0) {
                    throw new E5.e_2(index);
                }
                data = (FacebookAppEventsData) composite.b(descriptor, 0, FacebookAppEventsDataSerializer.INSTANCE, data);
                // The mask 1 tells the constructor that "data" was present, even when its value is
                // null.
                seen = 1;
                continue;
            }
            decoding = 0;
        }
        composite.n(descriptor);
        return new FacebookAppEvents(seen, data);
    }
    
    // Element serializers, in descriptor order.
    @java.lang.Override
    public final y5.a[] a() {
        // The nested serializer is wrapped to match the optional "data" element.
        return new y5.a[]{b1.a.w(FacebookAppEventsDataSerializer.INSTANCE)};
    }
    
    static {
        C5.P_2 serialDescriptor = new C5.P_2("com.web2native.FacebookAppEvents", INSTANCE, 1);
        serialDescriptor.k("data", true);
        descriptor = serialDescriptor;
    }
    
    @java.lang.Override
    public final A5.f c() {
        return descriptor;
    }
}
