package app.data.model;

/**
 * Тело запроса с идентификатором сообщения.
 */
@G4.f_2
public final class ReadBody {
    public static final ReadBodyCompanion Companion = new ReadBodyCompanion();
    public final String messageId;

    // seen — битовая маска полей, пришедших при десериализации; messageId обязателен
    public ReadBody(int seen, String messageId) {
        if (1 != (seen & 1)) {
            K4.U_2.h(seen, 1, ReadBodySerializer.INSTANCE.d());
            throw null;
        }
        this.messageId = messageId;
    }

    /**
     * Builds the body directly in code, with no mask.
     */
    public ReadBody(String messageId) {
        l4.k_2.f("messageId", messageId);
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
        if (!l4.k_2.a(this.messageId, that.messageId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Only messageId takes part in equality and hashing.
        return this.messageId.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("ReadBody(messageId=").append(this.messageId).append(")").toString();
    }
}
