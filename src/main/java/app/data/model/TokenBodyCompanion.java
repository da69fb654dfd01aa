/*
 * Returns the single TokenBodySerializer instance to callers that go through the companion.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class TokenBodyCompanion {

    public final KSerializer serializer() {
        return TokenBodySerializer.INSTANCE;
    }
}
