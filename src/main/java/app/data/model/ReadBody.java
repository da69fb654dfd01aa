/*
 * Carries one message identifier in a request body, with equality and hashing based only on that
 * string. The mask constructor fails with a missing-field exception when messageId was not in the
 * input. The plain constructor rejects null.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Тело запроса с идентификатором сообщения.
 */
@Serializable
public final class ReadBody {
    public static final ReadBodyCompanion Companion = new ReadBodyCompanion();
    public final String messageId;

    // seen — битовая маска полей, пришедших при десериализации; messageId обязателен
    public ReadBody(int seen, String messageId) {
        // Bit 1 is the only field bit, so seen = 0 means the input had no messageId.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ReadBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.messageId = messageId;
    }

    public ReadBody(String messageId) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        this.messageId = messageId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReadBody)) {
            return false;
        }
        ReadBody that = (ReadBody) o;
        if (!Intrinsics.areEqual(this.messageId, that.messageId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equals the plain String hash; for messageId "ab" it is 97 * 31 + 98 = 3105.
        return this.messageId.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("ReadBody(messageId=").append(this.messageId).append(")").toString();
    }
}
