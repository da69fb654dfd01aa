/*
 * Returns the single ReactionGroupSerializer instance for ReactionGroup.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class ReactionGroupCompanion {
    public final KSerializer<ReactionGroup> serializer() {
        return ReactionGroupSerializer.INSTANCE;
    }
}
