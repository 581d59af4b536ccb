/*
 * Delegates to serializer() on Data5's own Companion and returns whatever it supplies, storing
 * nothing here.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

/**
 * Hands out Data5's serializer.
 */
public final class Data5Companion {
    
    public Data5Companion() {
        super();
    }
    
    public final KSerializer serializer() {
        return Data5.Companion.serializer();
    }
}
