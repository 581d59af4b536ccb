package app.serialization;

/**
 * Hands out the shared AppShortcutsDataSerializer instance.
 */
public final class AppShortcutsDataCompanion {
    
    public AppShortcutsDataCompanion() {
        super();
    }
    
    public final y5.a serializer() {
        return AppShortcutsDataSerializer.INSTANCE;
    }
}
