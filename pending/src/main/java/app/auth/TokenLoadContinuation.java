/*
 * Holds the suspended state of TokenRefresher.refreshToken: the saved fields keep its values
 * across a suspension, and m stores the resumed value, sets label's sign bit and re-enters
 * refreshToken with this object.
 */
package app.auth;

public final class TokenLoadContinuation extends d4.c_2 {
    public int label;
    public Object savedFirst;
    public Object savedSecond;
    public long savedLong;
    public Object result;
    public final TokenRefresher this$0;

    public TokenLoadContinuation(TokenRefresher owner, d4.c_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshToken(this);
    }
}
