package app.data.model;

import kotlinx.serialization.KSerializer;

public final class UsersResponseCompanion {
    /**
     * Always returns UsersResponseSerializer.INSTANCE, so every caller shares one serializer.
     */
    public final KSerializer<UsersResponse> serializer() {
        return UsersResponseSerializer.INSTANCE;
    }
}
