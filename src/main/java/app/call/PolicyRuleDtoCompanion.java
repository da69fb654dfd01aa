/*
 * Gives access to PolicyRuleDtoSerializer.INSTANCE through serializer().
 */
package app.call;

import kotlinx.serialization.KSerializer;

public final class PolicyRuleDtoCompanion {
    public final KSerializer serializer() {
        return PolicyRuleDtoSerializer.INSTANCE;
    }
}
