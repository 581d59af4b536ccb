/*
 * Returns the shared AppIconDataSerializer singleton, so every call yields the same instance.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class AppIconDataCompanion {
    
    public AppIconDataCompanion() {
        super();
    }
    
    public final KSerializer serializer() {
        return AppIconDataSerializer.INSTANCE;
    }
}
