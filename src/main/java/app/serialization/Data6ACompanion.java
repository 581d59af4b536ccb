/*
 * Delegates to serializer() on Data6A's own Companion and returns whatever it supplies, storing
 * nothing here.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

/**
 * Hands out Data6A's serializer.
 */
public final class Data6ACompanion {
    
    public Data6ACompanion() {
        super();
    }
    
    public final KSerializer serializer() {
        return Data6A.Companion.serializer();
    }
}
