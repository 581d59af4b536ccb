/*
 * Returns the shared HeaderConfigSerializer singleton, so every call yields the same instance.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class HeaderConfigCompanion {
    
    public HeaderConfigCompanion() {
        super();
    }
    
    public final KSerializer serializer() {
        return HeaderConfigSerializer.INSTANCE;
    }
}
