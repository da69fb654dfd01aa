/*
 * Holds seven optional profile-update strings, all nullable: two names, bio, username, avatar URL
 * and two privacy settings. One constructor takes a presence mask from decoding and keeps an
 * argument only where its bit is set. The other takes just the first four values plus a mask that
 * can null out bio and username, and leaves the last three fields null. equals, hashCode and
 * toString cover all seven fields and treat null as a value.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class PatchMeBody {
    /**
     * A null field means either that the key was absent or that it was present as null; nothing in
     * the object tells the two apart.
     */
    public final String firstName;
    public final String lastName;
    public final String bio;
    public final String username;
    public final String avatarUrl;
    public final String privacyLastSeen;
    public final String privacyCalls;

    public static final PatchMeBodyCompanion Companion = new PatchMeBodyCompanion();

    // bits of seen mark the fields that were present in the decoded input
    public PatchMeBody(int seen, String firstName, String lastName, String bio, String username, String avatarUrl, String privacyLastSeen, String privacyCalls) {
        // Bits run 1, 2, 4, 8, 16, 32 and 64 in field order; seen = 3 keeps only firstName and
        // lastName, and seen = 0 gives an all-null body.
        if ((seen & 1) == 0) {
            this.firstName = null;
        } else {
            this.firstName = firstName;
        }
        if ((seen & 2) == 0) {
            this.lastName = null;
        } else {
            this.lastName = lastName;
        }
        if ((seen & 4) == 0) {
            this.bio = null;
        } else {
            this.bio = bio;
        }
        if ((seen & 8) == 0) {
            this.username = null;
        } else {
            this.username = username;
        }
        if ((seen & 16) == 0) {
            this.avatarUrl = null;
        } else {
            this.avatarUrl = avatarUrl;
        }
        if ((seen & 32) == 0) {
            this.privacyLastSeen = null;
        } else {
            this.privacyLastSeen = privacyLastSeen;
        }
        if ((seen & 64) == 0) {
            this.privacyCalls = null;
        } else {
            this.privacyCalls = privacyCalls;
        }
    }

    // set bits of i make bio and username fall back to null
    public PatchMeBody(int i, String firstName, String lastName, String bio, String username) {
        // Bit 4 clears bio and bit 8 clears username, the same bit values the mask constructor
        // uses for those fields; for i = 12 only firstName and lastName survive, while i = 0 keeps
        // all four arguments.
        if ((i & 4) != 0) {
            bio = null;
        }
        if ((i & 8) != 0) {
            username = null;
        }
        this.firstName = firstName;
        this.lastName = lastName;
        this.bio = bio;
        this.username = username;
        // avatarUrl and the two privacy fields cannot be set through this constructor and are
        // always null here.
        this.avatarUrl = null;
        this.privacyLastSeen = null;
        this.privacyCalls = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PatchMeBody)) {
            return false;
        }

        final PatchMeBody patchMeBody = (PatchMeBody) other;
        // All seven fields must match, and two nulls count as equal.
        if (!Intrinsics.areEqual(this.firstName, patchMeBody.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, patchMeBody.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bio, patchMeBody.bio)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, patchMeBody.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatarUrl, patchMeBody.avatarUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.privacyLastSeen, patchMeBody.privacyLastSeen)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.privacyCalls, patchMeBody.privacyCalls)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.firstName;
        // Each step adds the next field's hash (0 for null) and multiplies by 31; with only
        // privacyCalls set, the result is just privacyCalls.hashCode().
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.lastName;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.bio;
        int iHashCode3 = (iHashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.username;
        int iHashCode4 = (iHashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.avatarUrl;
        int iHashCode5 = (iHashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.privacyLastSeen;
        int iHashCode6 = (iHashCode5 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.privacyCalls;
        return iHashCode6 + (str7 != null ? str7.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Null fields print as the text null.
        final StringBuilder sb = new StringBuilder("PatchMeBody(firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", bio=");
        sb.append(this.bio);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", avatarUrl=");
        sb.append(this.avatarUrl);
        sb.append(", privacyLastSeen=");
        sb.append(this.privacyLastSeen);
        sb.append(", privacyCalls=");
        return sb.append(this.privacyCalls).append(")").toString();
    }
}
