/*
 * Returns the single IceServerDtoSerializer instance for IceServerDto.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class IceServerDtoCompanion {
    public final KSerializer<IceServerDto> serializer() {
        return IceServerDtoSerializer.INSTANCE;
    }
}
