package app.serialization;

/**
 * Hands out the shared GoogleSocialLoginDataSerializer instance.
 */
public final class GoogleSocialLoginDataCompanion {
    
    public GoogleSocialLoginDataCompanion() {
        super();
    }
    
    public final y5.a serializer() {
        return GoogleSocialLoginDataSerializer.INSTANCE;
    }
}
