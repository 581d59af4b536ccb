/*
 * Returns the shared serializer singleton defined alongside this class, so every call yields the
 * same instance.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class FacebookAppEventsCompanion {
    
    public FacebookAppEventsCompanion() {
        super();
    }
    
    public final KSerializer serializer() {
        return FacebookAppEventsSerializer.INSTANCE;
    }
}
