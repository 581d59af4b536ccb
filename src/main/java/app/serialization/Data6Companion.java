/*
 * Delegates to serializer() on Data6's own Companion and returns whatever it supplies, storing
 * nothing here.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

/**
 * Hands out Data6's serializer.
 */
public final class Data6Companion {
    
    public Data6Companion() {
        super();
    }
    
    public final KSerializer serializer() {
        return Data6.Companion.serializer();
    }
}
