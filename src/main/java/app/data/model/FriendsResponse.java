/*
 * Wraps a list whose elements are handled by UserSerializer, and uses an empty list when the field
 * is absent. equals, hashCode and toString all delegate to that list.
 */
package app.data.model;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class FriendsResponse {

    public static final FriendsResponseCompanion Companion = new FriendsResponseCompanion();
    /**
     * This single-element array holds the list serializer that FriendsResponseSerializer uses for
     * encoding, decoding and childSerializers.
     */
    public static final KSerializer[] friendsSerializers = {new ArrayListSerializer(UserSerializer.INSTANCE)};
    public final List friends;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FriendsResponse)) return false;
        return Intrinsics.areEqual(this.friends, ((FriendsResponse) other).friends);
    }

    @Override
    public int hashCode() {
        // No null guard is used here; an absent field is replaced with the empty list in the
        // constructor.
        return this.friends.hashCode();
    }

    @Override
    public String toString() {
        return "FriendsResponse(friends=" + this.friends + ")";
    }

    // Used by the serializer; a missing friends field falls back to the empty list.
    public FriendsResponse(int seen0, List friends) {
        // Bit 1 marks friends; seen0 = 0 yields CollectionsKt.emptyList().
        if ((seen0 & 1) == 0) {
            this.friends = CollectionsKt.emptyList();
        } else {
            this.friends = friends;
        }

    }
}
