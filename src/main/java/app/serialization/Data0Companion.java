/*
 * Delegates to serializer() on Data0's own Companion and returns whatever it supplies, storing
 * nothing here.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

/**
 * Hands out Data0's serializer.
 */
public final class Data0Companion {
    
    public Data0Companion() {
        super();
    }
    
    public final KSerializer serializer() {
        return Data0.Companion.serializer();
    }
}
