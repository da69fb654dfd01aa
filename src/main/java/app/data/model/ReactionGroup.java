/*
 * Summarises the reactions for one emoji: the emoji string, a count and a boolean me. equals,
 * hashCode and toString cover all three. The serializer constructor requires emoji and defaults
 * count to 0 and me to false when they are absent.
 */
package app.data.model;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class ReactionGroup {

    /**
     * Its serializer() returns ReactionGroupSerializer.INSTANCE.
     */
    public static final ReactionGroupCompanion Companion = new ReactionGroupCompanion();
    public final String emoji;
    /**
     * Defaults to 0 when absent from the input.
     */
    public final int count;
    /**
     * Defaults to false when absent from the input.
     */
    public final boolean me;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReactionGroup)) return false;
        if (!Intrinsics.areEqual(this.emoji, ((ReactionGroup) other).emoji)) return false;
        if (this.count != ((ReactionGroup) other).count) return false;
        return this.me == ((ReactionGroup) other).me;
    }

    @Override
    public int hashCode() {
        // The hash is (emoji * 31 + count) * 31 + hash(me); for example, count 2 with me true
        // gives (emoji.hashCode() * 31 + 2) * 31 + 1231.
        int result = this.emoji.hashCode() * 31;
        result = (Integer.hashCode(this.count) + result) * 31;
        return Boolean.hashCode(this.me) + result;
    }

    @Override
    public String toString() {
        return "ReactionGroup(emoji=" + this.emoji + ", count=" + this.count + ", me=" + this.me + ")";
    }

    // Used by the serializer; seen0 flags which fields were present in the input.
    public ReactionGroup(String emoji, int seen0, int count, boolean me) {
        // Here emoji comes before seen0 in the parameter list, and ReactionGroupSerializer passes
        // its arguments in that order.
        if ((seen0 & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, ReactionGroupSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.emoji = emoji;
        // For example, seen0 = 1 gives count 0 and me false.
        if ((seen0 & 2) == 0) {
            this.count = 0;
        } else {
            this.count = count;
        }

        if ((seen0 & 4) == 0) {
            this.me = false;
        } else {
            this.me = me;
        }

    }
}
