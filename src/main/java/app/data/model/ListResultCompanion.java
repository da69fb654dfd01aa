package app.data.model;

import kotlinx.serialization.KSerializer;

/**
 * Returns the single shared ListResultSerializer.INSTANCE for ListResult.
 */
public final class ListResultCompanion {
    public final KSerializer serializer() {
        return ListResultSerializer.INSTANCE;
    }
}
