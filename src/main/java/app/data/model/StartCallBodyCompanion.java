/*
 * Supplies StartCallBody's serializer, returning the shared StartCallBodySerializer instance.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class StartCallBodyCompanion {
    public final KSerializer serializer() {
        return StartCallBodySerializer.INSTANCE;
    }
}
