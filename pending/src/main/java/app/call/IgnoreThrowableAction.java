package app.call;

/**
 * Every index runs the same body: it passes the argument to l4.k_2.f under the name "it" and
 * returns X3.B_2.a. The ten instances behave alike; index only tells them apart.
 */
public final class IgnoreThrowableAction implements k4.c_2 {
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

    public IgnoreThrowableAction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-null argument that is not a Throwable fails the cast with ClassCastException. An
        // index above 8 or below 0 takes the default branch.
        switch (this.index) {
            case 0:
                l4.k_2.f("it", (Throwable) obj);
                break;
            case 1:
                l4.k_2.f("it", (Throwable) obj);
                break;
            case 2:
                l4.k_2.f("it", (Throwable) obj);
                break;
            case 3:
                l4.k_2.f("it", (Throwable) obj);
                break;
            case 4:
                l4.k_2.f("it", (Throwable) obj);
                break;
            case 5:
                l4.k_2.f("it", (Throwable) obj);
                break;
            case 6:
                l4.k_2.f("it", (Throwable) obj);
                break;
            case 7:
                l4.k_2.f("it", (Throwable) obj);
                break;
            case 8:
                l4.k_2.f("it", (Throwable) obj);
                break;
            default:
                l4.k_2.f("it", (Throwable) obj);
                break;
        }
        return X3.B_2.a;
    }
}
