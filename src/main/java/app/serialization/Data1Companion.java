/*
 * Delegates to serializer() on Data1's own Companion and returns whatever it supplies, storing
 * nothing here.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

/**
 * Hands out Data1's serializer.
 */
public final class Data1Companion {
    
    public Data1Companion() {
        super();
    }
    
    public final KSerializer serializer() {
        return Data1.Companion.serializer();
    }
}
