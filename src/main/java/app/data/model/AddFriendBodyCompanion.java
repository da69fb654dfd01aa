/*
 * Returns the single shared AddFriendBodySerializer instance as this type's serializer.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class AddFriendBodyCompanion {
    public final KSerializer serializer() {
        return AddFriendBodySerializer.INSTANCE;
    }
}
