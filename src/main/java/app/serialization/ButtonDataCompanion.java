/*
 * Returns the shared ButtonDataSerializer singleton, so every call yields the same instance.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class ButtonDataCompanion {
    
    public ButtonDataCompanion() {
        super();
    }
    
    public final KSerializer serializer() {
        return ButtonDataSerializer.INSTANCE;
    }
}
