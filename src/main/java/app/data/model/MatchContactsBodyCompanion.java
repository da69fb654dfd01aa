/*
 * Returns the shared MatchContactsBodySerializer singleton as MatchContactsBody's serializer.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class MatchContactsBodyCompanion {
    public final KSerializer serializer() {
        return MatchContactsBodySerializer.INSTANCE;
    }
}
