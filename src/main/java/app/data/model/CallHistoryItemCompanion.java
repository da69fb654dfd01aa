package app.data.model;

/**
 * Always hands out the one shared CallHistoryItemSerializer instance.
 */
public final class CallHistoryItemCompanion {
    public final G4.a_2 serializer() {
        return CallHistoryItemSerializer.INSTANCE;
    }
}
