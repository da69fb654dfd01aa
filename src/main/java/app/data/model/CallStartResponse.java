/*
 * Holds the response to a call-start request: eleven nullable fields covering a check identifier,
 * phone numbers, an expiry, two tokens, three Boolean flags and a nested User. The constructor
 * takes a presence mask with one bit per field and stores null for every field whose bit is clear,
 * so any field may be absent. Equality, hashing and the text form cover all eleven fields in
 * declaration order.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

/**
 * DTO ответа на запуск звонка.
 */
@Serializable
public final class CallStartResponse {
    public static final CallStartResponseCompanion Companion = new CallStartResponseCompanion();
    /**
     * Every field is a nullable boxed or reference type, so callers must handle null for each one,
     * including the Boolean flags and expiresIn.
     */
    public final Boolean bypass;
    public final String checkId;
    public final String phone;
    public final String callPhone;
    public final String callPhonePretty;
    public final Integer expiresIn;
    public final Boolean mock;
    public final String accessToken;
    public final String refreshToken;
    public final Boolean isNew;
    public final User user;

    // seen — битовая маска полей, пришедших при десериализации; отсутствующие поля равны null
    public CallStartResponse(
            int seen,
            Boolean bypass,
            String checkId,
            String phone,
            String callPhone,
            String callPhonePretty,
            Integer expiresIn,
            Boolean mock,
            String accessToken,
            String refreshToken,
            Boolean isNew,
            User user
    ) {
        // Bit n of seen belongs to field n in declaration order, from 0x1 for bypass to 0x400 for
        // user. For example, seen = 0x82 (130) keeps checkId and accessToken and nulls the other
        // nine, whatever arguments were passed.
        if ((seen & 1) == 0) {
            this.bypass = null;
        } else {
            this.bypass = bypass;
        }
        if ((seen & 2) == 0) {
            this.checkId = null;
        } else {
            this.checkId = checkId;
        }
        if ((seen & 4) == 0) {
            this.phone = null;
        } else {
            this.phone = phone;
        }
        if ((seen & 8) == 0) {
            this.callPhone = null;
        } else {
            this.callPhone = callPhone;
        }
        if ((seen & 0x10) == 0) {
            this.callPhonePretty = null;
        } else {
            this.callPhonePretty = callPhonePretty;
        }
        if ((seen & 0x20) == 0) {
            this.expiresIn = null;
        } else {
            this.expiresIn = expiresIn;
        }
        if ((seen & 0x40) == 0) {
            this.mock = null;
        } else {
            this.mock = mock;
        }
        if ((seen & 0x80) == 0) {
            this.accessToken = null;
        } else {
            this.accessToken = accessToken;
        }
        if ((seen & 0x100) == 0) {
            this.refreshToken = null;
        } else {
            this.refreshToken = refreshToken;
        }
        if ((seen & 0x200) == 0) {
            this.isNew = null;
        } else {
            this.isNew = isNew;
        }
        // When the user bit is set, the nested User is stored as decoded, and it can still be null
        // if the input held an explicit null.
        if ((seen & 0x400) == 0) {
            this.user = null;
        } else {
            this.user = user;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof CallStartResponse)) {
            return false;
        }
        CallStartResponse that = (CallStartResponse)o;
        // Compares field by field in declaration order and returns false at the first mismatch.
        // Two nulls count as equal, so an absent field and an explicit null compare alike.
        if(!Intrinsics.areEqual(this.bypass, that.bypass)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.checkId, that.checkId)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.phone, that.phone)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.callPhone, that.callPhone)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.callPhonePretty, that.callPhonePretty)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.expiresIn, that.expiresIn)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.mock, that.mock)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.accessToken, that.accessToken)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.refreshToken, that.refreshToken)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.isNew, that.isNew)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.user, that.user)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the eleven hashes with multiplier 31, with null counting as 0. With only isNew =
        // true (hash 1231) set, the result is 1231 * 31 = 38161, because user adds 0 in the last
        // step.
        return (((((((((((this.bypass == null ? 0 : this.bypass.hashCode()) * 0x1F + (this.checkId == null ? 0 : this.checkId.hashCode())) * 0x1F + (this.phone == null ? 0 : this.phone.hashCode())) * 0x1F + (this.callPhone == null ? 0 : this.callPhone.hashCode())) * 0x1F + (this.callPhonePretty == null ? 0 : this.callPhonePretty.hashCode())) * 0x1F + (this.expiresIn == null ? 0 : this.expiresIn.hashCode())) * 0x1F + (this.mock == null ? 0 : this.mock.hashCode())) * 0x1F + (this.accessToken == null ? 0 : this.accessToken.hashCode())) * 0x1F + (this.refreshToken == null ? 0 : this.refreshToken.hashCode())) * 0x1F + (this.isNew == null ? 0 : this.isNew.hashCode())) * 0x1F + (this.user == null ? 0 : this.user.hashCode()));
    }

    @Override
    public final String toString() {
        // Prints each field by name in declaration order, with null fields shown as the word null.
        return "CallStartResponse(bypass=" + this.bypass + ", checkId=" + this.checkId + ", phone=" + this.phone + ", callPhone=" + this.callPhone + ", callPhonePretty=" + this.callPhonePretty + ", expiresIn=" + this.expiresIn + ", mock=" + this.mock + ", accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ", isNew=" + this.isNew + ", user=" + this.user + ")";
    }

}
