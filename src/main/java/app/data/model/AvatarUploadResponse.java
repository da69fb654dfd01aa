/*
 * Holds the decoded reply of an avatar upload, which carries one User, and gives it value
 * behaviour: equality, hash code and text form all depend only on that user. Instances come from
 * the constructor that takes a presence bitmask, in which bit 1 marks user as read.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class AvatarUploadResponse {
    public static final AvatarUploadResponseCompanion Companion = new AvatarUploadResponseCompanion();
    public final User user;

    public AvatarUploadResponse(int seenMask, User user) {
        // The user field is required.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, AvatarUploadResponseSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException throws, so this line is not reached and user stays
            // unassigned.
            throw null;
        }
        this.user = user;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvatarUploadResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, ((AvatarUploadResponse) obj).user)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.user.hashCode();
    }

    public final String toString() {
        return "AvatarUploadResponse(user=" + this.user + ")";
    }
}
