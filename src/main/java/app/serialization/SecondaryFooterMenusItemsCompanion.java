/*
 * Returns the shared SecondaryFooterMenusItemsSerializer singleton, so every call yields the same
 * instance.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class SecondaryFooterMenusItemsCompanion {
    
    public SecondaryFooterMenusItemsCompanion() {
        super();
    }
    
    public final KSerializer serializer() {
        return SecondaryFooterMenusItemsSerializer.INSTANCE;
    }
}
