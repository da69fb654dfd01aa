package app.data.model;

public final class CallCatchupSignalCompanion {

    /**
     * Returns the same shared serializer instance on every call.
     */
    public final G4.a_2 serializer() {
        return CallCatchupSignalSerializer.INSTANCE;
    }
}
