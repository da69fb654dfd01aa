/*
 * Returns ForwardFromSerializer.INSTANCE for ForwardFromBody.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class ForwardFromBodyCompanion {
    public final KSerializer<ForwardFromBody> serializer() {
        return ForwardFromSerializer.INSTANCE;
    }
}
