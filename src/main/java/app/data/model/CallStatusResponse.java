/*
 * Holds a call-status reply as seven immutable fields: a required status string, plus optional
 * flags, error text, an access and refresh token pair and a User. The seen-mask constructor builds
 * an instance from decoded input. It throws through throwMissingFieldException, with
 * CallStatusResponseSerializer's descriptor, when status is absent, and it nulls each optional
 * field whose bit is clear. equals, hashCode and toString all walk the fields in one order, status
 * first, so two replies are equal exactly when all seven fields match.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CallStatusResponse {
    public final String accessToken;
    public final Boolean alreadyIssued;
    public final String error;
    public final Boolean isNew;
    public final String refreshToken;
    public final String status;
    public final User user;
    public static final CallStatusResponseCompanion Companion = new CallStatusResponseCompanion();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallStatusResponse)) {
            return false;
        }
        CallStatusResponse callStatusResponse = (CallStatusResponse) obj;
        return Intrinsics.areEqual(this.status, callStatusResponse.status) && Intrinsics.areEqual(this.alreadyIssued, callStatusResponse.alreadyIssued) && Intrinsics.areEqual(this.error, callStatusResponse.error) && Intrinsics.areEqual(this.accessToken, callStatusResponse.accessToken) && Intrinsics.areEqual(this.refreshToken, callStatusResponse.refreshToken) && Intrinsics.areEqual(this.isNew, callStatusResponse.isNew) && Intrinsics.areEqual(this.user, callStatusResponse.user);
    }

    public final int hashCode() {
        // Each step multiplies by 31, and a null optional field adds 0. status is hashed with no
        // null check, so this relies on status being non-null. Example: with every optional field
        // null, the result is status.hashCode() times 31 to the sixth power, wrapped to int.
        int result = this.status.hashCode() * 31;
        Boolean alreadyIssued = this.alreadyIssued;
        int result2 = (result + (alreadyIssued == null ? 0 : alreadyIssued.hashCode())) * 31;
        String error = this.error;
        int result3 = (result2 + (error == null ? 0 : error.hashCode())) * 31;
        String accessToken = this.accessToken;
        int result4 = (result3 + (accessToken == null ? 0 : accessToken.hashCode())) * 31;
        String refreshToken = this.refreshToken;
        int result5 = (result4 + (refreshToken == null ? 0 : refreshToken.hashCode())) * 31;
        Boolean isNew = this.isNew;
        int result6 = (result5 + (isNew == null ? 0 : isNew.hashCode())) * 31;
        User user = this.user;
        return result6 + (user != null ? user.hashCode() : 0);
    }

    public final String toString() {
        return "CallStatusResponse(status=" + this.status + ", alreadyIssued=" + this.alreadyIssued + ", error=" + this.error + ", accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ", isNew=" + this.isNew + ", user=" + this.user + ")";
    }

    /**
     * seen carries one bit per element in decode order: 1 status, 2 alreadyIssued, 4 error, 8
     * accessToken, 16 refreshToken, 32 isNew, 64 user. Example: seen = 9 (1 + 8) keeps status and
     * accessToken and stores null in the other five fields, whatever those arguments hold.
     */
    public CallStatusResponse(int seen, String status, Boolean alreadyIssued, String error, String accessToken, String refreshToken, Boolean isNew, User user) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, CallStatusResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.status = status;
        if ((seen & 2) == 0) {
            this.alreadyIssued = null;
        } else {
            this.alreadyIssued = alreadyIssued;
        }
        if ((seen & 4) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }
        if ((seen & 8) == 0) {
            this.accessToken = null;
        } else {
            this.accessToken = accessToken;
        }
        if ((seen & 16) == 0) {
            this.refreshToken = null;
        } else {
            this.refreshToken = refreshToken;
        }
        if ((seen & 32) == 0) {
            this.isNew = null;
        } else {
            this.isNew = isNew;
        }
        if ((seen & 64) == 0) {
            this.user = null;
        } else {
            this.user = user;
        }
    }
}
