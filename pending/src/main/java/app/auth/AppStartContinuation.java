/*
 * Holds the suspended state of TokenRefresher.requestWithRetry: the fields keep its values between
 * resumptions, and m stores the resumed value in result, sets the sign bit of label and calls
 * requestWithRetry(null, this) again.
 */
package app.auth;

import com.selvatix.app.EssApp;

import java.io.IOException;

public final class AppStartContinuation extends d4.c_2 {

    public final TokenRefresher owner;
    public Object state;
    public k4.c_2 sink;
    public Object result;
    public IOException error;
    public EssApp app;
    public int label;


    public AppStartContinuation(final TokenRefresher owner, b4.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object m(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return this.owner.requestWithRetry(null, this);
    }
}
