package app.serialization;

/**
 * Hands out the shared Data1Serializer instance.
 */
public final class Data1Companion {
    
    public Data1Companion() {
        super();
    }
    
    public final y5.a serializer() {
        return Data1Serializer.INSTANCE;
    }
}
