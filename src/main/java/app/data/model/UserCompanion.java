/*
 * Gives access to UserSerializer.INSTANCE, the serializer used for User values.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class UserCompanion {
    public final KSerializer serializer() {
        return UserSerializer.INSTANCE;
    }
}
