/*
 * Supplies shared Function1 callbacks that take a Throwable and drop it. An argument that is not a
 * Throwable fails the cast with ClassCastException before any check. A null argument passes the
 * cast and then fails the null check.
 */
package app.call;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every index runs the same body: it checks the argument is not null under the name "it" and
 * returns Unit. The ten instances behave alike; index only tells them apart.
 */
public final class IgnoreThrowableAction implements Function1 {
    /**
     * Ten shared instances, one per index 0 to 9. They hold no state but index, so each can be
     * reused by any caller.
     */
    public static final IgnoreThrowableAction IGNORE_0 = new IgnoreThrowableAction(0);
    public static final IgnoreThrowableAction IGNORE_1 = new IgnoreThrowableAction(1);
    public static final IgnoreThrowableAction IGNORE_2 = new IgnoreThrowableAction(2);
    public static final IgnoreThrowableAction IGNORE_3 = new IgnoreThrowableAction(3);
    public static final IgnoreThrowableAction IGNORE_4 = new IgnoreThrowableAction(4);
    public static final IgnoreThrowableAction IGNORE_5 = new IgnoreThrowableAction(5);
    public static final IgnoreThrowableAction IGNORE_6 = new IgnoreThrowableAction(6);
    public static final IgnoreThrowableAction IGNORE_7 = new IgnoreThrowableAction(7);
    public static final IgnoreThrowableAction IGNORE_8 = new IgnoreThrowableAction(8);
    public static final IgnoreThrowableAction IGNORE_9 = new IgnoreThrowableAction(9);
    public final int index;

    /**
     * The constructor is public and takes any int. Values outside 0 to 8, such as 9, 12 or -1, all
     * reach the default branch.
     */
    public IgnoreThrowableAction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        // The branch chosen changes nothing: index 3 and index 9 both cast, check, and fall
        // through to the same return.
        switch (this.index) {
            case 0:
                checkNotNullParameter("it", (Throwable) obj);
                break;
            case 1:
                checkNotNullParameter("it", (Throwable) obj);
                break;
            case 2:
                checkNotNullParameter("it", (Throwable) obj);
                break;
            case 3:
                checkNotNullParameter("it", (Throwable) obj);
                break;
            case 4:
                checkNotNullParameter("it", (Throwable) obj);
                break;
            case 5:
                checkNotNullParameter("it", (Throwable) obj);
                break;
            case 6:
                checkNotNullParameter("it", (Throwable) obj);
                break;
            case 7:
                checkNotNullParameter("it", (Throwable) obj);
                break;
            case 8:
                checkNotNullParameter("it", (Throwable) obj);
                break;
            default:
                checkNotNullParameter("it", (Throwable) obj);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Reorders the arguments for Intrinsics.checkNotNullParameter, which takes the value first and
     * the name second.
     */
    private static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
