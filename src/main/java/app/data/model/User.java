package app.data.model;

import java.util.Objects;
import kotlin.text.StringsKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * A user as the server sends it. Decoded through UserSerializer: each bit of seen marks a field
 * that was present in the input; only id (bit 1) is required. firstName and lastName default to "".
 */
@Serializable
public final class User {

    public static final UserCompanion Companion = new UserCompanion();
    public final String id;
    public final String username;
    public final String firstName;
    public final String lastName;
    public final String bio;
    public final String avatarUrl;
    public final Boolean isOnline;
    public final Boolean callReady;
    public final String lastSeenAt;
    public final String phone;
    public final String createdAt;
    public final String role;

    public User(int seen, String id, String username, String firstName, String lastName, String bio, String avatarUrl, Boolean isOnline, Boolean callReady, String lastSeenAt, String phone, String createdAt, String role) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, UserSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.username = (seen & 2) == 0 ? null : username;
        this.firstName = (seen & 4) == 0 ? "" : firstName;
        this.lastName = (seen & 8) == 0 ? "" : lastName;
        this.bio = (seen & 16) == 0 ? null : bio;
        this.avatarUrl = (seen & 32) == 0 ? null : avatarUrl;
        this.isOnline = (seen & 64) == 0 ? null : isOnline;
        this.callReady = (seen & 128) == 0 ? null : callReady;
        this.lastSeenAt = (seen & 256) == 0 ? null : lastSeenAt;
        this.phone = (seen & 512) == 0 ? null : phone;
        this.createdAt = (seen & 1024) == 0 ? null : createdAt;
        this.role = (seen & 2048) == 0 ? null : role;
    }

    /**
     * "First Last" when either is set, else the username, else the phone, else "".
     */
    public final String getDisplayName() {
        String name = StringsKt.trim((CharSequence) (this.firstName + " " + this.lastName)).toString();
        if (name.length() > 0) {
            return name;
        }
        if (this.username != null && !StringsKt.isBlank(this.username)) {
            return this.username;
        }
        return this.phone != null ? this.phone : "";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof User)) {
            return false;
        }
        User user = (User) other;
        return Objects.equals(this.id, user.id) && Objects.equals(this.username, user.username) && Objects.equals(this.firstName, user.firstName) && Objects.equals(this.lastName, user.lastName) && Objects.equals(this.bio, user.bio) && Objects.equals(this.avatarUrl, user.avatarUrl) && Objects.equals(this.isOnline, user.isOnline) && Objects.equals(this.callReady, user.callReady) && Objects.equals(this.lastSeenAt, user.lastSeenAt) && Objects.equals(this.phone, user.phone) && Objects.equals(this.createdAt, user.createdAt) && Objects.equals(this.role, user.role);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.id, this.username, this.firstName, this.lastName, this.bio, this.avatarUrl, this.isOnline, this.callReady, this.lastSeenAt, this.phone, this.createdAt, this.role);
    }

    @Override
    public final String toString() {
        return "User(id=" + this.id + ", username=" + this.username + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ")";
    }
}
