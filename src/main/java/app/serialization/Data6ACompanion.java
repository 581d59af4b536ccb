package app.serialization;

/**
 * Hands out the shared Data6ASerializer instance.
 */
public final class Data6ACompanion {
    
    public Data6ACompanion() {
        super();
    }
    
    public final y5.a serializer() {
        return Data6ASerializer.INSTANCE;
    }
}
