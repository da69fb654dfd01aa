/*
 * Gives access to MachineDtoSerializer.INSTANCE through serializer().
 */
package app.call;

import kotlinx.serialization.KSerializer;

public final class MachineDtoCompanion {
    public final KSerializer serializer() {
        return MachineDtoSerializer.INSTANCE;
    }
}
