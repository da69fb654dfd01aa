package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Body of an edit: the new text of the message.
 */
@Serializable
public final class EditMessageBody {
    public static final EditMessageBodyCompanion Companion = new EditMessageBodyCompanion();
    public final String text;

    // seen marks the fields present when decoded; text is required
    public EditMessageBody(int seen, String text) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, EditMessageBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.text = text;
    }

    /**
     * Builds the body directly in code, with no mask.
     */
    public EditMessageBody(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EditMessageBody)) {
            return false;
        }
        EditMessageBody that = (EditMessageBody) o;
        if (!Intrinsics.areEqual(this.text, that.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Only text takes part in equality and hashing.
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("EditMessageBody(text=").append(this.text).append(")").toString();
    }
}
