/*
 * Carries a single required emoji string, with equality, hashing and toString based on it. The
 * direct constructor stores its argument as given. The serializer constructor throws when emoji
 * was absent from the input.
 */
package app.data.model;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class ReactBody {

    /**
     * Its serializer() returns ReactBodySerializer.INSTANCE.
     */
    public static final ReactBodyCompanion Companion = new ReactBodyCompanion();
    public final String emoji;

    /**
     * Performs no checks; the argument is stored as passed.
     */
    public ReactBody(String emoji) {
        this.emoji = emoji;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReactBody)) return false;
        return Intrinsics.areEqual(this.emoji, ((ReactBody) other).emoji);
    }

    @Override
    public int hashCode() {
        // Dereferences emoji without a null check.
        return this.emoji.hashCode();
    }

    @Override
    public String toString() {
        return "ReactBody(emoji=" + this.emoji + ")";
    }

    // Used by the serializer; seen0 flags which fields were present in the input.
    public ReactBody(int seen0, String emoji) {
        // Bit 1 marks emoji; seen0 = 0 throws.
        if ((seen0 & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, ReactBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.emoji = emoji;
    }
}
