package app.serialization;

/**
 * Hands out the shared AppIconDataSerializer instance.
 */
public final class AppIconDataCompanion {
    
    public AppIconDataCompanion() {
        super();
    }
    
    public final y5.a serializer() {
        return AppIconDataSerializer.INSTANCE;
    }
}
