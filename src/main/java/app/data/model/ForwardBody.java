/*
 * Carries one required targetChatId string for use as a serializable body with
 * kotlinx.serialization. Two constructors fill it. The mask constructor used during decoding
 * throws the library's missing-field exception when bit 1 is absent. The plain constructor rejects
 * a null id through Intrinsics.checkNotNullParameter.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ForwardBody {
    public final String targetChatId;

    public static final ForwardBodyCompanion Companion = new ForwardBodyCompanion();

    // the targetChatId field is required; a missing bit in seen fails decoding
    public ForwardBody(int seen, String targetChatId) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ForwardBodySerializer.INSTANCE.getDescriptor());
            // Only ends the branch for Java's definite-assignment rule; the call above already
            // throws.
            throw null;
        }
        this.targetChatId = targetChatId;
    }

    public ForwardBody(String targetChatId) {
        Intrinsics.checkNotNullParameter(targetChatId, "targetChatId");
        this.targetChatId = targetChatId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ForwardBody)) {
            return false;
        }

        // Equality depends on targetChatId alone.
        final boolean areEqual = Intrinsics.areEqual(this.targetChatId, ((ForwardBody) other).targetChatId);
        return areEqual;
    }

    @Override
    public final int hashCode() {
        return this.targetChatId.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ForwardBody(targetChatId=");
        return sb.append(this.targetChatId).append(")").toString();
    }
}
