/*
 * Converts its value type to and from kotlinx.serialization formats through a singleton whose
 * descriptor declares seven optional, nullable elements: five strings, plus two booleans at
 * indexes 3 and 4. deserialize() accepts the elements in any order, keeps each in a local and
 * records which ones arrived in a bitmask passed first to the constructor. serialize() always
 * writes all seven in index order. The addElement() order in the static block, the case numbers,
 * the serialize() indexes and the childSerializers() positions must all move together.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class GoogleSocialLoginDataSerializer implements GeneratedSerializer<GoogleSocialLoginData> {
    
    /**
     * Declared above the static block so it is non-null when the descriptor constructor receives
     * it.
     */
    public static final GoogleSocialLoginDataSerializer INSTANCE = new GoogleSocialLoginDataSerializer();
    /**
     * Assigned once in the static block and passed to every begin, decode, encode and end call.
     */
    private static final SerialDescriptor descriptor;
    
    // Reads a GoogleSocialLoginData, tracking which elements were present.
    @java.lang.Override
    public final GoogleSocialLoginData deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Bit i is set when element i is read. For example, input with only clientId and
        // isLoginFlowEnabled gives 2 | 0x10 = 0x12 (18).
        int seen = 0;
        String serverClientId = null;
        String clientId = null;
        String logoutUrl = null;
        // Boolean objects rather than primitives, so an absent or null element stays null instead
        // of becoming false.
        Boolean enableGoogleLogin = null;
        Boolean isLoginFlowEnabled = null;
        String callbackFunctionName = null;
        String flowType = null;
        // Loop flag that is 1 while elements remain; only DECODE_DONE clears it.
        int decoding = 1;
        while (decoding != 0) {
            // A value of -1 ends the loop; unknown indexes throw UnknownFieldException.
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case CompositeDecoder.DECODE_DONE:
                    decoding = 0;
                    continue;
                case 0:
                    // The previous value goes in and the result replaces it, so a duplicate key is
                    // decoded again and setting its bit again has no effect.
                    serverClientId = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, serverClientId);
                    seen |= 1;
                    continue;
                case 1:
                    clientId = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, clientId);
                    seen |= 2;
                    continue;
                case 2:
                    logoutUrl = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, logoutUrl);
                    seen |= 4;
                    continue;
                case 3:
                    // Both boolean elements use BooleanSerializer, while the other five use the string
                    // serializer.
                    enableGoogleLogin = composite.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer.INSTANCE, enableGoogleLogin);
                    seen |= 8;
                    continue;
                case 4:
                    isLoginFlowEnabled = composite.decodeNullableSerializableElement(descriptor, 4, BooleanSerializer.INSTANCE, isLoginFlowEnabled);
                    seen |= 0x10;
                    continue;
                case 5:
                    callbackFunctionName = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, callbackFunctionName);
                    seen |= 0x20;
                    continue;
                case 6:
                    flowType = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, flowType);
                    seen |= 0x40;
                    continue;
                default:
                    // Reached for any index above 6 or below -1, and the exception leaves the
                    // structure without calling endStructure().
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // After the mask, the arguments follow element order, so any reordering of the elements
        // must reorder this call too.
        return new GoogleSocialLoginData(seen, serverClientId, clientId, logoutUrl, enableGoogleLogin,
                isLoginFlowEnabled, callbackFunctionName, flowType);
    }
    
    // Element serializers, in descriptor order.
    @java.lang.Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Entry positions must match the case indexes in deserialize(); a swap would pair the wrong
        // serializer with an element.
        KSerializer serverClientIdSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer clientIdSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer logoutUrlSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // Positions 3 and 4 use the nullable boolean serializer, and all the others are nullable
        // strings.
        return new KSerializer[]{serverClientIdSerializer, clientIdSerializer, logoutUrlSerializer, BuiltinSerializersKt.getNullable(booleanSerializer),
                BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }
    
    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.GoogleSocialLoginData", INSTANCE, 7);
        // The true flag marks every element optional, so a missing key leaves its local null and
        // its mask bit clear. The count of 7 above must match the number of these calls.
        serialDescriptor.addElement("serverClientId", true);
        serialDescriptor.addElement("clientId", true);
        serialDescriptor.addElement("logoutUrl", true);
        serialDescriptor.addElement("enableGoogleLogin", true);
        serialDescriptor.addElement("isLoginFlowEnabled", true);
        serialDescriptor.addElement("callbackFunctionName", true);
        serialDescriptor.addElement("flowType", true);
        descriptor = serialDescriptor;
    }
    
    /**
     * Writes the seven elements in index order, nulls included. Index 4 reads from
     * isLoginFlowEnabled(), while the others use get-prefixed getters.
     */
    @java.lang.Override
    public final void serialize(Encoder encoder, GoogleSocialLoginData value) {
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.getServerClientId());
        composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.getClientId());
        composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.getLogoutUrl());
        composite.encodeNullableSerializableElement(descriptor, 3, BooleanSerializer.INSTANCE, value.getEnableGoogleLogin());
        composite.encodeNullableSerializableElement(descriptor, 4, BooleanSerializer.INSTANCE, value.isLoginFlowEnabled());
        composite.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, value.getCallbackFunctionName());
        composite.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, value.getFlowType());
        composite.endStructure(descriptor);
    }

    /**
     * Returns the descriptor built in the static block.
     */
    @java.lang.Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
