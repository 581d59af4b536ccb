package app.serialization;

/**
 * Hands out the shared Data0Serializer instance.
 */
public final class Data0Companion {
    
    public Data0Companion() {
        super();
    }
    
    public final y5.a serializer() {
        return Data0Serializer.INSTANCE;
    }
}
