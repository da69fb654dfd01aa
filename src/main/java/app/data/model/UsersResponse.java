package app.data.model;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class UsersResponse {

    public static final UsersResponseCompanion Companion = new UsersResponseCompanion();
    /**
     * Slot 0 wraps UserSerializer.INSTANCE, and UsersResponseSerializer indexes it as element 0.
     */
    public static final KSerializer[] usersSerializers = {new ArrayListSerializer(UserSerializer.INSTANCE)};
    public final List users;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UsersResponse)) return false;
        return Intrinsics.areEqual(this.users, ((UsersResponse) other).users);
    }

    @Override
    public int hashCode() {
        return this.users.hashCode();
    }

    @Override
    public String toString() {
        return "UsersResponse(users=" + this.users + ")";
    }

    // Used by the serializer; a missing users field falls back to the empty list.
    public UsersResponse(int seen0, List users) {
        // No bit is required here, unlike the other models, so even seen0 = 0 builds an object.
        if ((seen0 & 1) == 0) {
            this.users = CollectionsKt.emptyList();
        } else {
            this.users = users;
        }

    }
}
