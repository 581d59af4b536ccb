package app.serialization;

/**
 * Hands out the shared ButtonDataSerializer instance.
 */
public final class ButtonDataCompanion {
    
    public ButtonDataCompanion() {
        super();
    }
    
    public final y5.a serializer() {
        return ButtonDataSerializer.INSTANCE;
    }
}
