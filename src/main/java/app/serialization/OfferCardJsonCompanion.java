/*
 * Returns the shared OfferCardJsonSerializer singleton, so every call yields the same instance.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class OfferCardJsonCompanion {
    
    public OfferCardJsonCompanion() {
        super();
    }
    
    public final KSerializer serializer() {
        return OfferCardJsonSerializer.INSTANCE;
    }
}
