/*
 * Returns the single FriendsResponseSerializer instance used for FriendsResponse.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class FriendsResponseCompanion {
    public final KSerializer<FriendsResponse> serializer() {
        return FriendsResponseSerializer.INSTANCE;
    }
}
