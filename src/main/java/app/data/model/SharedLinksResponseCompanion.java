/*
 * Returns the shared SharedLinksResponseSerializer singleton as SharedLinksResponse's serializer.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class SharedLinksResponseCompanion {
    public final KSerializer serializer() {
        return SharedLinksResponseSerializer.INSTANCE;
    }
}
