package app.serialization;

/**
 * Hands out the shared SecondaryFooterMenusItemsSerializer instance.
 */
public final class SecondaryFooterMenusItemsCompanion {
    
    public SecondaryFooterMenusItemsCompanion() {
        super();
    }
    
    public final y5.a serializer() {
        return SecondaryFooterMenusItemsSerializer.INSTANCE;
    }
}
