/*
 * UpdateState variant carrying a failure message. It is compared, hashed and printed as
 * Failed(message=...) from that message alone.
 */
package app.update;

import compose.ComposeUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateFailure extends UpdateState {
    public final String message;

    public UpdateFailure(String message) {
        this.message = message;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateFailure)) {
            return false;
        }
        UpdateFailure failure = (UpdateFailure) other;
        return Intrinsics.areEqual(this.message, failure.message);
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return ComposeUtilsKt.appendAll(new StringBuilder("Failed(message="), this.message, ")");
    }
}
