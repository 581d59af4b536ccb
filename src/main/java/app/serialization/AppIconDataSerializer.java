package app.serialization;

/**
 * Serializer for AppIconData; the element order here fixes both the decode indexes and the
 * presence bits.
 */
public final class AppIconDataSerializer implements C5.w_2 {
    
    public static final AppIconDataSerializer INSTANCE = new AppIconDataSerializer();
    private static final A5.f descriptor;
    
    // Reads an AppIconData, tracking which elements were present.
    @java.lang.Override
    public final Object b(B5.b_2 decoder) {
        A5.f descriptor = AppIconDataSerializer.descriptor;
        // Every element read goes through this composite decoder, which must be ended with n()
        // once the loop finishes.
        B5.a composite = decoder.A(descriptor);
        // Bit i is set when element i was read, so 0x7F means all seven were present; the
        // constructor gets this mask to tell absent elements from explicit nulls.
        int seen = 0;
        Integer fontWeight = null;
        Integer fontSize = null;
        String iconText = null;
        String fontFamily = null;
        String backgroundColor = null;
        String color = null;
        String imgPath = null;
        int decoding = 1;
        while (decoding != 0) {
            // An index of -1 marks the end of the object; any other value outside 0 to 6 throws.
            int index = composite.l(descriptor);
            switch (index) {
                case -1:
                    decoding = 0;
                    continue;
                case 0:
                    // The previous value is passed in, so a repeated key is decoded again with the
                    // earlier result on hand.
                    iconText = (String) composite.b(descriptor, 0, C5.b0_2.a, iconText);
                    seen |= 1;
                    continue;
                case 1:
                    fontFamily = (String) composite.b(descriptor, 1, C5.b0_2.a, fontFamily);
                    seen |= 2;
                    continue;
                case 2:
                    fontWeight = (Integer) composite.b(descriptor, 2, C5.C_2.a, fontWeight);
                    seen |= 4;
                    continue;
                case 3:
                    backgroundColor = (String) composite.b(descriptor, 3, C5.b0_2.a, backgroundColor);
                    seen |= 8;
                    continue;
                case 4:
                    color = (String) composite.b(descriptor, 4, C5.b0_2.a, color);
                    seen |= 0x10;
                    continue;
                case 5:
                    fontSize = (Integer) composite.b(descriptor, 5, C5.C_2.a, fontSize);
                    seen |= 0x20;
                    continue;
                case 6:
                    imgPath = (String) composite.b(descriptor, 6, C5.b0_2.a, imgPath);
                    seen |= 0x40;
                    continue;
                default:
                    throw new E5.e_2(index);
            }
        }
        // Must run only after -1 was returned; skipping it leaves the decoder mid-object.
        composite.n(descriptor);
        return new AppIconData(seen, fontWeight, fontSize, iconText, fontFamily, backgroundColor, color, imgPath);
    }
    
    // Element serializers, in descriptor order.
    @java.lang.Override
    public final y5.a[] a() {
        // Every entry is wrapped by b1.a.w, and each element is declared optional, so missing keys
        // are allowed.
        C5.b0_2 stringSerializer = C5.b0_2.a;
        y5.a iconTextSerializer = b1.a.w(stringSerializer);
        y5.a fontFamilySerializer = b1.a.w(stringSerializer);
        C5.C_2 intSerializer = C5.C_2.a;
        return new y5.a[]{iconTextSerializer, fontFamilySerializer, b1.a.w(intSerializer), b1.a.w(stringSerializer),
                b1.a.w(stringSerializer), b1.a.w(intSerializer), b1.a.w(stringSerializer)};
    }
    
    static {
        // The seven k() calls below must stay in the same order as the case indexes and the a()
        // array.
        C5.P_2 serialDescriptor = new C5.P_2("com.web2native.AppIconData", INSTANCE, 7);
        serialDescriptor.k("iconText", true);
        serialDescriptor.k("fontFamily", true);
        serialDescriptor.k("fontWeight", true);
        serialDescriptor.k("backgroundColor", true);
        serialDescriptor.k("color", true);
        serialDescriptor.k("fontSize", true);
        serialDescriptor.k("imgPath", true);
        descriptor = serialDescriptor;
    }
    
    @java.lang.Override
    public final A5.f c() {
        return descriptor;
    }
}
