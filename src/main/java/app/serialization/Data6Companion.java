package app.serialization;

/**
 * Hands out the shared Data6Serializer instance.
 */
public final class Data6Companion {
    
    public Data6Companion() {
        super();
    }
    
    public final y5.a serializer() {
        return Data6Serializer.INSTANCE;
    }
}
