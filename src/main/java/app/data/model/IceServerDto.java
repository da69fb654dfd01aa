package app.data.model;

/**
 * DTO одного ICE-сервера.
 */
@G4.f_2
public final class IceServerDto {
    public static final IceServerDtoCompanion Companion = new IceServerDtoCompanion();
    public final L4.m_2 urls;
    public final String username;
    public final String credential;

    // seen — битовая маска полей, пришедших при десериализации; urls обязателен
    public IceServerDto(int seen, L4.m_2 urls, String username, String credential) {
        if (1 != (seen & 1)) {
            K4.U_2.h(seen, 1, IceServerDtoSerializer.INSTANCE.d());
            throw null;
        }
        this.urls = urls;
        // An optional field whose bit is clear is stored as null, whatever argument was passed.
        if ((seen & 2) == 0) {
            this.username = null;
        } else {
            this.username = username;
        }
        if ((seen & 4) == 0) {
            this.credential = null;
        } else {
            this.credential = credential;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IceServerDto)) {
            return false;
        }
        IceServerDto that = (IceServerDto) o;
        if (!l4.k_2.a(this.urls, that.urls)) {
            return false;
        }
        if (!l4.k_2.a(this.username, that.username)) {
            return false;
        }
        if (!l4.k_2.a(this.credential, that.credential)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, a urls hash of 1 with both strings null gives (1*31+0)*31+0 = 961. urls is
        // dereferenced with no null check.
        return ((this.urls.hashCode() * 0x1F + (this.username == null ? 0 : this.username.hashCode())) * 0x1F
                + (this.credential == null ? 0 : this.credential.hashCode()));
    }

    @Override
    public final String toString() {
        return new StringBuilder("IceServerDto(urls=").append(this.urls).append(", username=").append(this.username)
                .append(", credential=").append(this.credential).append(")").toString();
    }
}
