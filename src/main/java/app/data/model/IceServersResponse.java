/*
 * Holds the list of ICE servers and an optional flags object. The static childSerializers array is
 * shared with the serializer, which reads its list serializer from slot 0 for both encoding and
 * decoding.
 */
package app.data.model;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;

@Serializable
public final class IceServersResponse {

    public static final IceServersResponseCompanion Companion = new IceServersResponseCompanion();
    /**
     * Slot 1 is null because flags is handled by its own serializer directly. Only slot 0 is read.
     */
    public static final KSerializer[] childSerializers = new KSerializer[]{new ArrayListSerializer(IceServerDtoSerializer.INSTANCE), null};
    public final List<IceServerDto> iceServers;
    public final CallPathFlagsDto flags;

    // seen — битовая маска полей, пришедших при десериализации; без iceServers берётся значение по умолчанию
    public IceServersResponse(int seen, List iceServers, CallPathFlagsDto flags) {
        // An absent list becomes an empty list rather than null, so iceServers is non-null
        // whenever its bit is clear.
        this.iceServers = (seen & 1) == 0 ? CollectionsKt.emptyList() : iceServers;
        if ((seen & 2) == 0) {
            this.flags = null;
        } else {
            this.flags = flags;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof IceServersResponse)) {
            return false;
        }
        IceServersResponse that = (IceServersResponse)o;
        if(!Intrinsics.areEqual(this.iceServers, that.iceServers)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.flags, that.flags)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // An empty list hashes to 1 under the List contract, so an empty response with null flags
        // hashes to 1 * 31 + 0 = 31.
        return (this.iceServers.hashCode() * 0x1F + (this.flags == null ? 0 : this.flags.hashCode()));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("IceServersResponse(iceServers=");
        sb.append(this.iceServers);
        sb.append(", flags=");
        sb.append(this.flags);
        sb.append(")");
        return sb.toString();
    }

}
