/*
 * Value type for an update offer: version name and code, download URL, size in bytes, build date
 * and a force flag. Equality, hashing and the Available(...) text are all built from these six
 * fields. It is one of the UpdateState variants, alongside DownloadProgress and UpdateFailure.
 */
package app.update;

import compose.ComposeUtilsKt;
import hashcodes.HashUtil;
import hashing.IntHash;
import kotlin.jvm.internal.Intrinsics;

public final class AvailableUpdate extends UpdateState {
    public final String apkUrl;
    public final String buildDate;
    public final boolean force;
    public final long sizeBytes;
    public final String versionName;
    public final int versionCode;

    /**
     * Arguments map in order to versionName, versionCode, apkUrl, sizeBytes, buildDate and force.
     * Nothing is checked, so values are stored as given.
     */
    public AvailableUpdate(String str, int i, String str2, long sizeBytes, String str3, boolean z) {
        this.versionName = str;
        this.versionCode = i;
        this.apkUrl = str2;
        this.sizeBytes = sizeBytes;
        this.buildDate = str3;
        this.force = z;
    }

    /**
     * Two offers match only when every field matches. String fields go through areEqual, which
     * also treats two nulls as equal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AvailableUpdate)) {
            return false;
        }
        AvailableUpdate that = (AvailableUpdate) other;
        if (!Intrinsics.areEqual(this.versionName, that.versionName)) {
            return false;
        }
        if (this.versionCode != that.versionCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apkUrl, that.apkUrl)) {
            return false;
        }
        if (this.sizeBytes != that.sizeBytes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buildDate, that.buildDate)) {
            return false;
        }
        return this.force == that.force;
    }

    /**
     * Folds the fields in the same order equals checks them. It starts from versionName's hash
     * times 31 and passes the running value and 31 to each helper, then adds the force flag's hash
     * last.
     */
    public final int hashCode() {
        int hashCode = this.versionName.hashCode() * 31;
        int combineInt = IntHash.combineInt(this.versionCode, hashCode, 31);
        int combineHash = ComposeUtilsKt.combineHash(this.apkUrl, combineInt, 31);
        int combineHash2 = HashUtil.combineHash(this.sizeBytes, combineHash, 31);
        int combineHash3 = ComposeUtilsKt.combineHash(this.buildDate, combineHash2, 31);
        return Boolean.hashCode(this.force) + combineHash3;
    }

    public final String toString() {
        return "Available(versionName=" + this.versionName + ", versionCode=" + this.versionCode + ", apkUrl=" + this.apkUrl + ", sizeBytes=" + this.sizeBytes + ", buildDate=" + this.buildDate + ", force=" + this.force + ")";
    }
}
