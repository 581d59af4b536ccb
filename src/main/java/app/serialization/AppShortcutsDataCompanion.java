/*
 * Returns the shared AppShortcutsDataSerializer singleton, so every call yields the same instance.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class AppShortcutsDataCompanion {
    
    public AppShortcutsDataCompanion() {
        super();
    }
    
    public final KSerializer serializer() {
        return AppShortcutsDataSerializer.INSTANCE;
    }
}
