package app.serialization;

/**
 * Hands out the shared OfferCardJsonDataSerializer instance.
 */
public final class OfferCardJsonDataCompanion {
    
    public OfferCardJsonDataCompanion() {
        super();
    }
    
    public final y5.a serializer() {
        return OfferCardJsonDataSerializer.INSTANCE;
    }
}
