package app.serialization;

/**
 * Hands out the shared Data5Serializer instance.
 */
public final class Data5Companion {
    
    public Data5Companion() {
        super();
    }
    
    public final y5.a serializer() {
        return Data5Serializer.INSTANCE;
    }
}
