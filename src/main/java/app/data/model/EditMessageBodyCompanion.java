package app.data.model;

import kotlinx.serialization.KSerializer;

public final class EditMessageBodyCompanion {
    /**
     * Returns the shared EditMessageBodySerializer singleton, the same instance on every call.
     */
    public final KSerializer serializer() {
        return EditMessageBodySerializer.INSTANCE;
    }
}
