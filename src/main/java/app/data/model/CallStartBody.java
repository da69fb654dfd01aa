/*
 * Holds the phone number and optional device name sent to start a call, with value equality over
 * both fields. There are two ways to build it. One constructor checks a presence mask filled in
 * during deserialization. The other takes plain arguments and rejects a null phone.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Тело запроса на запуск звонка.
 */
@Serializable
public final class CallStartBody {
    public static final CallStartBodyCompanion Companion = new CallStartBodyCompanion();
    public final String phone;
    public final String deviceName;

    // seen — битовая маска полей, пришедших при десериализации; phone обязателен
    public CallStartBody(int seen, String phone, String deviceName) {
        // Bit 1 of seen marks phone as present. Without it, construction stops with a
        // missing-field exception, so phone is required in the encoded form.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, CallStartBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.phone = phone;
        // Bit 2 marks deviceName. When it is clear, the field is null even if an argument was
        // passed; for example, seen = 1 gives a null deviceName.
        if ((seen & 2) == 0) {
            this.deviceName = null;
        } else {
            this.deviceName = deviceName;
        }
    }

    public CallStartBody(String phone, String deviceName) {
        // Only this constructor checks phone for null; the mask constructor stores whatever it
        // receives.
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.phone = phone;
        this.deviceName = deviceName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CallStartBody)) {
            return false;
        }
        CallStartBody that = (CallStartBody) o;
        if (!Intrinsics.areEqual(this.phone, that.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceName, that.deviceName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-based fold with null counted as 0. For phone "1" (hash 49) and a null
        // deviceName, the result is 49 * 31 + 0 = 1519.
        return (this.phone.hashCode() * 0x1F + (this.deviceName == null ? 0 : this.deviceName.hashCode()));
    }

    @Override
    public final String toString() {
        return "CallStartBody(phone=" + this.phone + ", deviceName=" + this.deviceName + ")";
    }
}
