package app.data.model;

/**
 * Response body holding only the user. equals and hashCode depend on that field alone.
 */
@G4.f_2
public final class AvatarUploadResponse {
    public static final AvatarUploadResponseCompanion Companion = new AvatarUploadResponseCompanion();
    public final User user;

    public AvatarUploadResponse(int seenMask, User user) {
        // The user field is required.
        if (1 != (seenMask & 1)) {
            // Bit 0 marks user as present. Without it, K4.U_2.h receives the mask, the required
            // mask 1 and the descriptor.
            K4.U_2.h(seenMask, 1, AvatarUploadResponseSerializer.INSTANCE.d());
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
        if (!l4.k_2.a(this.user, ((AvatarUploadResponse) obj).user)) {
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
