package app.serialization;

/**
 * Hands out the shared FacebookAppEventsSerializer instance.
 */
public final class FacebookAppEventsCompanion {
    
    public FacebookAppEventsCompanion() {
        super();
    }
    
    public final y5.a serializer() {
        return FacebookAppEventsSerializer.INSTANCE;
    }
}
