/*
 * Holds an access token, a refresh token, an optional isNew flag and a user as one value object,
 * which kotlinx.serialization builds through the mask-checking constructor and which the Companion
 * links to its serializer. Equality, hashing and the text form all cover the same four fields.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;


@Serializable
public final class AuthTokens {
   public static final AuthTokensCompanion Companion = new AuthTokensCompanion();
   public final String accessToken;
   public final String refreshToken;
   public final Boolean isNew;
   public final User user;

   /**
    * Builds the object from decoded input, where seenMask has bit 1, 2, 4 or 8 set for each of
    * accessToken, refreshToken, isNew and user that was read. Bits 1, 2 and 8 (mask 11) must all
    * be set: a mask of 9 lacks bit 2 and ends in a missing-field exception, while a mask of 11
    * succeeds with isNew left null.
    */
   public AuthTokens(int seenMask, String accessToken, String refreshToken, Boolean isNew, User user) {
      if (11 != (seenMask & 11)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 11, AuthTokensSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.accessToken = accessToken;
         this.refreshToken = refreshToken;
         // Without bit 4, isNew was absent from the input, so it becomes null whatever argument
         // was passed.
         if ((seenMask & 4) == 0) {
            this.isNew = null;
         } else {
            this.isNew = isNew;
         }

         this.user = user;
      }
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AuthTokens)) {
         return false;
      } else {
         AuthTokens tokens = (AuthTokens)other;
         if (!Intrinsics.areEqual(this.accessToken, tokens.accessToken)) {
            return false;
         } else if (!Intrinsics.areEqual(this.refreshToken, tokens.refreshToken)) {
            return false;
         } else if (!Intrinsics.areEqual(this.isNew, tokens.isNew)) {
            return false;
         } else if (!Intrinsics.areEqual(this.user, tokens.user)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      int accessTokenHash = this.accessToken.hashCode();
      int combined = (accessTokenHash * 31 + this.refreshToken.hashCode()) * 31;
      Boolean isNew = this.isNew;
      int isNewHash;
      if (isNew == null) {
         isNewHash = 0;
      } else {
         isNewHash = isNew.hashCode();
      }

      // Each field is folded in with factor 31, and a null isNew adds 0: with field hashes 1, 2
      // and 3 and isNew null, (1*31+2)*31 = 1023, then 31*1023+3 = 31716.
      return 31 * (isNewHash + combined) + this.user.hashCode();
   }

   public String toString() {
      String accessToken = this.accessToken;
      String refreshToken = this.refreshToken;
      Boolean isNew = this.isNew;
      User user = this.user;
      StringBuilder builder = new StringBuilder("AuthTokens(accessToken=");
      builder.append(accessToken);
      builder.append(", refreshToken=");
      builder.append(refreshToken);
      builder.append(", isNew=");
      builder.append(isNew);
      builder.append(", user=");
      builder.append(user);
      builder.append(")");
      return builder.toString();
   }
}
