/*
 * Holds one ICE server entry: a required urls value kept as a raw JSON element, plus an optional
 * username and credential. The mask constructor requires urls and nulls the optional fields when
 * they are absent. Equality and hashing cover all three fields.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.json.JsonElement;

/**
 * DTO одного ICE-сервера.
 */
@Serializable
public final class IceServerDto {
    public static final IceServerDtoCompanion Companion = new IceServerDtoCompanion();
    /**
     * Kept as a JsonElement so that whatever JSON shape the input uses here, such as a string or
     * an array, is stored unchanged.
     */
    public final JsonElement urls;
    public final String username;
    public final String credential;

    // seen — битовая маска полей, пришедших при десериализации; urls обязателен
    public IceServerDto(int seen, JsonElement urls, String username, String credential) {
        // Bit 1 is urls, and missing it raises a missing-field exception. For example, seen = 5
        // keeps urls and credential and leaves username null.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, IceServerDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.urls = urls;
        if ((seen & 2) == 0) {
            this.username = null;
        } else {
            this.username = username;
        }
        if ((seen & 4) == 0) {
            this.credential = null;
        } else {
            this.credential = credential;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IceServerDto)) {
            return false;
        }
        IceServerDto that = (IceServerDto) o;
        if (!Intrinsics.areEqual(this.urls, that.urls)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, that.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.credential, that.credential)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses multiplier 31 with null counted as 0, so a null username and credential make the
        // result the urls hash times 961.
        return ((this.urls.hashCode() * 0x1F + (this.username == null ? 0 : this.username.hashCode())) * 0x1F
                + (this.credential == null ? 0 : this.credential.hashCode()));
    }

    @Override
    public final String toString() {
        return new StringBuilder("IceServerDto(urls=").append(this.urls).append(", username=").append(this.username)
                .append(", credential=").append(this.credential).append(")").toString();
    }
}
