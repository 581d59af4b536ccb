/*
 * Returns the shared OfferCardJsonDataSerializer singleton, so every call yields the same
 * instance.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class OfferCardJsonDataCompanion {
    
    public OfferCardJsonDataCompanion() {
        super();
    }
    
    public final KSerializer serializer() {
        return OfferCardJsonDataSerializer.INSTANCE;
    }
}
