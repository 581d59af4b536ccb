package app.serialization;

/**
 * Serializer for GoogleSocialLoginData with seven optional elements, indexes 0 to 6 in descriptor
 * order.
 */
public final class GoogleSocialLoginDataSerializer implements C5.w_2 {
    
    public static final GoogleSocialLoginDataSerializer INSTANCE = new GoogleSocialLoginDataSerializer();
    private static final A5.f descriptor;
    
    // Reads a GoogleSocialLoginData, tracking which elements were present.
    @java.lang.Override
    public final Object b(B5.b_2 decoder) {
        A5.f descriptor = GoogleSocialLoginDataSerializer.descriptor;
        B5.a composite = decoder.A(descriptor);
        // Bit i marks element i as read; for example, reading only clientId and flowType gives 0x2
        // | 0x40 = 0x42.
        int seen = 0;
        String serverClientId = null;
        String clientId = null;
        String logoutUrl = null;
        Boolean enableGoogleLogin = null;
        Boolean isLoginFlowEnabled = null;
        String callbackFunctionName = null;
        String flowType = null;
        int decoding = 1;
        while (decoding != 0) {
            // A value of -1 ends the loop; unknown indexes throw E5.e_2.
            int index = composite.l(descriptor);
            switch (index) {
                case -1:
                    decoding = 0;
                    continue;
                case 0:
                    serverClientId = (String) composite.b(descriptor, 0, C5.b0_2.a, serverClientId);
                    seen |= 1;
                    continue;
                case 1:
                    clientId = (String) composite.b(descriptor, 1, C5.b0_2.a, clientId);
                    seen |= 2;
                    continue;
                case 2:
                    logoutUrl = (String) composite.b(descriptor, 2, C5.b0_2.a, logoutUrl);
                    seen |= 4;
                    continue;
                case 3:
                    // Both boolean elements use C5.f.a, while the other five use the string
                    // serializer.
                    enableGoogleLogin = (Boolean) composite.b(descriptor, 3, C5.f.a, enableGoogleLogin);
                    seen |= 8;
                    continue;
                case 4:
                    isLoginFlowEnabled = (Boolean) composite.b(descriptor, 4, C5.f.a, isLoginFlowEnabled);
                    seen |= 0x10;
                    continue;
                case 5:
                    callbackFunctionName = (String) composite.b(descriptor, 5, C5.b0_2.a, callbackFunctionName);
                    seen |= 0x20;
                    continue;
                case 6:
                    flowType = (String) composite.b(descriptor, 6, C5.b0_2.a, flowType);
                    seen |= 0x40;
                    continue;
                default:
                    throw new E5.e_2(index);
            }
        }
        // Closes the composite before the object is built; this must follow the end marker.
        composite.n(descriptor);
        return new GoogleSocialLoginData(seen, serverClientId, clientId, logoutUrl, enableGoogleLogin,
                isLoginFlowEnabled, callbackFunctionName, flowType);
    }
    
    // Element serializers, in descriptor order.
    @java.lang.Override
    public final y5.a[] a() {
        C5.b0_2 stringSerializer = C5.b0_2.a;
        // Entry positions must match the case indexes in b(); a swap would pair the wrong
        // serializer with an element.
        y5.a serverClientIdSerializer = b1.a.w(stringSerializer);
        y5.a clientIdSerializer = b1.a.w(stringSerializer);
        y5.a logoutUrlSerializer = b1.a.w(stringSerializer);
        C5.f booleanSerializer = C5.f.a;
        return new y5.a[]{serverClientIdSerializer, clientIdSerializer, logoutUrlSerializer, b1.a.w(booleanSerializer),
                b1.a.w(booleanSerializer), b1.a.w(stringSerializer), b1.a.w(stringSerializer)};
    }
    
    static {
        // The element names and their order here define the wire keys and the indexes.
        C5.P_2 serialDescriptor = new C5.P_2("com.web2native.GoogleSocialLoginData", INSTANCE, 7);
        serialDescriptor.k("serverClientId", true);
        serialDescriptor.k("clientId", true);
        serialDescriptor.k("logoutUrl", true);
        serialDescriptor.k("enableGoogleLogin", true);
        serialDescriptor.k("isLoginFlowEnabled", true);
        serialDescriptor.k("callbackFunctionName", true);
        serialDescriptor.k("flowType", true);
        descriptor = serialDescriptor;
    }
    
    @java.lang.Override
    public final A5.f c() {
        return descriptor;
    }
}
