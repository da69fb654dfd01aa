/*
 * Scope object that holds one fixed b4.i_2 context, returns it from k and prints it in toString.
 */
package app.coroutines;

import w4.z_2;

public final class ContextScope implements z_2 {
    public final b4.i_2 context;

    @Override
    public b4.i_2 k() {
        return this.context;
    }

    public String toString() {
        return "CoroutineScope(coroutineContext=" + this.context + ')';
    }

    public ContextScope(b4.i_2 context) {
        this.context = context;
    }
}
