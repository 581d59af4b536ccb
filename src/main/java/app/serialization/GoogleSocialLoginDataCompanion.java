/*
 * Returns the shared serializer singleton defined alongside this class, so every call yields the
 * same instance.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class GoogleSocialLoginDataCompanion {
    
    public GoogleSocialLoginDataCompanion() {
        super();
    }
    
    public final KSerializer serializer() {
        return GoogleSocialLoginDataSerializer.INSTANCE;
    }
}
