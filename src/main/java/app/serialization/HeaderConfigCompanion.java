package app.serialization;

/**
 * Hands out the shared HeaderConfigSerializer instance.
 */
public final class HeaderConfigCompanion {
    
    public HeaderConfigCompanion() {
        super();
    }
    
    public final y5.a serializer() {
        return HeaderConfigSerializer.INSTANCE;
    }
}
