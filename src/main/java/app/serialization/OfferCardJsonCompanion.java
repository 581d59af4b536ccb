package app.serialization;

/**
 * Hands out the shared OfferCardJsonSerializer instance.
 */
public final class OfferCardJsonCompanion {
    
    public OfferCardJsonCompanion() {
        super();
    }
    
    public final y5.a serializer() {
        return OfferCardJsonSerializer.INSTANCE;
    }
}
