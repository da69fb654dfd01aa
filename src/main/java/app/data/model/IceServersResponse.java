package app.data.model;

import java.util.List;

@G4.f_2
public final class IceServersResponse {

    public static final IceServersResponseCompanion Companion = new IceServersResponseCompanion();
    /**
     * Slot 0 wraps IceServerDtoSerializer and is the one used for iceServers. Slot 1 is null
     * because the serializer refers to CallPathFlagsDtoSerializer.INSTANCE directly for flags.
     */
    public static final G4.a_2[] childSerializers = new G4.a_2[]{new K4.c_2(IceServerDtoSerializer.INSTANCE, 0), null};
    public final List iceServers;
    public final CallPathFlagsDto flags;

    // seen — битовая маска полей, пришедших при десериализации; без iceServers берётся значение по умолчанию
    public IceServersResponse(int seen, List iceServers, CallPathFlagsDto flags) {
        this.iceServers = (seen & 1) == 0 ? Y3.v_2.d : iceServers;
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
        if(!l4.k_2.a(this.iceServers, that.iceServers)) {
            return false;
        }
        if(!l4.k_2.a(this.flags, that.flags)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, with flags null the hash is iceServers.hashCode() * 31.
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
