package app.data.model;

@G4.f_2
public final class TokenBody {

    public final String token;

    /**
     * No null check here. A null token makes hashCode throw NullPointerException.
     */
    public TokenBody(String token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object object) {
        if ((this == object)) return true;
        if ((!(object instanceof TokenBody))) return false;
        TokenBody token = (TokenBody) object;
        if ((!l4.k_2.a(this.token, token.token))) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return token.hashCode();
    }

    @Override
    public String toString() {
        return "TokenBody(token=" + token + ")";
    }

    /**
     * Decoding constructor. token (bit 1) is required, so without it this never returns normally.
     */
    public TokenBody(int seen, String token) {
        if ((1 != (seen & 1))) {
            K4.U_2.h(seen, 1, TokenBodySerializer.INSTANCE.d());
            throw null;
        }
        this.token = token;
    }

    public static final TokenBodyCompanion Companion = new TokenBodyCompanion();
}
