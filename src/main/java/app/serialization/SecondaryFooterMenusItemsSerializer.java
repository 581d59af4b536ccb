package app.serialization;

import java.util.List;

/**
 * Serializer for SecondaryFooterMenusItems; the list serializer comes from the model's
 * childSerializers.
 */
public final class SecondaryFooterMenusItemsSerializer implements C5.w_2 {
    
    public static final SecondaryFooterMenusItemsSerializer INSTANCE = new SecondaryFooterMenusItemsSerializer();
    private static final A5.f descriptor;
    
    // Reads a SecondaryFooterMenusItems with its single "menus" element.
    @java.lang.Override
    public final Object b(B5.b_2 decoder) {
        A5.f descriptor = SecondaryFooterMenusItemsSerializer.descriptor;
        B5.a composite = decoder.A(descriptor);
        // Entries in childSerializers are fetched with getValue() at the point of use.
        O4.g_2[] childSerializers = SecondaryFooterMenusItems.childSerializers;
        List menus = null;
        int decoding = 1;
        int seen = 0;
        while (decoding != 0) {
            int index = composite.l(descriptor);
            if (index != -1) {
                if (index != 0) {
                    throw new E5.e_2(index);
                }
                // Index 0 must match the element position of "menus" in childSerializers.
                menus = (List) composite.b(descriptor, 0, (y5.a) childSerializers[0].getValue(), menus);
                // The mask stays 0 when "menus" is absent, so the constructor can treat that case
                // apart from a null list.
                seen = 1;
                continue;
            }
            decoding = 0;
        }
        composite.n(descriptor);
        return new SecondaryFooterMenusItems(seen, menus);
    }
    
    // Element serializers, in descriptor order.
    @java.lang.Override
    public final y5.a[] a() {
        // This uses the same childSerializers entry as b(), so decoding and the declared element
        // type stay aligned.
        return new y5.a[]{b1.a.w((y5.a) SecondaryFooterMenusItems.childSerializers[0].getValue())};
    }
    
    static {
        C5.P_2 serialDescriptor = new C5.P_2("com.web2native.SecondaryFooterMenusItems", INSTANCE, 1);
        serialDescriptor.k("menus", true);
        descriptor = serialDescriptor;
    }
    
    @java.lang.Override
    public final A5.f c() {
        return descriptor;
    }
}
