/*
 * Holds the fields used to start a call: a required chatId plus an optional callee, kind, turn
 * hint and idempotency key. One constructor rebuilds an instance from decoded input and a presence
 * bitmask, filling defaults for absent fields; the other builds one in code with turnHint fixed to
 * "ru". equals, hashCode and toString cover all five fields.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;


@Serializable
public final class StartCallBody {
    public static final StartCallBodyCompanion Companion = new StartCallBodyCompanion();
    public final String calleeId;
    public final String chatId;
    public final String idempotencyKey;
    public final String kind;
    public final String turnHint;

    /**
     * Bits: 1 chatId, 2 calleeId, 4 kind, 8 turnHint, 16 idempotencyKey. For example, a mask of 5
     * keeps chatId and kind, and sets calleeId, turnHint and idempotencyKey to null.
     */
    public StartCallBody(int seenMask, String chatId, String calleeId, String kind, String turnHint, String idempotencyKey) {
        // chatId is required; absent optional fields fall back to their defaults.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, StartCallBodySerializer.INSTANCE.getDescriptor());
            // Not reached, because throwMissingFieldException throws; chatId is never assigned on
            // this path.
            throw null;
        }
        this.chatId = chatId;
        if ((seenMask & 2) == 0) {
            this.calleeId = null;
        } else {
            this.calleeId = calleeId;
        }
        if ((seenMask & 4) == 0) {
            // An absent kind becomes "audio", not null.
            this.kind = "audio";
        } else {
            this.kind = kind;
        }
        if ((seenMask & 8) == 0) {
            // Decoded input without turnHint gives null here, whereas the other constructor always
            // sets "ru".
            this.turnHint = null;
        } else {
            this.turnHint = turnHint;
        }
        if ((seenMask & 16) == 0) {
            this.idempotencyKey = null;
        } else {
            this.idempotencyKey = idempotencyKey;
        }
    }

    /**
     * chatId and kind must be non-null and are checked first; calleeId and idempotencyKey may be
     * null.
     */
    public StartCallBody(String chatId, String calleeId, String kind, String idempotencyKey) {
        Intrinsics.checkNotNullParameter(chatId, "chatId");
        Intrinsics.checkNotNullParameter(kind, "kind");
        this.chatId = chatId;
        this.calleeId = calleeId;
        this.kind = kind;
        this.turnHint = "ru";
        this.idempotencyKey = idempotencyKey;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartCallBody)) {
            return false;
        }
        StartCallBody startCallBody = (StartCallBody) obj;
        if (!Intrinsics.areEqual(this.chatId, startCallBody.chatId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.calleeId, startCallBody.calleeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, startCallBody.kind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.turnHint, startCallBody.turnHint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idempotencyKey, startCallBody.idempotencyKey)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A 31-multiplier chain over chatId, calleeId, kind, turnHint and idempotencyKey in that
        // order; null fields add 0, while chatId and kind are dereferenced directly and so are
        // assumed non-null.
        int hashCode = this.chatId.hashCode() * 31;
        String calleeId = this.calleeId;
        int withKind = ((hashCode + (calleeId == null ? 0 : calleeId.hashCode())) * 31 + this.kind.hashCode()) * 31;
        String turnHint = this.turnHint;
        int withTurnHint = (withKind + (turnHint == null ? 0 : turnHint.hashCode())) * 31;
        String idempotencyKey = this.idempotencyKey;
        return withTurnHint + (idempotencyKey != null ? idempotencyKey.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("StartCallBody(chatId=");
        sb.append(this.chatId);
        sb.append(", calleeId=");
        sb.append(this.calleeId);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", turnHint=");
        sb.append(this.turnHint);
        sb.append(", idempotencyKey=");
        return sb.append(this.idempotencyKey).append(")").toString();
    }
}
